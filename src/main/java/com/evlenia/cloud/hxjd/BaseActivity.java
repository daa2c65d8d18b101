/*
 * Base class for the app's screens, which prepares shared state before each subclass builds its
 * views. onCreate stores a SharedPreferencesUtil, the base context and a main-thread Handler in
 * static fields shared by all subclasses. It configures the ImageLoader singleton with a disk
 * cache, measures the screen once into Static and installs ExHandler once. It calls the subclass's
 * initView last, so initView can rely on all of these. The back key either returns through
 * ScreenManager or starts a two-press exit that kills the process.
 */
package com.evlenia.cloud.hxjd;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.widget.Toast;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;

import ll.formwork.manager.ScreenManager;
import ll.formwork.util.SharedPreferencesUtil;
import ll.formwork.util.Static;
import ll.formwork.util.UserHelper;

/**
 * 基类
 * 
 */
public abstract class  BaseActivity extends FragmentActivity {
	public static String shortClassName;
	/**
	 * Static and reassigned in every onCreate, so it always holds the instance made by the most
	 * recently created activity.
	 */
	public static SharedPreferencesUtil preferencesUtil;
	protected ImageLoader mImagerLoader = ImageLoader.getInstance();
	public static Handler handler;
	private File cacheDir;
	public static Context context;

	@Override
	protected void onStop() {
		super.onStop();
	}

	private static final int CWJ_HEAP_SIZE = 6 * 1024 * 1024; // 6m
	private static final float TARGET_HEAP_UTILIZATION = 0.75f;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		preferencesUtil = new SharedPreferencesUtil(this);
		super.onCreate(savedInstanceState);
		context = this.getBaseContext();
		//将下载的图片保存到自己的SD目录下，可在Manifest里对权限进行控制。
		cacheDir = StorageUtils.getOwnCacheDirectory(context,
				"liul/imgCache");

		// Created in onCreate, so posted Runnables run on the main thread; OnEventExit and
		// subclass callbacks such as CenterPassActivity.showSuggestMsg use it.
		handler = new Handler();

