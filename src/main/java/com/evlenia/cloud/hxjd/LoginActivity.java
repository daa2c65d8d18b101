/*
 * Logs a user in by phone and password and links to the register and forgot-password pages.
 * userLogin validates the fields and sends the phone with an MD5 hash of the password. On success,
 * showResult saves the returned profile through preferencesUtil, sets the static login flags and
 * closes the page. After every non-null login reply, JPush is initialised and bound either to the
 * stored log id as alias or to the ORGINCODE tag.
 */
package com.evlenia.cloud.hxjd;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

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
import ll.formwork.wight.CustomizeToast;
import ll.formwork.wight.ShowProgress;

/**
 * @ClassName: LoginActivity
 * @Description: 登录页面
 *
 */
public class LoginActivity extends BaseActivity implements Qry, View.OnClickListener {
	/**
	 * in holds the phone from the last userLogin call. showResult saves it as the user id, so it
	 * must be set before the reply arrives.
	 */
	private String in, psw;
	private Button button_log, zc_bt;// 登录按钮，注册按钮
	private EditText editText_name, editText_psw;// 账户，密码
	private Button forget_pass_img;// 忘记密码
	private ImageView back_image_left, jizhu_password;// 退回按钮，记住密码
	private CustomizeToast customizeToast;
	private ShowProgress showProgress;
	private SharedPreferences sp = null;
	private boolean userFlag = false;

	/**
	 * @Method: initView
	 * @Return void
	 * @Description: 初始化控件
	 */
	@Override
	public void initView() {
		setContentView(R.layout.login_menum);
		// Opened in private mode, so only this app can read the userinfo store.
		sp = getSharedPreferences("userinfo", Activity.MODE_PRIVATE);
		customizeToast = new CustomizeToast(this);
		setTitle();
		setContent();
	}

	/**
	 * 
	 * @Method: setTitle 
	 * @Return void
	 * @Description: 设置标题栏
	 */
	private void setTitle() {
		zc_bt = (Button) this.findViewById(R.id.zc_bt);
		zc_bt.setOnClickListener(this);
		back_image_left = (ImageView) findViewById(R.id.back_iv);
		back_image_left.setOnClickListener(this);
	}

	/**
	 * 
	 * @Method: setContent 
	 * @Return void
	 * @Description: 设置登录密押页面内容
	 */
	private void setContent() {
		button_log = (Button) findViewById(R.id.user_login); // 登录
		button_log.setOnClickListener(this);
		forget_pass_img = (Button) findViewById(R.id.forget_pass_img);// 忘记密码
		forget_pass_img.setOnClickListener(this);
		editText_name = (EditText) findViewById(R.id.username_input);
		editText_psw = (EditText) findViewById(R.id.pswd_input);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * 
	 * @Method: onClick 
	 * @Return void
	 * @Description: 点击事件
	 */
	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {

		case R.id.back_iv:
			ScreenManager.getScreenManager().goBlackPage();
			finish();
			break;

		case R.id.zc_bt: // 点击进入注册页面
			Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
			// Neither navigation branch calls finish, so this page stays under the page it opens.
			ScreenManager.getScreenManager().StartPage(LoginActivity.this, intent, true);
			break;
		case R.id.forget_pass_img:// 忘记密码
			Intent intent2 = new Intent(LoginActivity.this, ForgetPassActivity.class);
			ScreenManager.getScreenManager().StartPage(LoginActivity.this, intent2, true);
			break;
		case R.id.user_login:
			userLogin();
			break;
		}
	}

	@Override
	public void showResult(int id, Object object) {
		if (id == Static.LOGINID) {
			final Commonality commonality = (Commonality) object;
			if (commonality != null) {
				// A null result shows nothing. Only the exact code ok counts as success, and every
				// saved field comes from the first entry of getLoginReturns.
				if ("ok".equals(commonality.getCode())) {
					customizeToast.SetToastShow(getResources().getString(R.string.login_succeed));
					preferencesUtil.setUserId(in);
					preferencesUtil.setLogId(commonality.getLoginReturns().get(0).getYhlsh());
					preferencesUtil.setNike(commonality.getLoginReturns().get(0).getYhnc());
					preferencesUtil.setUserImg(Static.getImgUrl(commonality.getLoginReturns().get(0).getHead()));
					preferencesUtil.setPhone(commonality.getLoginReturns().get(0).getPhone());
					preferencesUtil.setAddress(commonality.getLoginReturns().get(0).getAddress());
					preferencesUtil.setWphone(commonality.getLoginReturns().get(0).getPnum());
					preferencesUtil.setWphone(commonality.getLoginReturns().get(0).getPnum());
					preferencesUtil.setTime(commonality.getLoginReturns().get(0).getLastlogintime());
					preferencesUtil.setPasswordId("");// the password itself is never kept
					preferencesUtil.setISHXUSER(commonality.getLoginReturns().get(0).getIshxuser());
					preferencesUtil.setSex(commonality.getLoginReturns().get(0).getSex());
					preferencesUtil.setSBKH(commonality.getLoginReturns().get(0).getSbkh());
					// Static.userID and Static.isLog mirror the saved preferences for code that
					// reads the static fields.
					Static.userID = in;
					preferencesUtil.setIsLog(true);
					Static.isLog = true;
					
					ScreenManager.getScreenManager().goBlackPage();
					finish();
				} else {
					customizeToast.SetToastShow(commonality.getMsg());
				}

				// This runs after success and failure alike. The alias-or-tag choice reads
				// preferencesUtil's login flag, not this reply, so a flag saved earlier also
				// selects the alias.
				JPushInterface.setDebugMode(true);
				JPushInterface.init(this);

				Log.d("ljl", "--别名----" + preferencesUtil.getLogId());
				
				if(preferencesUtil.getIsLog()){
					JPushInterface.setAliasAndTags(getApplicationContext(), preferencesUtil.getLogId(), null);					
				}else{
					Set<String> set = new HashSet<String>();
					set.add(Static.ORGINCODE);
					JPushInterface.setAliasAndTags(getApplicationContext(), null, set);
				}
				
			}
		}
	}

	@Override
	public void doQuery() {

	}

	@Override
	public void showSuggestMsg() {

		// The progress view is shown from a Runnable posted on handler rather than directly from
		// this callback.
		showProgress = ShowProgress.getInstance(this, getResources().getString(R.string.loading));
		handler.post(new Runnable() {
			public void run() {
				showProgress.showProgress(LoginActivity.this);
			}
		});

	}

	@Override
	public void isSucceed(boolean isSucceed) {

	}

	/**
	 * 
	 * @Method: userLogin 
	 * @Return void
	 * @Description: 登录
	 */
	private void userLogin() {
		in = editText_name.getText().toString().trim();
		psw = editText_psw.getText().toString().trim();
		// Accepts only an 11-character phone and a password of 6 to 17 characters. A 5-character
		// password fails the <= 5 test, and an 18-character one fails the >= 18 test.
		if (in == null || in.length() != 11 || psw.length() <= 5 || psw.length() >= 18) {
			customizeToast.SetToastShow(getResources().getString(R.string.login_toast));
		} else {
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("phone", in);
			params.put("password", Static.MD5(psw));
			// The password is sent only as its MD5 hash in the params map. The reply arrives in
			// showResult under Static.LOGINID.
			new LLAsyTask(this, this, true, true).execute(new HttpQry("GET", Static.LOGINID, Static.urlStringLog + "userId=jpush&channelId=jpush&orginCode=" + Static.ORGINCODE, params));

		}

	}
}
