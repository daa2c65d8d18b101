/*
 * Resets a forgotten password in two server steps. The auth button asks the server to send a
 * verification code to the typed phone. The submit button then sends the phone, the code and an
 * MD5 hash of the new password. onClick reads all four inputs on every click, checks them locally
 * and starts an LLAsyTask with this activity as listener. showSuggestMsg shows a loading
 * indicator, and showResult answers each request id with a toast, leaving the page only after a
 * successful submit.
 */
package com.evlenia.cloud.hxjd;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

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
 * 
 * @ClassName: ForgetPassActivity
 * @Description: 忘记密码页面
 *
 */
public class ForgetPassActivity extends BaseActivity implements Qry, View.OnClickListener {

	private Button textView_btn;
	private CustomizeDialog customizeDialog;
	private ImageView back_iv;// 返回按钮
	/**
	 * The four inputs read by onClick: phone, second password entry, verification code and
	 * password.
	 */
	private EditText editText_phone, editText_pwd_two, editText_auth, editText_pwd;
	private String phone_input, auth_input, pwd_input, pwd_two_input;
	private TextView button_auth;
	/**
	 * Gate for the username check in the submit validation; that check runs only while this is
	 * true.
	 */
	private boolean ifSH = false;
	private RelativeLayout initView_layout, hqyzm_bt;
	private CustomizeToast customizeToast;
	private ProgressBar progressBar;
	private TextView restartTextView, reg_auth_messagedjs;
	private String username_str, ssbm_str, yzm_str, mm_str, qrmm_str, ygh_str, sjh_str;// 获取填写的信息
	private EditText username_input, ygh_input, yzm_input, mm_input, qrmm_input, sjh_input;
	private SharedPreferences sp = null;
	private Button get_btn_auth, regist_butn;
	private TextView get_yzm;
	private PopupWindow mPopupWindow;
	private String reg_username_input;
	private EditText reg_username_input_two, reg_yqphone_input_two;
	private LinearLayout username_liner;
	private String departmentid = "";

	@Override
	public void initView() {
		setContentView(R.layout.activity_forget_pass);
		setTitle();
		findById();
		// findById must run before any click, because onClick reads all four EditTexts without
		// null checks.
		doQuery();
	}

	// -----------------------------------------写类内所需方法--------------------------------------------
	/**
	 * 
	 * @Method: setTitle 
	 * @Return void
	 * @Description: 初始化头部
	 */
	private void setTitle() {
		customizeToast = new CustomizeToast(this);
		back_iv = (ImageView) findViewById(R.id.back_iv);
		back_iv.setOnClickListener(this);
	}

