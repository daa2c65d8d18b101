/*
 * Registration screen: the user types a phone number, an SMS code and a password twice, asks the
 * server for a code, and then submits the registration. Both requests go through LLAsyTask with
 * this activity as the callback, and each is tagged with a request id (Static.AUTH or
 * Static.REGISTER) that showResult uses to tell the responses apart. A successful registration
 * copies the first returned user record into preferencesUtil and sets the login flag. It then
 * starts push messaging, registers the user's log id as the push alias, and closes the screen.
 * initView must run first, because it binds the views and creates the toast that onClick relies
 * on.
 */
package com.evlenia.cloud.hxjd;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import ll.formwork.interfaces.Qry;
import ll.formwork.manager.ScreenManager;
import ll.formwork.mvc.model.Commonality;
import ll.formwork.tcpip.HttpQry;
import ll.formwork.tcpip.LLAsyTask;
import ll.formwork.util.Static;
import ll.formwork.wight.CustomizeDialog;
import ll.formwork.wight.CustomizeToast;
import ll.formwork.wight.ShowProgress;

/**
 * Passed as the Qry of every LLAsyTask created in onClick, so request progress and results come
 * back through showSuggestMsg, showResult and isSucceed.
 */
public class RegisterActivity extends BaseActivity implements Qry,
		View.OnClickListener {
	private RelativeLayout initView_layout;
	private TextView reg_auth_messagedjs;
	private TextView restartTextView;
	private TextView get_yzm;

	private RelativeLayout hqyzm_bt;
	private Button get_btn_auth;
	private LinearLayout username_liner;
	private PopupWindow mPopupWindow;

	private EditText editText_phone;
	private EditText editText_auth;
	private EditText editText_pwd;
	private EditText editText_pwd_two;
	private TextView button_auth;
	private Button textView_btn;
	private TextView yhxy_tv;

	private ProgressBar progressBar;

	private ImageView back_iv;// 返回
	private EditText username_input; // 用户名
	private String username_str;

	private EditText yzm_input; // 验证码
	private String yzm_str;
	private EditText sjh_input; // 手机号
	private String sjh_str;
	private EditText mm_input; // 密码
	private String mm_str;
	private EditText qrmm_input; // 确认密码
	private String qrmm_str;
	private EditText ygh_input; // 员工号
	private String ygh_str;
	private String ssbm_str; // 所属部门
	private Button regist_butn;
	private CustomizeToast customizeToast;
	private ShowProgress showProgress;
	private CustomizeDialog customizeDialog;

	private String reg_username_input;
	private EditText reg_yqphone_input_two;
	private EditText reg_username_input_two;

	private SharedPreferences sp = null;
	private String departmentid = "";
	private String phone_input;
	private String auth_input;
	private String pwd_input;
	private String pwd_two_input;

	/**
	 * setContentView has to come before setTitle and findById, because their findViewById lookups
	 * search the layout it inflates.
	 */
	@Override
	public void initView() {
		setContentView(R.layout.activity_register);
		setTitle();
		findById();
		doQuery();
	}

	/**
	 * When true, registration also requires a user name and sends it to the server as yhmc.
	 */
	private boolean ifSH = false;

	private void setTitle() {
		// The toast is created here and every validation message in onClick uses it, so setTitle
		// must run before any click is handled.
		customizeToast = new CustomizeToast(this);
		back_iv = (ImageView) findViewById(R.id.back_iv);
		back_iv.setOnClickListener(this);
	}

	private void findById() {
		editText_phone = (EditText) findViewById(R.id.reg_user_phone);
		editText_auth = (EditText) findViewById(R.id.reg_auth_input);
		editText_pwd = (EditText) findViewById(R.id.reg_pswd_input);
		editText_pwd_two = (EditText) findViewById(R.id.reg_pswd_input_two);
		button_auth = (TextView) findViewById(R.id.reg_btn_auth);
		button_auth.setOnClickListener(this);
		textView_btn = (Button) findViewById(R.id.regist_butn);
		textView_btn.setOnClickListener(this);

		yhxy_tv = (TextView) findViewById(R.id.yhxy_tv);
		yhxy_tv.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// All four fields are read on every click, the back and agreement clicks included, so
		// findById must already have bound the EditTexts.
		phone_input = editText_phone.getText().toString().trim();
		auth_input = editText_auth.getText().toString().trim();
		pwd_input = editText_pwd.getText().toString().trim();
		pwd_two_input = editText_pwd_two.getText().toString().trim();
		switch (id) {
		case R.id.back_iv: // 返回
			ScreenManager.getScreenManager().goBlackPage();
			finish();
			break;
		case R.id.reg_btn_auth:
			// Only the length is checked, so an empty string and a 10-character entry are both
			// rejected, while any 11-or-more-character text passes.
			if (phone_input.equals("") || phone_input.length() < 11) {
				customizeToast.SetToastShow(getResources().getString(
						R.string.phone_notnull));
			} else {
				Map<String, Object> params = new HashMap<String, Object>();
				params.put("phone", editText_phone.getText().toString().trim());
				LLAsyTask ast = new LLAsyTask(RegisterActivity.this, this,
						true, true);
				// The phone goes in the parameter map, while "1" and the orginCode are appended to
				// Static.urlStringAuth; the id Static.AUTH sends the reply to the first branch of
				// showResult.
				ast.execute(new HttpQry("GET", Static.AUTH,
						Static.urlStringAuth + "1" + "&orginCode="
								+ Static.ORGINCODE, params));
			}
			break;
		case R.id.regist_butn:
			// The checks run in order and only the first failure shows its toast. The phone needs
			// at least 11 characters and the code at least 6. Both passwords need at least 6 and
			// must match. The password must not be accepted by Static.isNumber or Static.isLetter.
			if (phone_input.equals("") || phone_input.length() < 11) {
				customizeToast.SetToastShow(getResources().getString(
						R.string.phone_notnull));
			} else if (auth_input.equals("") || auth_input.length() < 6) {
				customizeToast.SetToastShow(getResources().getString(
						R.string.auth_notnull));
			} else if (pwd_input == null || pwd_input.length() < 6) {
				customizeToast.SetToastShow(getResources().getString(
						R.string.pass_notnull_min));
			} else if (pwd_two_input == null || pwd_two_input.length() < 6) {
				customizeToast.SetToastShow(getResources().getString(
						R.string.pass_notnull_min));
			} else if (!pwd_input.equals(pwd_two_input)) {
				customizeToast.SetToastShow(getResources().getString(
						R.string.pass_inconformity));
			} else if (Static.isNumber(pwd_input)) {
				customizeToast.SetToastShow("密码必须为数字和字母组合！");
			} else if (Static.isLetter(pwd_input)) {
				customizeToast.SetToastShow("密码必须为数字和字母组合！");
			} else if (ifSH
					&& (reg_username_input == null || reg_username_input
							.equals(""))) {
				customizeToast.SetToastShow("请输入用户名!");
			} else {
				Map<String, Object> params = new HashMap<String, Object>();
				if (ifSH) {// 注册用户名
					params.put("yhmc",
							reg_username_input_two.getText().toString()
									.trim());
				}

				params.put("phone", editText_phone.getText().toString().trim());
				params.put("authcode", editText_auth.getText().toString()
						.trim());
				// Only the MD5 of the trimmed password is sent, so leading or trailing spaces
				// typed by the user are not part of the hash.
				params.put("password", Static.MD5(editText_pwd.getText()
						.toString().trim()));
				params.put("deviceToken", Static.getAppuuid(this));
				params.put("phoneName", "android");
				params.put("systemVersion", android.os.Build.MODEL);
				params.put("wyfaddress", "");
				params.put("inviter", "");
				LLAsyTask ast = new LLAsyTask(RegisterActivity.this, this,
						true, true);
				// The id Static.REGISTER routes the server's reply to the second branch of
				// showResult.
				ast.execute(new HttpQry("GET", Static.REGISTER,
						Static.urlStringReg + "&orginCode=" + Static.ORGINCODE,
						params));
			}
			break; // 注册
		case R.id.yhxy_tv: // 用户协议
			// The agreement page is shown by AboutActivity, using the URL built by Static.getURL
			// plus the title and style extras, and is launched through ScreenManager.
			Intent intent = new Intent(this, AboutActivity.class);
			intent.putExtra("Payurl",
					Static.getURL(Static.yhxy + "orginCode="
							+ Static.ORGINCODE));
			intent.putExtra("title", "用户协议");
			intent.putExtra("style", "get");
			ScreenManager.getScreenManager().StartPage(this, intent, true);
			break; // 用户协议
		default:
			break;
		}
	}

	/**
	 * Called at the end of initView; nothing is loaded when the screen opens.
	 */
	@Override
	public void doQuery() {

	}

	@Override
	public void showSuggestMsg() {
		// The progress dialog is obtained here, but showing it is posted through handler, so it
		// appears when the handler's looper runs the Runnable.
		showProgress = ShowProgress.getInstance(RegisterActivity.this,
				getResources().getString(R.string.loading));
		handler.post(new Runnable() {
			@Override
			public void run() {
				showProgress.showProgress(RegisterActivity.this);
			}
		});

	}

	@Override
	public void showResult(int id, Object object) {
		// A null result shows nothing. A code of "error" shows the server's message, and any other
		// code is taken as "code sent".
		if (id == Static.AUTH) {
			Commonality cl = (Commonality) object;
			if (cl != null) {
				if (cl.getCode().equals("error")) {
					customizeToast.SetToastShow(cl.getMsg());
				} else {
					customizeToast.SetToastShow("验证码已发送,请注意查收!");
				}

			}
		}
		if (id == Static.REGISTER) {
			Commonality cl = (Commonality) object;
			if (cl != null) {
				// Only the code "ok" counts as success; any other code shows the server's message
				// and keeps the screen open.
				if (cl.getCode().equals("ok")) {
					customizeToast.SetToastShow("注册成功!");
					Log.d("ljl", String.valueOf(cl.getLoginReturns().size()));
					// An empty list, or a null first entry, means no user record came back, so the
					// user is asked to register again and stays on this screen.
					if (cl.getLoginReturns().isEmpty() || cl.getLoginReturns().get(0) == null) {
						customizeToast.SetToastShow("系统问题,请重新注册!");
					} else {
						// Every stored field comes from the first login record only; later entries
						// in the list are ignored.
						preferencesUtil.setLogId(cl.getLoginReturns().get(0)
								.getYhlsh());
						preferencesUtil.setNike(cl.getLoginReturns().get(0)
								.getYhnc());
						preferencesUtil.setUserImg(Static.getImgUrl(cl
								.getLoginReturns().get(0).getHead()));

						preferencesUtil.setPhone(cl.getLoginReturns().get(0)
								.getPhone());
						preferencesUtil.setAddress(cl.getLoginReturns().get(0)
								.getAddress());
						preferencesUtil.setWphone(cl.getLoginReturns().get(0)
								.getPnum());
						preferencesUtil.setPasswordId("");// the password itself is never kept
						preferencesUtil
								.setISHXUSER(cl.getLoginReturns().get(0)
										.getIshxuser());
						preferencesUtil.setSBKH(cl.getLoginReturns().get(0)
								.getSbkh());
						// The login state is set in two places, the stored preference and the
						// in-memory Static.isLog.
						preferencesUtil.setIsLog(true);
						Static.isLog = true;
						// The push library is initialised before the alias is set, because
						// setAliasAndTags is called on it straight afterwards.
						JPushInterface.setDebugMode(true);
						JPushInterface.init(this);
						Log.d("ljl", "--别名----" + preferencesUtil.getLogId());

						// When logged in, the alias is the stored log id and no tags are set;
						// otherwise the only tag is the orginCode and no alias is set.
						if (preferencesUtil.getIsLog()) {

							JPushInterface.setAliasAndTags(
									getApplicationContext(),
									preferencesUtil.getLogId(), null);
						} else {

							Set<String> list = new HashSet<String>();
							list.add(Static.ORGINCODE);
							JPushInterface.setAliasAndTags(
									getApplicationContext(), null, list);
						}
						// Leaves through ScreenManager before finishing, the same way the back
						// button does.
						ScreenManager.getScreenManager().goBlackPage();
						finish();
					}

				} else {
					customizeToast.SetToastShow(cl.getMsg());
				}

			}
		}
	}

	/*
	 * 请求失败时隐藏加载相关视图
	 */
	@Override
	public void isSucceed(boolean issucceed) {
		// Nothing happens on success; on failure each view is null-checked, so this runs whether
		// or not those views were bound.
		if (!issucceed) {
			if (progressBar != null) {
				progressBar.setVisibility(View.GONE);
			}
			if (restartTextView != null) {
				restartTextView.setVisibility(View.GONE);
			}
			if (initView_layout != null) {
				initView_layout.setVisibility(View.GONE);
			}
		}
	}
}
