/*
 * Checks the alert each screen shows when a request gets an error status, cannot connect, or finds
 * no active network, and that the screen stays usable afterwards. Failures come from pointing
 * Static.URL at a missing path on the stub server or at a freed local port, or from clearing the
 * active network in the shadow ConnectivityManager. alert() presses the button, waits for the
 * dialog and checks its title. Other tests cover request tasks whose screen references are cleared
 * before their results arrive, and the crash handler set by the first activity.
 */
package com.evlenia.cloud.hxjd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.TextView;

import java.net.ServerSocket;

import ll.formwork.tcpip.HttpQry;
import ll.formwork.tcpip.LLAsyShareTask;
import ll.formwork.tcpip.LLAsyTask;
import ll.formwork.util.Static;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.android.util.concurrent.PausedExecutorService;

/**
 * What the screens do when the server answers an error status, can't be reached, or there is no
 * network.
 */
public class ErrorTest extends AppTestBase {

	/** Presses the button and waits for the warm_prompt dialog, whose message it returns. */
	private static Dialog alert(Activity page, int button) {
		click(page, button);
		// The wait ends only on a showing dialog that has a message view, so a dialog without
		// R.id.message shown first does not end it.
		waitFor(() -> {
			Dialog d = ShadowDialog.getLatestDialog();
			return d != null && d.isShowing() && d.findViewById(R.id.message) != null;
		});
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The alert is recognised by its warm_prompt title before its message is compared.
		assertEquals(page.getString(R.string.warm_prompt),
				((TextView) dialog.findViewById(R.id.dialog_title_text)).getText().toString());
		return dialog;
	}

	private static String message(Dialog dialog) {
		return ((TextView) dialog.findViewById(R.id.message)).getText().toString();
	}

	private static String unreachable() throws Exception {
		// Port 0 lets the system choose a free port; the socket closes when the try block ends, so
		// the returned URL names a port with nothing left listening.
		try (ServerSocket socket = new ServerSocket(0)) {
			return "http://127.0.0.1:" + socket.getLocalPort() + "/";
		}
	}

	@Test
	public void errorStatusShowsTheServersMessage() throws Exception {
		LoginActivity login = filledSignInPage();
		// Moving the base URL under "missing/" makes the stub server answer the login request with
		// an error status, and the server's message text is shown as is.
		Static.URL = server.url() + "missing/";
		Dialog dialog = alert(login, R.id.user_login);
		assertEquals("未找到: /missing/hxjd/login.do", message(dialog));
		dialog.findViewById(R.id.neutralButton).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void unreachableServerIsReportedAndThePageStaysUsable() throws Exception {
		LoginActivity login = filledSignInPage();
		Static.URL = unreachable();
		Dialog dialog = alert(login, R.id.user_login);
		assertEquals("请您检查网络是否正常链接!", message(dialog));
		dialog.findViewById(R.id.neutralButton).performClick();
		assertFalse(login.isFinishing());
		// After the alert closes, the page still runs its local checks: a three-character password
		// gets login_toast at once.
		type(login, R.id.pswd_input, "abc");
		click(login, R.id.user_login);
		assertEquals(login.getString(R.string.login_toast), toast());
	}

	@Test
	public void noNetworkSendsNothing() throws Exception {
		LoginActivity login = filledSignInPage();
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network leads to the no-network alert, and the session stays signed out.
		shadowOf(cm).setActiveNetworkInfo(null);
		assertEquals("当前网络连接不正常，请检查网络!", message(alert(login, R.id.user_login)));
		assertFalse(session().getBoolean("IsLog", false));
	}

	@Test
	public void screenReclaimedDuringItsRequestIsLeftAlone() throws Exception {
		LoginActivity login = filledSignInPage();
		// A paused executor holds the background work so the test can run both requests, then
		// clear the tasks' activity and query references before the main looper delivers the
		// results.
		PausedExecutorService background = new PausedExecutorService();
		ShadowPausedAsyncTask.overrideExecutor(background);
		LLAsyTask task = new LLAsyTask(login, login, false, false);
		task.execute(new HttpQry("GET", Static.LOGINID, Static.urlStringLog + "orginCode=hxjd", null));
		LLAsyShareTask share = new LLAsyShareTask(login, login, false, false);
		share.execute(new HttpQry("GET", Static.LOGINID, Static.urlStringLog, null));
		background.runAll();
		task.actref.clear();
		task.qryref.clear();
		share.actref.clear();
		share.qryref.clear();
		// Idling the main looper delivers the results; both tasks must still reach FINISHED and
		// the cleared screen stays open.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(AsyncTask.Status.FINISHED, task.getStatus());
		assertEquals(AsyncTask.Status.FINISHED, share.getStatus());
		assertFalse(login.isFinishing());
	}

	@Test
	public void crashLoggerIsInstalledOnce() {
		Robolectric.buildActivity(FirstActivity.class).setup();
		// The handler set while FirstActivity starts must be the same object after LoginActivity
		// starts, so a second screen does not replace it.
		Thread.UncaughtExceptionHandler logger = Thread.getDefaultUncaughtExceptionHandler();
		Robolectric.buildActivity(LoginActivity.class).setup();
		assertSame(logger, Thread.getDefaultUncaughtExceptionHandler());
	}

	@Test
	public void forgottenPasswordCodeWithServerUnreachable() throws Exception {
		// The forgotten-password screen, built directly, reports an unreachable server on its code
		// request with the same alert and stays open.
		ForgetPassActivity forget = Robolectric.buildActivity(ForgetPassActivity.class).setup().get();
		type(forget, R.id.reg_user_phone, PHONE);
		Static.URL = unreachable();
		assertEquals("请您检查网络是否正常链接!", message(alert(forget, R.id.reg_btn_auth)));
		assertFalse(forget.isFinishing());
	}
}