	/**
	 * 
	 * @Method: findById 
	 * @Return void
	 * @Description: 初始化控件
	 */
	private void findById() {
		editText_phone = (EditText) findViewById(R.id.reg_user_phone);
		editText_pwd_two = (EditText) findViewById(R.id.reg_pswd_input_two);

		editText_pwd = (EditText) findViewById(R.id.reg_pswd_input);
		editText_auth = (EditText) findViewById(R.id.reg_auth_input);
		button_auth = (TextView) findViewById(R.id.reg_btn_auth);
		button_auth.setOnClickListener(this);
		textView_btn = (Button) findViewById(R.id.regist_butn);
		textView_btn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Inputs are read before the switch, so even the back button trims all four fields.
		// Because values are trimmed, surrounding spaces never count toward the length rules.
		phone_input = editText_phone.getText().toString().trim();
		auth_input = editText_auth.getText().toString().trim();
		pwd_input = editText_pwd.getText().toString().trim();
		pwd_two_input = editText_pwd_two.getText().toString().trim();

		switch (id) {
		case R.id.back_iv:
			ScreenManager.getScreenManager().goBlackPage();
			finish();
			break;
		case R.id.reg_btn_auth:
			// A phone shorter than 11 characters is refused locally. For example, 10 digits shows
			// the phone_notnull toast and no request is sent.
			if (phone_input.equals("") || phone_input.length() < 11) {
				customizeToast.SetToastShow(getResources().getString(R.string.phone_notnull));
			} else {
				Map<String, Object> params = new HashMap<>();
				params.put("phone", editText_phone.getText().toString().trim());
				// The phone goes in the params map, while the query string carries only fixed
				// parts. The reply arrives in showResult under Static.AUTH.
				new LLAsyTask(this, this, true, true).execute(new HttpQry("GET", Static.AUTH, Static.urlStringAuth + "2" + "&orginCode=" + Static.ORGINCODE, params));
			}
			break;
		case R.id.regist_butn:
			// Checks run in order and stop at the first failure with a single toast. They require
			// a phone of at least 11 characters, a code of at least 6, and both password entries
			// of at least 6. The entries must be equal, then not all digits and not all letters,
			// as the inline notes say. For example, abc123 typed twice passes. 123456 typed twice
			// passes the length and match checks but is stopped by Static.isNumber.
			if (phone_input.equals("") || phone_input.length() < 11) {
				customizeToast.SetToastShow(getResources().getString(R.string.phone_notnull));
			} else if (auth_input.equals("") || auth_input.length() < 6) {
				customizeToast.SetToastShow(getResources().getString(R.string.auth_notnull));
			} else if (pwd_input == null || pwd_input.length() < 6) {
				customizeToast.SetToastShow(getResources().getString(R.string.pass_notnull_min));
			} else if (pwd_two_input == null || pwd_two_input.length() < 6) {
				customizeToast.SetToastShow(getResources().getString(R.string.pass_notnull_min));
			} else if (!pwd_input.equals(pwd_two_input)) {
				customizeToast.SetToastShow(getResources().getString(R.string.pass_inconformity));
			} else if (Static.isNumber(pwd_input)) {// 判断密码都为数字
				customizeToast.SetToastShow("密码必须为数字和字母组合！");
			} else if (Static.isLetter(pwd_input)) {// 判断密码都为字母
				customizeToast.SetToastShow("密码必须为数字和字母组合！");
			} else if (ifSH && (reg_username_input == null || reg_username_input.equals(""))) {
				customizeToast.SetToastShow("请输入用户名!");
			} else {
				Map<String, Object> params = new HashMap<>();
				params.put("phone", editText_phone.getText().toString().trim());
				params.put("authcode", editText_auth.getText().toString().trim());
				// Only the MD5 hash of the new password is sent. The reply arrives in showResult
				// under Static.FORGETPASSSUBMIT.
				params.put("password", Static.MD5(editText_pwd.getText().toString().trim()));
				new LLAsyTask(this, this, true, true).execute(new HttpQry("GET", Static.FORGETPASSSUBMIT, Static.urlStringForgetpassSubmit + "&orginCode=" + Static.ORGINCODE,
						params));
			}
			break;
		default:
			break;
		}

	}

	/**
	 * 
	 * @Method: doQuery
	 * @Return void
	 * @Description: 执行网络操作
	 */
	@Override
	// 执行网络操作
	public void doQuery() {

	}

	private ShowProgress showProgress;

	@Override
	public void showSuggestMsg() {
		// The progress view is shown from a Runnable posted on handler, so showProgress runs on
		// that handler's thread rather than the caller's.
		showProgress = ShowProgress.getInstance(this, getResources().getString(R.string.loading));
		handler.post(new Runnable() {
			public void run() {
				showProgress.showProgress(ForgetPassActivity.this);
			}
		});

	}

	@Override
	public void showResult(int id, Object object) {
		// A null result shows nothing. A code of error shows the server message, and any other
		// code shows the fixed code-sent notice.
		if (id == Static.AUTH) {
			final Commonality commonality = (Commonality) object;
			if (commonality != null) {
				if (commonality.getCode().equals("error")) {
					customizeToast.SetToastShow(commonality.getMsg());
				} else {
					customizeToast.SetToastShow("验证码已发送,请注意查收!");
				}
			}
		}
		// On success the server message is shown before goBlackPage and finish return the user to
		// the previous page. On error the page stays open for another try.
		if (id == Static.FORGETPASSSUBMIT) {
			final Commonality commonality = (Commonality) object;
			if (commonality != null) {
				if (commonality.getCode().equals("error")) {
					customizeToast.SetToastShow(commonality.getMsg());
				} else {
					customizeToast.SetToastShow(commonality.getMsg());
					ScreenManager.getScreenManager().goBlackPage();
					finish();
				}
			}

		}
	}

	@Override
	public void isSucceed(boolean isSucceed) {
		// The null checks keep a failed request from crashing when these views are not bound; a
		// successful request changes nothing here.
		if (!isSucceed && progressBar != null && restartTextView != null && initView_layout != null) {
			progressBar.setVisibility(View.GONE);
			restartTextView.setVisibility(View.GONE);
			initView_layout.setVisibility(View.GONE);
		}
	}
}
