/*
 * Shows a splash screen and, one second after initView, opens MainActivity through ScreenManager
 * and finishes itself. A delayed message with what 2 on myhandler carries this switch. onDestroy
 * removes that message, so a destroyed splash never starts the next page. While resumed, the
 * activity sets the static isForeground flag and forwards resume and pause to JPush. doQuery
 * issues a start-page GET whose result goes to showResult, which ignores it.
 */
package com.evlenia.cloud.hxjd;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Vibrator;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.ImageView;

import cn.jpush.android.api.JPushInterface;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;

import ll.formwork.app.TclApplication;
import ll.formwork.interfaces.Qry;
import ll.formwork.manager.ScreenManager;
import ll.formwork.mvc.model.LuncherImageInfoBean;
import ll.formwork.net.http.imageLoading.FileCache;
import ll.formwork.tcpip.HttpQry;
import ll.formwork.tcpip.LLAsyTask;
import ll.formwork.util.Static;
import ll.formwork.wight.CustomizeToast;
import ll.formwork.wight.IReceiverLocation;

/**
 * 
 * @ClassName: FirstActivity
 * @Description: 首页
 * 
 */
public class FirstActivity extends BaseActivity implements Qry, IReceiverLocation {
	private ImageView luncher_page;// 启动页面
	/**
	 * Static, so other code can read it without a reference to this instance; it is true only
	 * between onResume and onPause.
	 */
	public static boolean isForeground = false;
	private DisplayImageOptions options;// 配置文件
	private TclApplication application;

	private CustomizeToast customizeToast;

	private FileCache fileCache;// 图片缓存
	private ImageView mSplashItem_iv = null;
	private SharedPreferences sp = null;

	private ArrayList<LuncherImageInfoBean> totalArrayList = new ArrayList<LuncherImageInfoBean>();

	private ArrayList<LuncherImageInfoBean> totalLuncherList = new ArrayList<LuncherImageInfoBean>();

	private Vibrator mVibrator01 = null;

	public FirstActivity() {
	}

	@Override
	public void initView() {
		setContentView(R.layout.activity_firsr);
		customizeToast = new CustomizeToast(this);
		luncher_page = (ImageView) this.findViewById(R.id.luncher_page);
		// Memory and disk caching are off, and images decode as RGB_565 with sampled scaling. The
		// hxg_ drawable is shown while loading, for an empty URI and on failure.
		options = new DisplayImageOptions.Builder().cacheInMemory(false).cacheOnDisc(false).imageScaleType(ImageScaleType.IN_SAMPLE_INT)
				.bitmapConfig(Bitmap.Config.RGB_565).showImageOnLoading(R.drawable.hxg_).showImageForEmptyUri(R.drawable.hxg_)
				.showImageOnFail(R.drawable.hxg_).considerExifParams(true).build();
		mImagerLoader.displayImage("", luncher_page, options);

		// What 2 makes MyHandler start MainActivity, so the splash is replaced after 1000 ms.
		myhandler.sendEmptyMessageDelayed(2, 1000);

	}

	/**
	 * Instance fields are built when the activity object is constructed, so both handlers exist
	 * before any lifecycle callback. The delayed switch is sent on myhandler, not on this one.
	 */
	MyHandler handler = new MyHandler();

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	protected void onResume() {
		isForeground = true;
		JPushInterface.onResume(this);
		super.onResume();
	}

	@Override
	protected void onPause() {
		isForeground = false;
		JPushInterface.onPause(this);
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Drops the pending switch if the activity dies within the first second, so StartPage and
		// finish are not called for a destroyed page.
		myhandler.removeMessages(2);
		super.onDestroy();
	}

	MyHandler myhandler = new MyHandler();

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

	}

	@Override
	// 执行网络操作
	public void doQuery() {
		getStartPage();
	}

	@Override
	public void showSuggestMsg() {

	}

	@Override
	public void showResult(int id, Object object) {

	}

	@Override
	public void isSucceed(boolean isSucceed) {

	}

	@Override
	public void receiverLocation(double lat, double lng, String saveLocationAddress) {
	}

	private void setCostomMsg(String string) {

	}

	/**
	 * 
	 * @ClassName: MyHandler
	 * @Description: 延迟执行进入主页面
	 * 
	 */
	class MyHandler extends Handler {
		public MyHandler() {
		}

		public MyHandler(Looper L) {
			super(L);
		}

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 2:
				Intent intent1 = new Intent(FirstActivity.this, MainActivity.class);
				ScreenManager.getScreenManager().StartPage(FirstActivity.this, intent1, false);
				finish();
				break;
			default:
				break;
			}
			super.handleMessage(msg);
		}
	}

	/**
	 * @Method: getStartPage
	 * @Return void
	 * @Description: 获取启动页
	 */
	private void getStartPage() {
		// This activity is both the context and the listener, so the server answer comes back
		// through showResult with id Static.getStartPageCode.
		new LLAsyTask(this, this, true, true).execute(new HttpQry("GET", Static.getStartPageCode, Static.getStartPage + "orginCode=" + Static.ORGINCODE, null));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		Log.d("ljl", "--onKeyDown--" + KeyEvent.KEYCODE_BACK);
		boolean returnValue = false;
		// Back is always consumed, because true is returned. If goBlackPage reports true the
		// splash just finishes; otherwise OnEventExit runs. Every other key goes to the
		// superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			returnValue = true;
			switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				boolean s = ScreenManager.getScreenManager().goBlackPage();
				if (s) {
					finish();
					break;
				}
				OnEventExit();
				break;
			default:
				break;
			}
		} else {
			returnValue = super.onKeyDown(keyCode, event);
		}
		return returnValue;

	}
}
