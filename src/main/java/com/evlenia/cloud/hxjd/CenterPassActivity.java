/*
 * Password-change screen. The submit button trims the three fields and checks them in a fixed
 * order, showing the message for the first failed check. If every check passes and the user is
 * logged in, it sends a GET request through LLAsyTask with MD5 hashes of the old and new passwords
 * and passes this activity as the Qry. showSuggestMsg displays a loading dialog. For the ALTERPASS
 * result, showResult closes the screen and wipes the stored login on "ok", or otherwise shows the
 * server's message.
 */
package com.evlenia.cloud.hxjd;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import ll.formwork.interfaces.Qry;
import ll.formwork.manager.ScreenManager;
import ll.formwork.mvc.model.Commonality;
import ll.formwork.tcpip.HttpQry;
import ll.formwork.tcpip.LLAsyTask;
import ll.formwork.util.Static;
import ll.formwork.wight.CustomizeToast;
import ll.formwork.wight.ShowProgress;

/**
 * 修改密码
 */
public class CenterPassActivity extends BaseActivity implements Qry {
	private LinearLayout back_image_left;// 返回键
	private LinearLayout menu_image_right;
	private EditText oldPass; // 旧密码
	private EditText newPass; // 新密码
	private EditText affirmPass; // 确认新密码
	private Button alter;// 修改密码
	private String oldPassContent; // 旧密码
	private String newPassContent; // 新密码
	private String affirmPassContent; // 确认新密码
	private CustomizeToast customizeToast; // 提示框
	private ShowProgress showProgress; // 正在加载框

	@Override
	public void initView() {
		setContentView(R.layout.activity_center_pass);
		setTitle();
		setContent();
	}

	private void setContent() {
		oldPass = (EditText) findViewById(R.id.old_pass);
		newPass = (EditText) findViewById(R.id.new_pass);
		affirmPass = (EditText) findViewById(R.id.affirm_pass);
		// item3 is the same view that setTitle labels as the submit button.
		alter = (Button) findViewById(R.id.item3);
		customizeToast = new CustomizeToast(this);
		alter.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Trimming makes whitespace-only input count as empty.
				oldPassContent = oldPass.getText().toString().trim();
				newPassContent = newPass.getText().toString().trim();
				affirmPassContent = affirmPass.getText().toString().trim();
				if (oldPassContent.equals("")) { // 用户旧密码为空
					customizeToast.SetToastShow(getResources().getString(
							R.string.pass_old));
				} else if (newPassContent.equals("")
						|| newPassContent.length() < 6) { // 用户新密码为空或小于6位
					customizeToast.SetToastShow(getResources().getString(
							R.string.pass_new));
				} else if (affirmPassContent == null
						|| affirmPassContent.length() < 6) {// 确认密码为空或小于6位
					customizeToast.SetToastShow(getResources().getString(
							R.string.pass_affirm));
				} else if (!newPassContent.equals(affirmPassContent)) { // 密码新密码和确认密码不一致
					customizeToast.SetToastShow(getResources().getString(
							R.string.pass_inconformity));
				} else if (oldPassContent.equals(newPassContent)) {
					customizeToast.SetToastShow("原始密码和新密码一样!");
				} else if (Static.isNumber(newPassContent)) {
					customizeToast.SetToastShow("密码必须为数字和字母组合！");
				} else if (Static.isLetter(newPassContent)) {
					customizeToast.SetToastShow("密码必须为数字和字母组合！");
				} else if (preferencesUtil.getIsLog()) {
					Map<String, Object> parmas = new HashMap<String, Object>();
					parmas.put("ymm", Static.MD5(oldPassContent)); // 旧密码
					parmas.put("yhlsh", preferencesUtil.getLogId()); // 用户编码
					// By this point the confirmation equals the new password, so this sends the
					// hash of the new password.
					parmas.put("yhmm", Static.MD5(affirmPassContent)); // 确认密码
					new LLAsyTask(CenterPassActivity.this,
							CenterPassActivity.this, true, true)
							.execute(new HttpQry("GET",
									Static.ALTERPASS, Static.urlStringAlterpass
											+ "&orginCode=" + Static.ORGINCODE,
									parmas));
				}
			}
		});
	}

	/**
	 * 设置titleView
	 */
	private void setTitle() {
		// Sets the title text, makes item1 and the back_image_left area both leave the screen, and
		// shows item3 as the submit button.
		TextView titleTV = (TextView) findViewById(R.id.item2); // 标题
		titleTV.setText(getResources().getString(R.string.centerpass_title));
		titleTV.setVisibility(View.VISIBLE);
		Button back_image = (Button) findViewById(R.id.item1); // 返回键
		Button btn = (Button) findViewById(R.id.item3);
		back_image.setVisibility(View.VISIBLE);
		back_image_left = (LinearLayout) findViewById(R.id.back_image_left);
		back_image_left.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ScreenManager.getScreenManager().goBlackPage();
				CenterPassActivity.this.finish();
			}
		});
		back_image.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ScreenManager.getScreenManager().goBlackPage();
				CenterPassActivity.this.finish();
			}
		});
		btn.setVisibility(View.VISIBLE);
		btn.setText(getResources().getString(R.string.common_submit));
	}

	@Override
	public void doQuery() {

	}

	@Override
	public void showSuggestMsg() {
		// Posting through the shared main-thread handler runs the dialog display on the main
		// thread.
		showProgress = ShowProgress.getInstance(
				CenterPassActivity.this,
				CenterPassActivity.this.getResources().getString(
						R.string.loading));
		handler.post(new Runnable() {

			@Override
			public void run() {
				showProgress.showProgress(CenterPassActivity.this);
			}
		});
	}

	@Override
	public void showResult(int id, Object object) {
		// Results with other ids and null results are ignored.
		if (id == Static.ALTERPASS) {
			Commonality updateUser = (Commonality) object;
			if (updateUser != null) {
				if (updateUser.getCode().equals("ok")) {// 返回有数据
					// On success the screen closes and every stored user field is cleared, so the
					// user must log in again with the new password.
					ScreenManager.getScreenManager().goBlackPage();
					CenterPassActivity.this.finish();
					Static.isLog = false;
					preferencesUtil.setIsLog(Static.isLog);
					preferencesUtil.setUserId(""); // 用户ID
					preferencesUtil.setLogId(""); // 用户编号
					preferencesUtil.setNike(""); // 用户昵称
					preferencesUtil.setUserImg(""); // 用户头像
					preferencesUtil.setPhone(""); // 手机号码
					preferencesUtil.setAddress(""); // 住址
					preferencesUtil.setWphone(""); // 备用电话
					preferencesUtil.setWphone("");
					preferencesUtil.setTime(""); // 时间
					preferencesUtil.setPasswordId("");
					preferencesUtil
							.setISHXUSER("");
					customizeToast.SetToastShow(getResources().getString(
							R.string.submit_succeed));
				} else { // 返回有错误信息
					// Any code other than "ok" shows the server's message and keeps the screen
					// open for another attempt.
					customizeToast.SetToastShow(updateUser.getMsg());
				}
			}
		}
	}

	@Override
	public void isSucceed(boolean isSucceed) {

	}
}