		// 图片缓存配置
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				context)
				.memoryCacheExtraOptions(480, 800 ) // 如果超过此大小就儲存到硬碟，反之存到內存 width, height
				.threadPoolSize(3)// 线程池内加载的数量
				.threadPriority(Thread.NORM_PRIORITY - 2)//设置线程的优先级
				.denyCacheImageMultipleSizesInMemory()
				.memoryCache(new UsingFreqLimitedMemoryCache(2 * 1024 * 1024))
				.memoryCacheSize(2 * 1024 * 1024) // 此为用于记憶体缓存的绝对值 (bytes),超过此值会clean memory(清理记憶体).
				// if the cache size exceeds this limit, full memory cache will be cleaned
				.discCache(new UnlimitedDiscCache(cacheDir))
				.discCacheFileCount(1000) // 限制硬碟缓存的数量 (numbers)
				.defaultDisplayImageOptions(DisplayImageOptions.createSimple()) //預設圖片opptions
				.writeDebugLogs() // 开发时请移除此行
				.build();
		mImagerLoader.init(config);
		getScreen();
		// The type check keeps every new activity from wrapping the chain again; without it each
		// onCreate would stack another ExHandler and write the same crash several times.
		if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExHandler)) {
			Thread.setDefaultUncaughtExceptionHandler(new ExHandler(
					Thread.getDefaultUncaughtExceptionHandler()));
		}
		// Runs last so subclasses see preferencesUtil, context and handler already set.
		initView();
	}

	/**
	 * 初始化view
	 */
	public abstract void initView();

	/**
	 * exit the app
	 */

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is always consumed (true is returned); every other key goes to the
		// framework.
		boolean ifkeyDown = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			ifkeyDown = true;
			switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				// goBlackPage's result chooses the path: true finishes only this screen, and false
				// starts the exit sequence.
				if (ScreenManager.getScreenManager().goBlackPage()) {
					finish();
				} else {
					OnEventExit();
				}
				break;
			default:
				break;
			}
		} else {
			ifkeyDown = super.onKeyDown(keyCode, event);
		}
		return ifkeyDown;
	}

	/**
	 * The first press sets the UserHelper flag and shows a toast, and a Runnable clears the flag
	 * after 2000 ms. For example, a second press at 1.5 s exits, while one at 2.5 s only shows the
	 * toast again.
	 */
	public void OnEventExit() {
		if (!UserHelper.getIsExit()) {
			UserHelper.setIsExit(true);
			Toast.makeText(context, getResources().getString(R.string.back),
					Toast.LENGTH_SHORT).show();
			// 利用handler延迟发送更改状态信息
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					UserHelper.setIsExit(false);
				}
			}, 2000);
		} else {
			UserHelper.setIsExit(false);
			ScreenManager.getScreenManager().clearAllActivity();
			disableBluetooth();
			finish();
			android.os.Process.killProcess(android.os.Process.myPid());
		}
	}

	/**
	 * A null adapter means the device has no Bluetooth, in which case the method shows a toast and
	 * finishes; otherwise it turns the radio off only if it is on.
	 */
	private void disableBluetooth() {
		BluetoothAdapter mBluetoothAdapter = BluetoothAdapter
				.getDefaultAdapter();
		if (mBluetoothAdapter == null) {
			Toast.makeText(this, "\ufffd\ufffd\ufffd\ufffd\u00fb\ufffd\ufffd\ufffd\u04b5\ufffd\ufffd\ufffd\ufffd\ufffd\u04f2\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd", Toast.LENGTH_SHORT).show();
			finish();
			return;
		}
		if (mBluetoothAdapter.isEnabled()) {
			mBluetoothAdapter.disable();
		}

	}

	private void getScreen() {
		// A width of 0 marks the screen as not yet measured, so measuring happens once per
		// process. For example, a height of 1920 with a 75 px status bar gives view_Height_ = 1845
		// minus titleBarHeight_.
		if (Static.windos_With_ == 0) {
			Static.statusBarHeight_ = GetStatusBarHeight();
			Static.windos_With_ = GetWidth();
			Static.windos_Height_ = GetHeight();
			Static.view_Height_ = Static.windos_Height_ - Static.statusBarHeight_- Static.titleBarHeight_;
		}
	}

	public int GetWidth() {
		DisplayMetrics dm = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		return dm.widthPixels;
	}

	public int GetHeight() {
		DisplayMetrics dm = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		return dm.heightPixels;
	}

	/**
	 * 获取状态栏高度
	 * */
	public int GetStatusBarHeight() {
		int statusBarHeight = 0;
		try {
			Class<?> c = Class.forName("com.android.internal.R$dimen");
			Object o = c.newInstance();
			Field field = c.getField("status_bar_height");
			int x = Integer.parseInt(field.get(o).toString()); 
			statusBarHeight = getResources().getDimensionPixelSize(x);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return statusBarHeight;
	}

	/**
	 * Writes each uncaught stack trace to a file named "yyyyMMdd_HHmmss.ex" under /sdcard/liul/ex,
	 * then passes the crash on to the handler it replaced.
	 */
	private static class ExHandler implements Thread.UncaughtExceptionHandler {
		private Thread.UncaughtExceptionHandler internal;

		private ExHandler(Thread.UncaughtExceptionHandler defaultHandler) {
			this.internal = defaultHandler;
		}

		@Override
		public void uncaughtException(Thread thread,
									  Throwable ex) {
			File efile = new File("/sdcard/liul/ex");
			efile.mkdir();
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
			String name = sdf.format(new Date()) + ".ex";
			try {
				File exFile = new File("/sdcard/liul/ex/" + name);
				exFile.createNewFile();
				PrintStream ps = new PrintStream("/sdcard/liul/ex/" + name);
				ex.printStackTrace(ps);
				ps.close();

			} catch (IOException e) {
				e.printStackTrace();
			}

			internal.uncaughtException(thread, ex);
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		System.gc();
	}

}
