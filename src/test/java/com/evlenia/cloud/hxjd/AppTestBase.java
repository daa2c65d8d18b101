package com.evlenia.cloud.hxjd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import ll.formwork.manager.ScreenManager;
import ll.formwork.util.Static;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/**
 * Starts the stub server on a free loopback port, points the app at it, and drives the app's
 * screens the way the app itself joins them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	protected static final String PHONE = "13800000001";
	protected static final String PASSWORD = "abc123";
	protected StubServer server;
	protected org.robolectric.android.controller.ActivityController<MainActivity> mainController;

	@Before
	public void startServer() throws Exception {
		server = new StubServer(0, Paths.get("stubs/server/index.json"), Files.createTempDirectory("uploads"));
		server.start();
		Static.URL = server.url();
		// the app keeps these in static fields, which outlive one test in Robolectric's sandbox
		Field instance = ScreenManager.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		Static.isLog = false;
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Serves the stub's index with no banners, one activity image and no food list. */
	protected void serveSparseIndex() throws Exception {
		org.json.JSONObject index = new org.json.JSONObject(
				new String(Files.readAllBytes(Paths.get("stubs/server/index.json")), "UTF-8"));
		index.put("lbtpList", new org.json.JSONArray());
		index.put("hdjmList", new org.json.JSONArray().put(index.getJSONArray("hdjmList").get(0)));
		index.remove("mscbList");
		Path file = Files.createTempFile("index", ".json");
		Files.write(file, index.toString().getBytes("UTF-8"));
		server.stop();
		server = new StubServer(0, file, Files.createTempDirectory("uploads"));
		server.start();
		Static.URL = server.url();
	}

	/** Makes an account on the server the way the register screen does: a code, then the account. */
	protected void register(String phone, String password) throws IOException {
		serverGet("hxjd/authCode.do?type=1&phone=" + phone);
		serverGet("hxjd/register.do?phone=" + phone + "&authcode=" + server.codes.get("1" + phone) + "&password="
				+ Static.MD5(password));
	}

	protected String serverGet(String path) throws IOException {
		try (java.io.InputStream in = new java.net.URL(server.url() + path).openStream()) {
			return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
		}
	}

	/** A sign-in page filled in with a new account's phone and password. */
	protected LoginActivity filledSignInPage() throws IOException {
		register(PHONE, PASSWORD);
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(login, R.id.username_input, PHONE);
		type(login, R.id.pswd_input, PASSWORD);
		return login;
	}

	/** Signs in through the sign-in page with a new account. */
	protected void signIn() throws IOException {
		LoginActivity login = filledSignInPage();
		click(login, R.id.user_login);
		waitFor(login::isFinishing);
	}

	/** Runs the main looper until the condition holds, letting background requests finish. */
	protected static void waitFor(BooleanSupplier condition) {
		long deadline = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > deadline) {
				fail("condition not met in time");
			}
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Starts the manifest's launcher activity and follows it to MainActivity. */
	protected MainActivity launch() {
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.evlenia.cloud.hxjd");
		Activity first = Robolectric.buildActivity(FirstActivity.class, launcher).setup().get();
		ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
		Intent intent = shadowOf(first).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
		mainController = Robolectric.buildActivity(MainActivity.class, intent).setup();
		shadowOf(Looper.getMainLooper()).idle();
		return mainController.get();
	}

	/** Starts the activity that {@code from} asked for, checking its class. */
	@SuppressWarnings("unchecked")
	protected <T extends Activity> T open(Activity from, Class<T> expected) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("no activity started", intent);
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		T activity = Robolectric.buildActivity(expected, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/** The session the app stores. */
	protected static android.content.SharedPreferences session() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("userinfo", 0);
	}

	/** Presses a button that sends a request and waits until its progress dialog has closed. */
	protected static void submit(Activity page, int button) {
		click(page, button);
		waitFor(() -> page.isFinishing() || ShadowDialog.getLatestDialog() == null
				|| !ShadowDialog.getLatestDialog().isShowing());
	}

	protected static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static void type(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	protected static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** The handler that advances a screen's banner gallery. */
	protected static android.os.Handler bannerLoop(Object screen) throws Exception {
		Field field = screen.getClass().getDeclaredField("mHandler");
		field.setAccessible(true);
		return (android.os.Handler) field.get(screen);
	}

	protected static boolean shown(View view) {
		return view.getVisibility() == View.VISIBLE;
	}
}
