/*
 * Runs the app's main screen: a five-tab bottom bar, a sliding side menu with account actions, and
 * a fragment container whose home tab is HomeFragment1. onCreate binds the views and click
 * listeners, then calls initView and registers a broadcast receiver that toggles the menu. Each
 * onResume rebuilds the side panel from the login state kept in the base class's preferencesUtil,
 * shows the home fragment and, when logged in, starts a user-info query. The reply comes back
 * through the Qry callback showResult, which wipes the stored session and opens LoginActivity when
 * the server flags the account.
 */
package com.evlenia.cloud.hxjd;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.zhy_slidingmenu.SlidingMenu;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.evlenia.cloud.Fragment.BHDLFragment;
import com.evlenia.cloud.Fragment.HomeFragment;
import com.evlenia.cloud.Fragment.HomeFragment1;
import com.evlenia.cloud.Fragment.JFSCFragment;
import com.evlenia.cloud.Fragment.MSCBFragment;
import com.evlenia.cloud.Fragment.SQFWFragment;

import ll.formwork.interfaces.Qry;
import ll.formwork.manager.ScreenManager;
import ll.formwork.mvc.model.Commonality;
import ll.formwork.tcpip.HttpQry;
import ll.formwork.tcpip.LLAsyTask;
import ll.formwork.util.Static;
import ll.formwork.wight.CustomizeDialog;
import ll.formwork.wight.CustomizeToast;
import ll.formwork.wight.MyLinearLayout;
import ll.formwork.wight.RoundImageView;

