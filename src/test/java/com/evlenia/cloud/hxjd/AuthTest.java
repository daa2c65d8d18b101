/*
 * Drives the sign-in, registration, forgotten-password, change-password, remote sign-out and
 * sign-out flows through their widgets against the stub server. It then checks the toasts, the
 * stored session preferences and the next screen started. Each test launches MainActivity, reaches
 * a form by a click and open(), and types into fields by view id. Presses that fail a local check
 * use click and read the toast at once; presses that reach the server use submit and poll with
 * waitFor. Tests that need an existing account call register or signIn first, and rely on PHONE,
 * PASSWORD and the user id "10001".
 */
package com.evlenia.cloud.hxjd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * Sign-in, registration, password reset and change, the session check and sign-out, through the
 * app's screens against the stub server.
 */
public class AuthTest extends AppTestBase {

	/**
	 * Reads the view's current text as a String; the cast throws ClassCastException if the id is
	 * not a TextView.
	 */
	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Types each check's inputs into {@code fields}, presses {@code button}, and expects the check's last text as toast. */
	private static void assertChecks(Activity page, int button, int[] fields, String[][] checks) {
		// Each row holds one input per field, in the order of fields, followed by the expected
		// toast, so a row has fields.length + 1 entries; every field is typed again for each row,
		// so a row does not depend on the previous one.
		for (String[] check : checks) {
			for (int i = 0; i < fields.length; i++) {
				type(page, fields[i], check[i]);
			}
			click(page, button);
			// The expected toast sits right after the inputs, e.g. with three fields it is
			// check[3].
			assertEquals(check[fields.length], toast());
		}
	}

	@Test
	public void signInChecksInputThenStoresTheSession() throws Exception {
		register(PHONE, PASSWORD);
		MainActivity main = launch();
		click(main, R.id.mycenter_log);
		LoginActivity login = open(main, LoginActivity.class);
		// The rejected inputs are a ten-digit phone, a five-character password and an
		// eighteen-character password; each must give login_toast with no dialog opened.
		String[][] bad = { { "1380000000", PASSWORD }, { PHONE, "abc12" }, { PHONE, "abcdefghij12345678" } };
		for (String[] input : bad) {
			type(login, R.id.username_input, input[0]);
			type(login, R.id.pswd_input, input[1]);
			click(login, R.id.user_login);
			assertEquals(main.getString(R.string.login_toast), toast());
			assertNull(ShadowDialog.getLatestDialog());
		}
		type(login, R.id.username_input, PHONE);
		type(login, R.id.pswd_input, "wrong123");
		// A well-formed but wrong password passes the local check and is refused by the stub
		// server; the login screen must stay open for the retry below.
		submit(login, R.id.user_login);
		waitFor(() -> "手机号或密码错误".equals(toast()));
		assertFalse(login.isFinishing());

		type(login, R.id.pswd_input, PASSWORD);
		submit(login, R.id.user_login);
		waitFor(login::isFinishing);
		// After the good password the session holds IsLog true, the user id and the phone, but no
		// stored value equal to the plain password.
		assertTrue(session().getBoolean("IsLog", false));
		assertFalse(session().getAll().containsValue(PASSWORD));
		assertEquals("10001", session().getString("LogId", ""));
		assertEquals(PHONE, session().getString("Phone", ""));
		// The push alias read through JPushInterface.alias must equal the same user id.
		assertEquals("10001", JPushInterface.alias);
		// The main screen is paused and resumed before its member area is read, since the checks
		// below expect it to show the new session after a resume.
		mainController.pause().resume();
		assertEquals("用户0001", text(main, R.id.name_tv));
		assertTrue(shown(main.findViewById(R.id.tuichu_bt)));
		assertFalse(shown(main.findViewById(R.id.isLog_layout)));
	}

	@Test
	public void registerChecksEachFieldThenSignsIn() {
		MainActivity main = launch();
		click(main, R.id.mycenter_reg);
		RegisterActivity reg = open(main, RegisterActivity.class);
		// A seven-digit phone is refused locally with phone_notnull before any code is requested.
		type(reg, R.id.reg_user_phone, "1380000");
		click(reg, R.id.reg_btn_auth);
		assertEquals(main.getString(R.string.phone_notnull), toast());

		type(reg, R.id.reg_user_phone, PHONE);
		submit(reg, R.id.reg_btn_auth);
		waitFor(() -> "验证码已发送,请注意查收!".equals(toast()));
		// The stub server keeps sent codes keyed by a prefix plus the phone: the registration code
		// is read under "1" + PHONE, the reset code further down under "2" + PHONE.
		String code = server.codes.get("1" + PHONE);
		assertEquals(6, code.length());

		// Rows check, in order, a five-digit code, a short first password, a short second
		// password, mismatched passwords, digits only and letters only; the other fields in each
		// row stay valid so that one rule fails at a time.
		String[][] checks = { { "12345", "abc123", "abc123", main.getString(R.string.auth_notnull) },
				{ code, "abc12", "abc123", main.getString(R.string.pass_notnull_min) },
				{ code, "abc123", "abc12", main.getString(R.string.pass_notnull_min) },
				{ code, "abc123", "abc124", main.getString(R.string.pass_inconformity) },
				{ code, "123456", "123456", "密码必须为数字和字母组合！" },
				{ code, "abcdef", "abcdef", "密码必须为数字和字母组合！" } };
		assertChecks(reg, R.id.regist_butn, new int[] { R.id.reg_auth_input, R.id.reg_pswd_input, R.id.reg_pswd_input_two },
				checks);
		type(reg, R.id.reg_auth_input, code);
		type(reg, R.id.reg_pswd_input, PASSWORD);
		type(reg, R.id.reg_pswd_input_two, PASSWORD);
		submit(reg, R.id.regist_butn);
		waitFor(reg::isFinishing);
		assertEquals("注册成功!", toast());
		assertTrue(session().getBoolean("IsLog", false));
		assertFalse(session().getAll().containsValue(PASSWORD));
		assertEquals("10001", session().getString("LogId", ""));

		// A fresh RegisterActivity is built directly to check that yhxy_tv starts a page whose
		// Payurl is the server URL plus the yhxy.do path with orginCode=hxjd.
		RegisterActivity again = org.robolectric.Robolectric.buildActivity(RegisterActivity.class).setup().get();
		click(again, R.id.yhxy_tv);
		assertEquals(server.url() + "hxjd/page/yhxy.do?orginCode=hxjd",
				shadowOf(again).getNextStartedActivity().getStringExtra("Payurl"));
	}

