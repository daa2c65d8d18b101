/*
 * Hosts HomeFragment, JFSCFragment, SQFWFragment and BHDLFragment one at a time in a plain
 * FragmentActivity. The tests check that each fills its sections from the stub server's index, and
 * that each survives its view being torn down and built again. host() first starts FirstActivity,
 * then adds the fragment to the host's content view and idles the main looper, so the fragment is
 * live once it returns. rebuildView detaches and reattaches a hosted fragment. The last test feeds
 * the QR scanner two camera frames, one blank and one with a drawn code, and reads the activity
 * result.
 */
package com.evlenia.cloud.hxjd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.evlenia.cloud.Fragment.BHDLFragment;
import com.evlenia.cloud.Fragment.HomeFragment;
import com.evlenia.cloud.Fragment.JFSCFragment;
import com.evlenia.cloud.Fragment.SQFWFragment;
import com.example.qr_codescan.MipcaActivityCapture;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The screens that MainActivity does not show, each hosted in a plain support FragmentActivity,
 * and the QR scanner they open.
 */
public class KeptScreensTest extends AppTestBase {

	/**
	 * Controller of the latest host, kept so a test can recreate it; each host() call replaces it.
	 */
	private ActivityController<FragmentActivity> hostController;

	private FragmentActivity host(Fragment fragment) {
		// the app's start (BaseActivity) sets up the screen figures and the image loader the screens use
		Robolectric.buildActivity(FirstActivity.class).setup();
		hostController = Robolectric.buildActivity(FragmentActivity.class).setup();
		FragmentActivity host = hostController.get();
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
		// Idling runs the queued commit, so the fragment's view exists when the method returns.
		shadowOf(Looper.getMainLooper()).idle();
		return host;
	}

	/** Detaches and attaches the screen, so that its view is built again, and checks that the old view's banner stopped. */
	private static void rebuildView(FragmentActivity host, Fragment fragment) throws Exception {
		// The banner handler is taken from the old view before detaching; after detach it must
		// have no pending message 1, and reattaching builds a fresh view for the caller to check
		// again.
		Handler banner = bannerLoop(fragment);
		assertTrue(banner.hasMessages(1));
		host.getSupportFragmentManager().beginTransaction().detach(fragment).commit();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(banner.hasMessages(1));
		host.getSupportFragmentManager().beginTransaction().attach(fragment).commit();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static boolean pressed(View dot) {
		// A dot counts as pressed when its background was created from index_founs.
		return shadowOf(dot.getBackground()).getCreatedFromResId() == R.drawable.index_founs;
	}

	private static LinearLayout filledDots(FragmentActivity host) {
		LinearLayout dots = (LinearLayout) host.findViewById(R.id.layout_jpts);
		waitFor(() -> dots.getChildCount() > 0);
		// The counts fit three items per page over the stub index: six jpts items give 2 dots,
		// four bhdl items give 2 dots, and three mscb items give 1 page.
		assertEquals(2, dots.getChildCount());
		assertEquals(2, ((LinearLayout) host.findViewById(R.id.layout_bhdl)).getChildCount());
		assertEquals(1, ((ViewPager) host.findViewById(R.id.viewpager_mscb)).getAdapter().getCount());
		return dots;
	}

	@Test
	public void homeFragmentPagesItsGridsWithDots() throws Exception {
		HomeFragment home = new HomeFragment();
		FragmentActivity host = host(home);
		LinearLayout dots = filledDots(host);
		assertTrue(pressed(dots.getChildAt(0)));
		((ViewPager) host.findViewById(R.id.viewpager_jpts)).setCurrentItem(1);
		assertTrue(pressed(dots.getChildAt(1)));
		assertFalse(pressed(dots.getChildAt(0)));
		assertTrue(shown(host.findViewById(R.id.home_gallery)));
		rebuildView(host, home);
		filledDots(host);
	}

	private static void filledGrids(FragmentActivity host) {
		AdapterView<?> bhdl = (AdapterView<?>) host.findViewById(R.id.bhdl_gv);
		waitFor(() -> bhdl.getAdapter() != null);
		// The same stub counts as the main screen's home tab: 4 bhdl, 6 jpts and 3 jfsc items.
		assertEquals(4, bhdl.getAdapter().getCount());
		assertEquals(6, ((AdapterView<?>) host.findViewById(R.id.jpts_gv)).getAdapter().getCount());
		assertEquals(3, ((AdapterView<?>) host.findViewById(R.id.jfsc_gv)).getAdapter().getCount());
	}

	private void scanningScreen(Fragment fragment) throws Exception {
		FragmentActivity host = host(fragment);
		filledGrids(host);
		assertTrue(shown(host.findViewById(R.id.home_gallery)));
		rebuildView(host, fragment);
		filledGrids(host);
		// item1 must start the scanner for a result; item4 must send a broadcast with action
		// com.test.broadcast.item3.
		click(host, R.id.item1);
		Intent scan = shadowOf(host).getNextStartedActivityForResult().intent;
		assertEquals(MipcaActivityCapture.class.getName(), scan.getComponent().getClassName());
		click(host, R.id.item4);
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
				.anyMatch(i -> "com.test.broadcast.item3".equals(i.getAction())));
	}