public class MainActivity extends BaseActivity implements OnClickListener,
		Qry {

	public static String Home = "appointment";
	public static String Home1 = "appointment1";
	public static String BHDL = "bhdlfragment";
	public static String MSCB = "mscbfragment";
	public static String JFSC = "jfscfragment";
	public static String SQFW = "sqfwfragment";
	private BHDLFragment bhdlfragment;
	private HomeFragment homefragment;
	/**
	 * Home tab fragment. It is re-found in the container by initView after recreation and
	 * otherwise created on first use by onResume or a channel1 click, so null means it has not
	 * been added yet.
	 */
	private HomeFragment1 homefragment1;
	private MSCBFragment mscbfragment;
	private JFSCFragment jfscfragment;

	private SQFWFragment sqfwfragment;
	private ImageView sy_iv, bhdl_iv, mssc_iv, jfsc_iv, sqfw_iv;
	/**
	 * Side menu; opened and closed only by MyBroadcast.
	 */
	private SlidingMenu mMenu;
	private TextView mycenter_log, mycenter_reg,tuichu_bt;
	private LinearLayout isLog_layout, xgmm_ll, xgzl_ll, jfc_ll, wddd_ll,
			mdyhj_ll, gymm_ll, liner_changdu;
	private MyBroadcast reBroadcast1;
	private CustomizeDialog customizeDialog;
	private RoundImageView login_title_iv;
	private TextView name_tv;
	private LinearLayout channel1, channel2, channel3, channel4, channel5;
	private MyLinearLayout mylaout;
	/**
	 * Shared by every avatar load so the same placeholder appears while loading, for an empty
	 * image URI and on failure.
	 */
	private DisplayImageOptions options;
	private ImageView item1, item4;
	private LinearLayout layout_left;
	private TextView item3;
	private LinearLayout layout_right;
	private CustomizeToast customizeToast;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main1);
		// In-sample scaling and RGB_565 lower the avatar's memory use, and the three placeholder
		// calls keep the round image from ever showing blank.
		options = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisc(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
				.bitmapConfig(Bitmap.Config.RGB_565).showImageOnLoading(R.drawable.morentouxiang1)
				.showImageForEmptyUri(R.drawable.morentouxiang1).showImageOnFail(R.drawable.morentouxiang1)
				.build();
		channel1 = (LinearLayout) findViewById(R.id.channel1);
		channel2 = (LinearLayout) findViewById(R.id.channel2);
		channel3 = (LinearLayout) findViewById(R.id.channel3);
		channel4 = (LinearLayout) findViewById(R.id.channel4);
		channel5 = (LinearLayout) findViewById(R.id.channel5);
		channel1.setOnClickListener(this);
		channel2.setOnClickListener(this);
		channel3.setOnClickListener(this);
		channel4.setOnClickListener(this);
		channel5.setOnClickListener(this);

		sy_iv = (ImageView) findViewById(R.id.sy_iv);
		// The home tab starts selected; onResume sets it again every time the screen returns.
		sy_iv.setBackgroundResource(R.drawable.tab_home_pre);
		bhdl_iv = (ImageView) findViewById(R.id.bhdl_iv);
		mssc_iv = (ImageView) findViewById(R.id.mssc_iv);
		jfsc_iv = (ImageView) findViewById(R.id.jfsc_iv);
		sqfw_iv = (ImageView) findViewById(R.id.sqfw_iv);

		mMenu = (SlidingMenu) findViewById(R.id.id_menu);
		mycenter_log = (TextView) findViewById(R.id.mycenter_log);
		mycenter_log.setOnClickListener(this);
		mycenter_reg = (TextView) findViewById(R.id.mycenter_reg);
		mycenter_reg.setOnClickListener(this);
		isLog_layout = (LinearLayout) findViewById(R.id.isLog_layout);
		login_title_iv = (RoundImageView) findViewById(R.id.login_title_iv);
		name_tv = (TextView) findViewById(R.id.name_tv);
		tuichu_bt = (TextView) findViewById(R.id.tuichu_bt);
		tuichu_bt.setOnClickListener(this);
		xgmm_ll = (LinearLayout) findViewById(R.id.xgmm_ll);
		xgmm_ll.setOnClickListener(this);
		xgzl_ll = (LinearLayout) findViewById(R.id.xgzl_ll);
		xgzl_ll.setOnClickListener(this);
		jfc_ll = (LinearLayout) findViewById(R.id.jfc_ll);
		jfc_ll.setOnClickListener(this);
		wddd_ll = (LinearLayout) findViewById(R.id.wddd_ll);
		wddd_ll.setOnClickListener(this);
		mdyhj_ll = (LinearLayout) findViewById(R.id.mdyhj_ll);
		mdyhj_ll.setOnClickListener(this);
		gymm_ll = (LinearLayout) findViewById(R.id.gymm_ll);
		gymm_ll.setOnClickListener(this);

		// The receiver is registered after mMenu is bound because MyBroadcast calls mMenu.toggle()
		// directly.
		initView();
		regiestReceiver1();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The stored login flag decides the side panel. When logged in it shows the avatar,
		// nickname and logout button and hides the login/register layout; when logged out it shows
		// the avatar and the login/register layout and clears the nickname.
		if (preferencesUtil.getIsLog()) {

			login_title_iv.setVisibility(View.VISIBLE);
			name_tv.setVisibility(View.VISIBLE);
			tuichu_bt.setVisibility(View.VISIBLE);
			isLog_layout.setVisibility(View.GONE);
			name_tv.setText(preferencesUtil.getNike());

		} else {

			login_title_iv.setVisibility(View.VISIBLE);
			name_tv.setVisibility(View.GONE);
			tuichu_bt.setVisibility(View.GONE);
			isLog_layout.setVisibility(View.VISIBLE);
			name_tv.setText("");

		}
		// The avatar is reloaded on every resume, so a picture changed in another activity shows
		// here on return.
		mImagerLoader.displayImage(preferencesUtil.getUserImg(),login_title_iv, options);
		// Clearing all five icons and then marking home undoes the highlight that channels 2 to 5
		// set before leaving for AboutActivity.
		setbuttom();
		sy_iv.setBackgroundResource(R.drawable.tab_home_pre);
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction transaction = fm.beginTransaction();
		// Adds the home fragment the first time and only shows it afterwards.
		// commitAllowingStateLoss lets this commit run even when the activity state has already
		// been saved.
		if (homefragment1 == null) {
			homefragment1 = new HomeFragment1();
			transaction.add(R.id.fragment, homefragment1);
		} else {
			transaction.show(homefragment1);
		}
		transaction.commitAllowingStateLoss();
		// The user-info refresh runs only for a logged-in user, and its reply is routed to
		// showResult.
		if (preferencesUtil.getIsLog()) {
			getinfodata();

		}

	}

	/**
	 * Sends a GET whose query string carries orginCode, the stored phone, the value from getSBKH
	 * as token, and an empty loginTime. Static.userInfoCodeCode is the request code that
	 * showResult matches on.
	 */
	private void getinfodata() {
		LLAsyTask infoTask1 = new LLAsyTask(MainActivity.this,
				MainActivity.this, false, false);
		infoTask1
				.execute(new HttpQry(
						"GET",
						Static.userInfoCodeCode,
						Static.userInfoCode
								+ "orginCode="
								+ Static.ORGINCODE
								+ "&phone="
								+ preferencesUtil.getPhone()
								+ "&token="
								+ preferencesUtil.getSBKH()
								+ "&loginTime=", null));
	}

	@Override
	public void initView() {
		customizeToast = new CustomizeToast(this);
		homefragment = new HomeFragment();
		FragmentManager fm = getSupportFragmentManager();
		// After a recreation the manager already holds the home fragment it restored.
		homefragment1 = (HomeFragment1) fm.findFragmentById(R.id.fragment);
		FragmentTransaction transaction = fm.beginTransaction();
		hide(transaction);
	}

	/**
	 * Swaps the container's content for fg and commits at once. A plain commit throws
	 * IllegalStateException if it runs after the activity has saved its state.
	 */
	private void replaceFragment1(FragmentTransaction transaction, Fragment fg) {
		transaction.replace(R.id.fragment, fg);
		transaction.commit();
	}

	// 只将用到的Fragment hide
	private void hide(FragmentTransaction transaction) {

		// Each fragment is hidden only if it exists, because hiding a null fragment would fail.
		if (homefragment1 != null) {
			transaction.hide(homefragment1);
		}
		if (bhdlfragment != null) {
			transaction.hide(bhdlfragment);
		}
	}

	/**
	 * Hides every tab fragment that exists so channel1 can then show only the home fragment;
	 * fragments never created are skipped by the null checks.
	 */
	private void hidefragment(FragmentTransaction transaction) {
		if (homefragment1 != null) {
			transaction.hide(homefragment1);
		}
		if (bhdlfragment != null) {
			transaction.hide(bhdlfragment);
		}
		if (mscbfragment != null) {
			transaction.hide(mscbfragment);
		}
		if (jfscfragment != null) {
			transaction.hide(jfscfragment);
		}
		if (mscbfragment != null) {
			transaction.hide(mscbfragment);
		}
		if (sqfwfragment != null) {
			transaction.hide(sqfwfragment);
		}

	}

	@Override
	public void onClick(View v) {
		// One transaction is opened for each click and committed at the end of every branch. Only
		// the channel1 branch adds operations to it; for the other branches the commit is empty.
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction transaction = fm.beginTransaction();
		Intent intent = null;
		switch (v.getId()) {
		
		// Logout goes through a confirmation dialog instead of clearing the session at once.
		case R.id.tuichu_bt:
			showDialog();
			break;
		case R.id.mycenter_log:
			intent = new Intent(MainActivity.this, LoginActivity.class);
			ScreenManager.getScreenManager()
					.StartPage(MainActivity.this, intent, true);
			break;
		case R.id.mycenter_reg:
			intent = new Intent(MainActivity.this, RegisterActivity.class);
			ScreenManager.getScreenManager()
					.StartPage(MainActivity.this, intent, true);
			break;
		// The points card, coupons, orders, profile and password items all need a login and send a
		// logged-out user to LoginActivity. The three web pages build their URL from orginCode,
		// start=0 and the stored log id as yhlsh, and pass it with a title and the "get" style to
		// AboutActivity.
		case R.id.jfc_ll:
			if (preferencesUtil.getIsLog()) {
				intent = new Intent(MainActivity.this, AboutActivity.class);
				intent.putExtra(
						"Payurl",
						Static.getURL(Static.sqfw + "orginCode="
								+ Static.ORGINCODE + "&start=0" + "&yhlsh="
								+ preferencesUtil.getLogId()));
				intent.putExtra("title", "我的积分卡");
				intent.putExtra("style", "get");
				ScreenManager.getScreenManager().StartPage(MainActivity.this,
						intent, true);
			} else {
				intent = new Intent(MainActivity.this, LoginActivity.class);
				ScreenManager.getScreenManager()
						.StartPage(MainActivity.this, intent, true);
			}
			break;
		case R.id.mdyhj_ll:
			if (preferencesUtil.getIsLog()) {
				intent = new Intent(MainActivity.this, AboutActivity.class);
				intent.putExtra(
						"Payurl",
						Static.getURL(Static.wdyhq + "orginCode="
								+ Static.ORGINCODE + "&start=0" + "&yhlsh="
								+ preferencesUtil.getLogId()));
				intent.putExtra("title", "我的优惠券");
				intent.putExtra("style", "get");
				ScreenManager.getScreenManager().StartPage(MainActivity.this,
						intent, true);
			} else {
				intent = new Intent(MainActivity.this, LoginActivity.class);
				ScreenManager.getScreenManager()
						.StartPage(MainActivity.this, intent, true);
			}
			break;
		case R.id.wddd_ll:
			if (preferencesUtil.getIsLog()) {
				intent = new Intent(MainActivity.this, AboutActivity.class);
				intent.putExtra(
						"Payurl",
						Static.getURL(Static.wddd + "orginCode="
								+ Static.ORGINCODE + "&start=0" + "&yhlsh="
								+ preferencesUtil.getLogId()));
				intent.putExtra("title", "我的订单");
				intent.putExtra("style", "get");
				ScreenManager.getScreenManager().StartPage(MainActivity.this,
						intent, true);
			} else {
				intent = new Intent(MainActivity.this, LoginActivity.class);
				ScreenManager.getScreenManager()
						.StartPage(MainActivity.this, intent, true);
			}
			break;
		case R.id.xgzl_ll:
			if (preferencesUtil.getIsLog()) {
				intent = new Intent(MainActivity.this,
						ModifyingDataActivity.class);
				ScreenManager.getScreenManager()
						.StartPage(MainActivity.this, intent, true);
			} else {
				intent = new Intent(MainActivity.this, LoginActivity.class);
				ScreenManager.getScreenManager()
						.StartPage(MainActivity.this, intent, true);
			}
			break;
		case R.id.xgmm_ll:
			if (preferencesUtil.getIsLog()) {
				intent = new Intent(MainActivity.this, CenterPassActivity.class);
				ScreenManager.getScreenManager()
						.StartPage(MainActivity.this, intent, true);
			} else {
				intent = new Intent(MainActivity.this, LoginActivity.class);
				ScreenManager.getScreenManager()
						.StartPage(MainActivity.this, intent, true);
			}
			break;
		// "About us" needs no login, so its URL carries only orginCode.
		case R.id.gymm_ll:
			intent = new Intent(MainActivity.this, AboutActivity.class);
			intent.putExtra("Payurl",
					Static.getURL(Static.gymm + "orginCode=" + Static.ORGINCODE));
			intent.putExtra("title", "关于我们");
			intent.putExtra("style", "get");
			ScreenManager.getScreenManager().StartPage(MainActivity.this,
					intent, true);
			break;
		// channel1 is the only tab that switches content in place: it resets the icons, marks
		// home, hides all tab fragments and then adds or shows the home fragment in this click's
		// transaction.
		case R.id.channel1:
			setbuttom();
			sy_iv.setBackgroundResource(R.drawable.tab_home_pre);
			hidefragment(transaction);
			if (homefragment1 == null) {
				homefragment1 = new HomeFragment1();
				transaction.add(R.id.fragment, homefragment1);
			} else {
				transaction.show(homefragment1);
			}
			break;
		// Channels 2 to 5 do not touch fragments. A logged-in user gets that tab's icon marked and
		// its page opened in AboutActivity; the mark stays until onResume resets the bar to home.
		case R.id.channel2:
			if (preferencesUtil.getIsLog()) {
				setbuttom();
				bhdl_iv.setBackgroundResource(R.drawable.tab_commodity_pre);

				intent = new Intent(MainActivity.this, AboutActivity.class);
				intent.putExtra(
						"Payurl",
						Static.getURL(Static.bhdl + "orginCode="
								+ Static.ORGINCODE + "&start=0" + "&yhlsh="
								+ preferencesUtil.getLogId()));
				intent.putExtra("title", "百货大楼");
				intent.putExtra("style", "get");
				ScreenManager.getScreenManager().StartPage(MainActivity.this,
						intent, true);

			} else {
				intent = new Intent(MainActivity.this, LoginActivity.class);
				ScreenManager.getScreenManager()
						.StartPage(MainActivity.this, intent, true);
			}
			break;
		case R.id.channel3:

			if (preferencesUtil.getIsLog()) {
				setbuttom();
				mssc_iv.setBackgroundResource(R.drawable.tab_cate_pre);

				intent = new Intent(MainActivity.this, AboutActivity.class);
				intent.putExtra(
						"Payurl",
						Static.getURL(Static.mscb + "orginCode="
								+ Static.ORGINCODE + "&start=0" + "&yhlsh="
								+ preferencesUtil.getLogId()));
				intent.putExtra("title", "美食城堡");
				intent.putExtra("style", "get");
				ScreenManager.getScreenManager().StartPage(MainActivity.this,
						intent, true);

			} else {
				intent = new Intent(MainActivity.this, LoginActivity.class);
				ScreenManager.getScreenManager()
						.StartPage(MainActivity.this, intent, true);
			}

			break;
		case R.id.channel4:

			if (preferencesUtil.getIsLog()) {
				setbuttom();
				jfsc_iv.setBackgroundResource(R.drawable.tab_integration_pre);

				intent = new Intent(MainActivity.this, AboutActivity.class);
				// Unlike the other channels, this URL gets no query parameters and the page is
				// opened in "post" style.
				intent.putExtra("Payurl", Static.getURL(Static.jfsc));
				intent.putExtra("title", "积分商城");
				intent.putExtra("style", "post");
				ScreenManager.getScreenManager().StartPage(MainActivity.this,
						intent, true);

			} else {
				intent = new Intent(MainActivity.this, LoginActivity.class);
				ScreenManager.getScreenManager()
						.StartPage(MainActivity.this, intent, true);
			}

			break;
		case R.id.channel5:

			if (preferencesUtil.getIsLog()) {
				setbuttom();
				sqfw_iv.setBackgroundResource(R.drawable.tab_service_pre);

				intent = new Intent(MainActivity.this, AboutActivity.class);
				intent.putExtra(
						"Payurl",
						Static.getURL(Static.sq + "orginCode="
								+ Static.ORGINCODE + "&start=0" + "&yhlsh="
								+ preferencesUtil.getLogId()));
				intent.putExtra("title", "社区服务");
				intent.putExtra("style", "get");
				ScreenManager.getScreenManager().StartPage(MainActivity.this,
						intent, true);

			} else {
				intent = new Intent(MainActivity.this, LoginActivity.class);
				ScreenManager.getScreenManager()
						.StartPage(MainActivity.this, intent, true);
			}

			break;
		default:
			break;

		}
		// The commit sits outside the switch so channel1's hide/add/show steps take effect; the
		// other branches commit an empty transaction.
		transaction.commit();

	}

	/**
	 * Resets all five tab icons to their unselected drawables. Callers then set one icon to its
	 * selected drawable, so exactly one tab appears active.
	 */
	private void setbuttom() {
		sy_iv.setBackgroundResource(R.drawable.tab_home);
		bhdl_iv.setBackgroundResource(R.drawable.tab_commodity);
		mssc_iv.setBackgroundResource(R.drawable.tab_cate);
		jfsc_iv.setBackgroundResource(R.drawable.tab_integration);
		sqfw_iv.setBackgroundResource(R.drawable.tab_service);
	}

	/**
	 * Listens for the "com.test.broadcast.item3" action. The receiver is kept in reBroadcast1 so
	 * onDestroy can unregister the same instance.
	 */
	private void regiestReceiver1() {
		reBroadcast1 = new MyBroadcast();
		IntentFilter intentFilter = new IntentFilter(
				"com.test.broadcast.item3");
		registerReceiver(reBroadcast1, intentFilter);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// The null check covers a destroy that happens before regiestReceiver1 has run.
		if (reBroadcast1 != null) {
			unregisterReceiver(reBroadcast1);
		}

	}

	/**
	 * Any broadcast that matches the filter flips the sliding menu between open and closed.
	 */
	class MyBroadcast extends BroadcastReceiver {

		@Override
		public void onReceive(Context arg0, Intent arg1) {
			Log.d("ljl", "---------MyBroadcast----");
			mMenu.toggle();
		}

	}

	/**
	 * The left button confirms logout. It clears the login flag and the stored profile fields,
	 * asks ScreenManager to clear activities, then reloads the avatar from the just-cleared image
	 * preference and switches the side panel to its logged-out layout. The right button only
	 * closes the dialog.
	 */
	private void showDialog() {
		customizeDialog = new CustomizeDialog(this);
		customizeDialog.setMessage("您是否要注销此账户?");
		customizeDialog.setLeftButton(R.string.common_ok_zx, new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// The static flag and the stored preference are both cleared so that code reading
				// either one sees the user as logged out.
				Static.isLog = false;
				preferencesUtil.setIsLog(false);
				preferencesUtil.setUserId("");
				preferencesUtil.setLogId("");
				preferencesUtil.setNike("");
				preferencesUtil.setUserImg("");
				preferencesUtil.setPhone("");
				preferencesUtil.setAddress("");
				preferencesUtil.setWphone("");
				preferencesUtil.setTime("");
				preferencesUtil.setISHXUSER("");
				preferencesUtil.setsignnum("");
				preferencesUtil.setsigntime("");
				ScreenManager.getScreenManager().clearAllActivity();
				mImagerLoader.displayImage(preferencesUtil.getUserImg(),login_title_iv, options);
				login_title_iv.setVisibility(View.VISIBLE);
                name_tv.setVisibility(View.GONE);
                tuichu_bt.setVisibility(View.GONE);
                isLog_layout.setVisibility(View.VISIBLE);
                name_tv.setText("");
			
			customizeDialog.dismiss();
			}
		});
		customizeDialog.setRightButton(R.string.common_cancel_zx, new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				customizeDialog.dismiss();
			}
		});
		customizeDialog.FullWithCostomizeShow();
	}

	@Override
	public void doQuery() {

	}

	@Override
	public void showSuggestMsg() {
	}

	@Override
	public void isSucceed(boolean isSucceed) {
	}

	@Override
	public void showResult(int query, Object obj) {

		if (query == Static.userInfoCodeCode) {
			// The cast passes a null obj through, and the next line checks for it; an object of
			// another type would throw ClassCastException here.
			Commonality common1 = (Commonality) obj;
			if (common1 != null && "ok".equals(common1.getCode())) {
				String pre_1 = common1.getPre_1();

				if ("1".equals(pre_1)) {
					Static.isLog = false;
					preferencesUtil.setIsLog(false);
					preferencesUtil.setUserId("");
					preferencesUtil.setLogId("");
					preferencesUtil.setNike("");
					preferencesUtil.setUserImg("");
					preferencesUtil.setPhone("");
					preferencesUtil.setAddress("");
					preferencesUtil.setWphone("");

					preferencesUtil.setWphone("");
					preferencesUtil.setTime("");
					preferencesUtil.setPasswordId("");
					preferencesUtil.setISHXUSER("");
					preferencesUtil.setSex("");
					preferencesUtil.setSBKH("");					
					Intent intent = new Intent(MainActivity.this,
							LoginActivity.class);
					ScreenManager.getScreenManager().StartPage(
							MainActivity.this, intent, true);

				}

			}
		}
	}

}