	@Test
	public void forgottenPasswordIsReplaced() throws Exception {
		register(PHONE, PASSWORD);
		MainActivity main = launch();
		click(main, R.id.mycenter_log);
		LoginActivity login = open(main, LoginActivity.class);
		click(login, R.id.forget_pass_img);
		ForgetPassActivity forget = open(login, ForgetPassActivity.class);
		type(forget, R.id.reg_user_phone, PHONE);
		submit(forget, R.id.reg_btn_auth);
		waitFor(() -> "验证码已发送,请注意查收!".equals(toast()));
		type(forget, R.id.reg_auth_input, server.codes.get("2" + PHONE));
		type(forget, R.id.reg_pswd_input, "new456");
		type(forget, R.id.reg_pswd_input_two, "new456");
		submit(forget, R.id.regist_butn);
		waitFor(forget::isFinishing);

		// The old password must now be refused and "new456" accepted, showing the server replaced
		// the stored password.
		type(login, R.id.username_input, PHONE);
		type(login, R.id.pswd_input, PASSWORD);
		submit(login, R.id.user_login);
		waitFor(() -> "手机号或密码错误".equals(toast()));
		type(login, R.id.pswd_input, "new456");
		submit(login, R.id.user_login);
		waitFor(login::isFinishing);
		assertTrue(session().getBoolean("IsLog", false));
	}

	@Test
	public void changePasswordChecksThenSignsOut() throws Exception {
		signIn();
		MainActivity main = launch();
		click(main, R.id.xgmm_ll);
		CenterPassActivity change = open(main, CenterPassActivity.class);
		// Rows check an empty old password, a five-character new or confirm password, a mismatch,
		// a new password equal to the old one, and digits-only and letters-only new passwords.
		String[][] checks = { { "", "abc456", "abc456", main.getString(R.string.pass_old) },
				{ PASSWORD, "abc45", "abc456", main.getString(R.string.pass_new) },
				{ PASSWORD, "abc456", "abc45", main.getString(R.string.pass_affirm) },
				{ PASSWORD, "abc456", "abc457", main.getString(R.string.pass_inconformity) },
				{ PASSWORD, PASSWORD, PASSWORD, "原始密码和新密码一样!" },
				{ PASSWORD, "456456", "456456", "密码必须为数字和字母组合！" },
				{ PASSWORD, "abcabc", "abcabc", "密码必须为数字和字母组合！" } };
		assertChecks(change, R.id.item3, new int[] { R.id.old_pass, R.id.new_pass, R.id.affirm_pass }, checks);
		// A wrong old password passes the local checks and is refused by the server, leaving the
		// page open for the retry.
		type(change, R.id.old_pass, "wrong123");
		type(change, R.id.new_pass, "abc456");
		type(change, R.id.affirm_pass, "abc456");
		submit(change, R.id.item3);
		waitFor(() -> "原密码错误".equals(toast()));
		type(change, R.id.old_pass, PASSWORD);
		submit(change, R.id.item3);
		waitFor(change::isFinishing);
		assertEquals(main.getString(R.string.submit_succeed), toast());
		// A successful change ends the local session, and the server then accepts "abc456" sent to
		// login.do as its MD5 hash.
		assertFalse(session().getBoolean("IsLog", false));
		assertTrue(serverGet("hxjd/login.do?phone=" + PHONE + "&password=" + ll.formwork.util.Static.MD5("abc456"))
				.contains("\"code\":\"ok\""));
	}

	@Test
	public void signingInElsewhereSignsThisUserOut() throws Exception {
		signIn();
		MainActivity main = launch();
		// Signing in straight against the server with the same account acts as a second sign-in
		// elsewhere; on the next resume the app must clear IsLog and start LoginActivity.
		serverGet("hxjd/login.do?phone=" + PHONE + "&password=" + ll.formwork.util.Static.MD5(PASSWORD));
		mainController.pause().resume();
		waitFor(() -> !session().getBoolean("IsLog", false));
		assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void signOutAsksFirst() throws Exception {
		signIn();
		MainActivity main = launch();
		click(main, R.id.tuichu_bt);
		// Cancelling with the negative button must leave the session and the sign-out button
		// unchanged; the second press confirms with the positive button.
		ShadowDialog.getLatestDialog().findViewById(R.id.negativeButton).performClick();
		assertTrue(session().getBoolean("IsLog", false));
		assertTrue(shown(main.findViewById(R.id.tuichu_bt)));
		click(main, R.id.tuichu_bt);
		ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
		assertFalse(session().getBoolean("IsLog", false));
		// LogId is read with default "x", so the assertion passes only if the key is stored as ""
		// rather than removed.
		assertEquals("", session().getString("LogId", "x"));
		assertFalse(shown(main.findViewById(R.id.tuichu_bt)));
		assertTrue(shown(main.findViewById(R.id.isLog_layout)));
	}
}