	@Test
	public void pointsMallScreenFillsItselfAndOpensTheScanner() throws Exception {
		scanningScreen(new JFSCFragment());
	}

	@Test
	public void communityScreenFillsItselfAndOpensTheScanner() throws Exception {
		scanningScreen(new SQFWFragment());
	}

	@Test
	public void sparseIndexLeavesTheScreensSectionsEmpty() throws Exception {
		serveSparseIndex();
		for (Fragment screen : new Fragment[] { new HomeFragment(), new JFSCFragment(), new SQFWFragment() }) {
			FragmentActivity host = host(screen);
			AdapterView<?> jfsc = (AdapterView<?>) host.findViewById(R.id.jfsc_gv);
			ViewPager pages = (ViewPager) host.findViewById(R.id.viewpager_jfsc);
			// Some screens have a jfsc_gv grid and others viewpager_jfsc instead, so the wait
			// checks whichever of the two exists.
			waitFor(() -> jfsc != null ? jfsc.getAdapter() != null : pages.getAdapter() != null);
			assertFalse(shown(host.findViewById(R.id.home_gallery)));
		}
	}

	@Test
	public void storeScreenLoadsItsUrlAgainWhenRecreated() {
		String url = server.url() + "hxjd/page/bhdl.do?orginCode=hxjd";
		FragmentActivity host = host(new BHDLFragment(url));
		// BHDLFragment gets its URL at construction; after recreate the new WebView must load the
		// same URL again.
		assertEquals(url, shadowOf((WebView) host.findViewById(R.id.webview)).getLastLoadedUrl());
		hostController.recreate();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(url, shadowOf((WebView) hostController.get().findViewById(R.id.webview)).getLastLoadedUrl());
	}

	@Test
	public void scannerReturnsTheTextOfAQrCodeInAFrame() throws Exception {
		MipcaActivityCapture scanner = Robolectric.buildActivity(MipcaActivityCapture.class).setup().get();
		SurfaceView preview = (SurfaceView) scanner.findViewById(R.id.preview_view);
		// Each callback registered on the fake surface holder is called by hand, so the scanner
		// reacts as if its preview surface had been created.
		for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
			callback.surfaceCreated(preview.getHolder());
		}
		// The scanner's private camera field is read by reflection to reach the camera it opened.
		Field field = MipcaActivityCapture.class.getDeclaredField("camera");
		field.setAccessible(true);
		Camera camera = (Camera) field.get(scanner);
		Camera.Size size = camera.getParameters().getPreviewSize();
		// The frame is sized for YUV 4:2:0: width*height luminance bytes plus half that again,
		// e.g. 640x480 gives 307200 + 153600 = 460800 bytes.
		byte[] frame = new byte[size.width * size.height * 3 / 2];
		Arrays.fill(frame, (byte) 128);// grey chroma and background
		// A uniform grey frame must not decode, so the scanner stays open; a clone is passed so
		// the array can be drawn on next.
		shadowOf(camera).invokePreviewCallback(frame.clone());
		assertFalse(scanner.isFinishing());

		// The code fills the top-left square of side min(width, height) in the luminance plane
		// with row stride size.width, e.g. at 640x480 a 480x480 square with pixel (x, y) at y*640
		// + x; dark modules are 0, light ones 255.
		int side = Math.min(size.width, size.height);
		BitMatrix code = new QRCodeWriter().encode("hxjd:shop/42", BarcodeFormat.QR_CODE, side, side);
		for (int y = 0; y < side; y++) {
			for (int x = 0; x < side; x++) {
				frame[y * size.width + x] = code.get(x, y) ? 0 : (byte) 255;
			}
		}
		shadowOf(camera).invokePreviewCallback(frame);
		// The second frame decodes, and the scanner finishes with RESULT_OK and the encoded text
		// in the "result" extra.
		assertTrue(scanner.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
		assertEquals("hxjd:shop/42", shadowOf(scanner).getResultIntent().getStringExtra("result"));
	}
}
