/*
 * Builds a home screen from a single index-page request: onCreateView finds the views and sends a
 * GET through LLAsyTask, and the reply arrives in showResult, which acts only on the matching
 * request code and an "ok" status. From the reply it starts an endlessly looping banner gallery
 * that a Handler advances every five seconds, refreshes a rolling news view through the shared
 * DataList, loads two fixed images, and for each of five sections copies the returned items into a
 * field list and binds a newly built grid adapter. Building MyBHDladapter also configures the
 * shared ImageLoader and sets the options and options2 values used by the gallery, the two fixed
 * images and the bhdl grid. Two title buttons either start a capture activity for a result or send
 * a broadcast.
 */
package com.evlenia.cloud.Fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.qr_codescan.MipcaActivityCapture;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.evlenia.cloud.hxjd.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import ll.formwork.adapter.GridviewAdapter;
import ll.formwork.interfaces.Qry;
import ll.formwork.mvc.model.Commonality;
import ll.formwork.mvc.model.CommunityFWList;
import ll.formwork.mvc.model.PeopleInfoBean;
import ll.formwork.tcpip.HttpQry;
import ll.formwork.tcpip.LLAsyTask;
import ll.formwork.util.DataList;
import ll.formwork.util.SharedPreferencesUtil;
import ll.formwork.util.Static;
import ll.formwork.wight.FlowIndicator;
import ll.formwork.wight.GuideGallery;
import ll.formwork.wight.MyGridView;
import ll.formwork.wight.MyJazzyViewPager;
import ll.formwork.wight.NewsRollingView;

/**
 * Implements Qry so that LLAsyTask can call doQuery and showResult on this fragment, and
 * implements the flipper and click listener interfaces for the rolling view and the title buttons.
 */
public class SQFWFragment extends BaseFragment implements Qry,
		NewsRollingView.OnFlipperClickListener, View.OnClickListener {

	// 轮询
	private NewsRollingView NewsRollingView1;
	/**
	 * Set in onAttach and used afterwards for inflating, building adapters, starting the request
	 * and sending broadcasts.
	 */
	private Activity context;
	private View view;

	/**
	 * Stays null until a reply carries banner titles, which is why onDestroyView checks it before
	 * removing messages.
	 */
	private Handler mHandler = null;
	private GuideGallery mGallery;
	private FlowIndicator mMyView;
	private final static int MSG_CHANGE_PHOTO = 1;

	private ImageView item4;
	private ImageView item1;
	private TextView item2;
	private Button item3;
	/**
	 * Each of these holds the last reply's items for one section, and the matching datalist field
	 * below is the copy that the section's adapter reads.
	 */
	private List<CommunityFWList> lists = new ArrayList<CommunityFWList>();
	private List<CommunityFWList> bhdllists = new ArrayList<CommunityFWList>();
	private List<CommunityFWList> mscblists = new ArrayList<CommunityFWList>();
	private List<CommunityFWList> jfsclists = new ArrayList<CommunityFWList>();
	private List<CommunityFWList> sqfwlists = new ArrayList<CommunityFWList>();
	private List<PeopleInfoBean> peoplelists = new ArrayList<PeopleInfoBean>();

	private List<GridView> list = new ArrayList<GridView>();
	private List<GridView> bhdllist = new ArrayList<GridView>();
	private List<GridView> mscblist = new ArrayList<GridView>();
	private List<GridView> jfsclist = new ArrayList<GridView>();
	private List<GridView> sqfwlist = new ArrayList<GridView>();
	private ImageView hd_iv1;
	private ImageView hd_iv2;
	private Commonality commonality;
	private GridView gridViewwy;
	private GridviewAdapter adapterwuye;
	private GridviewAdapter mscbadapter;
	private GridviewAdapter jfscadapter;
	private GridviewAdapter sqfwadapter;
	/**
	 * Passed to each GridviewAdapter as its page size.
	 */
	private int pagesize = 3;
	private List<CommunityFWList> datalist = new ArrayList<CommunityFWList>();
	private List<CommunityFWList> bhdldatalist = new ArrayList<CommunityFWList>();
	private List<CommunityFWList> mscbdatalist = new ArrayList<CommunityFWList>();
	private List<CommunityFWList> jfscdatalist = new ArrayList<CommunityFWList>();
	private List<CommunityFWList> sqfwdatalist = new ArrayList<CommunityFWList>();

	private MyGridView jpts_gv;
	private MyGridView bhdl_gv;
	private MyGridView mscb_gv;
	private MyGridView jfsc_gv;
	private MyGridView sqfw_gv;
	private MyJazzyViewPager viewPager_jpts;
	private MyJazzyViewPager viewpager_bhdl;
	private MyJazzyViewPager viewpager_mscb;
	private MyJazzyViewPager viewpager_jfsc;
	private MyJazzyViewPager viewpager_sqfw;
	private GridView bhdlgridView;
	private GridView sqfwgridView;
	private GridView mscbgridView;
	private LinearLayout layout_sqfw;
	private LinearLayout layout_mscb;
	private LinearLayout layout_bhdl;
	private LinearLayout layout_jfsc;
	private LinearLayout layout_jpts;
	private GridView jfscgridView;
	private MyBHDladapter bhdladapter;

	// 异步加载图片
	protected ImageLoader mImagerLoader = ImageLoader.getInstance();
	/**
	 * Same settings as options except for the jxjd placeholder, and only the bhdl grid uses it.
	 */
	private DisplayImageOptions options2;
	/**
	 * Disc cache folder "liul/imgCache" under the app's own cache directory, set when a
	 * MyBHDladapter is built.
	 */
	private File cacheDir;

	@Override
	public void onAttach(Activity activity) {
		// Kept so that onCreateView and the adapters have a Context from the moment the view is
		// created.
		context = activity;
		super.onAttach(activity);
	}

	@SuppressWarnings("deprecation")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		preferencesUtil = new SharedPreferencesUtil(context);
		// The layout is inflated without a parent, so the root view gets its layout parameters
		// from the container it is later added to.
		view = LayoutInflater.from(context).inflate(R.layout.home_fragment1,
				null);
		initview();
		settitle();
		return view;
	}

	/**
	 * Delay in milliseconds between automatic banner advances, and also before the first one.
	 */
	private static final int PHOTO_CHANGE_TIME = 5000;

	// 标题
	private void settitle() {
		item4 = (ImageView) view.findViewById(R.id.item4);
		item4.setOnClickListener(this);
		item1 = (ImageView) view.findViewById(R.id.item1);
		item1.setOnClickListener(this);

	}

	private void initview() {
		NewsRollingView1 = (NewsRollingView) view
				.findViewById(R.id.NewsRollingView1);
		hd_iv1 = (ImageView) view.findViewById(R.id.hd_iv1);
		hd_iv2 = (ImageView) view.findViewById(R.id.hd_iv2);
		init_jpts();
		init_bhdl();
		init_mscb();
		init_jfsc();
		init_sqfw();
		// The request is sent only after every section grid has been looked up, because showResult
		// binds adapters to those fields.
		doQuery();
	}

	@Override
	public void doQuery() {
		getfirstdata();
	}

	@Override
	public void showSuggestMsg() {

	}

	@Override
	public void isSucceed(boolean isSucceed) {

	}

	@Override
	public void showResult(int requestCode, Object requestResult) {
		// Replies to any other request code are ignored, as are null replies and replies whose
		// code is not "ok".
		if (requestCode == Static.getHxjd_indexPageCode) {
			Commonality commonality = (Commonality) requestResult;
			if (commonality != null && "ok".equals(commonality.getCode())) {
				if (commonality.getImageTitles() != null && commonality.getImageTitles().size() > 0) {
					// Stored in the field because initFocus and the gallery's selection listener
					// read the titles from it.
					this.commonality = commonality;
					initFocus();
				}
				if (commonality.getPeopleInfoBeanlist() != null) {
					DataList.initPeopleInfoBean();
					DataList.setPeopleInfoBean(commonality
							.getPeopleInfoBeanlist());
					// Runs after the shared DataList people list has been reset and refilled, so
					// the rolling view picks up this reply.
					NewsRollingView1.handlerInfo1();
				}
				// Each list is emptied before it is filled, so a recreated view, which queries
				// again, shows each item once.
				if (commonality.getJptslist() != null) {
					lists.clear();
					int listsize = commonality.getJptslist().size();
					for (int i = 0; i < listsize; i++) {
						lists.add(commonality.getJptslist().get(i));
					}
					init_jptsdata();
				}

				// Reads entries 0 and 1, so the two images are filled only when the list has both.
				if (commonality.getHdlist() != null && commonality.getHdlist().size() > 1) {
					mImagerLoader.displayImage(commonality.getHdlist().get(0)
							.getPpic(), hd_iv1, options);
					mImagerLoader.displayImage(commonality.getHdlist().get(1)
							.getPpic(), hd_iv2, options);
				}
				if (commonality.getBhdllist() != null) {
					bhdllists.clear();
					int listsize = commonality.getBhdllist().size();
					for (int i = 0; i < listsize; i++) {
						bhdllists.add(commonality.getBhdllist().get(i));
					}
					init_bhdldata();
				}
				if (commonality.getMscblist() != null) {
					mscblists.clear();
					int listsize = commonality.getMscblist().size();
					for (int i = 0; i < listsize; i++) {
						mscblists.add(commonality.getMscblist().get(i));
					}
					init_mscbdata();
				}
				if (commonality.getJfsclist() != null) {
					jfsclists.clear();
					int listsize = commonality.getJfsclist().size();
					for (int i = 0; i < listsize; i++) {
						jfsclists.add(commonality.getJfsclist().get(i));
					}
					init_jsfcdata();
				}
				if (commonality.getSqfwlist() != null) {
					sqfwlists.clear();
					int listsize = commonality.getSqfwlist().size();
					for (int i = 0; i < listsize; i++) {
						sqfwlists.add(commonality.getSqfwlist().get(i));
					}
					init_sqfwdata();
				}
			}
		}

	}

	@SuppressLint("HandlerLeak")
	private void initFocus() {
		mGallery = (GuideGallery) view.findViewById(R.id.home_gallery);
		mGallery.setVisibility(View.VISIBLE);
		// The gallery and the indicator are both sized by the real number of titles, even though
		// the adapter reports an unbounded count.
		mGallery.setSize(commonality.getImageTitles().size());
		mMyView = (FlowIndicator) view.findViewById(R.id.myView);
		mMyView.setVisibility(View.VISIBLE);

		// 定时切换轮播图
		mHandler = new Handler() {
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch (msg.what) {
				case MSG_CHANGE_PHOTO:
					System.out.println("1");
					mGallery.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
					mHandler.sendEmptyMessageDelayed(MSG_CHANGE_PHOTO,
							PHOTO_CHANGE_TIME);
					break;
				default:
					break;
				}
			}
		};

		// Given the same reply object, so the gallery shows the titles stored above.
		GalleryAdapter mGalleryAdapter = new GalleryAdapter(context, commonality);

		mMyView.setCount(commonality.getImageTitles().size());
		// Starts the loop, and the first advance comes after PHOTO_CHANGE_TIME.
		mHandler.sendEmptyMessageDelayed(MSG_CHANGE_PHOTO, PHOTO_CHANGE_TIME);
		mGallery.setAdapter(mGalleryAdapter);
		mGallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				// Gallery positions run far past the title count, so they are reduced modulo that
				// count; with 3 titles, position 7 selects indicator dot 1.
				mMyView.setSeletion(arg2 % (commonality.getImageTitles().size()));
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}

		});
		mGallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {

			}
		});
	}

	private void init_jpts() {
		jpts_gv = (MyGridView) view.findViewById(R.id.jpts_gv);

	}

	private void init_bhdl() {
		bhdl_gv = (MyGridView) view.findViewById(R.id.bhdl_gv);
	}

	private void init_mscb() {
		mscb_gv = (MyGridView) view.findViewById(R.id.mscb_gv);
	}

	private void init_jfsc() {
		jfsc_gv = (MyGridView) view.findViewById(R.id.jfsc_gv);

	}

	private void init_sqfw() {
		sqfw_gv = (MyGridView) view.findViewById(R.id.sqfw_gv);
	}

	private void init_jptsdata() {

		// A fresh adapter is built on every reply, and datalist is rebuilt from lists before
		// setData receives it.
		adapterwuye = new GridviewAdapter(context);
		datalist.clear();
		for (int i = 0; i < lists.size(); i++) {
			datalist.add(lists.get(i));
		}

		// 设置适配器数据
		adapterwuye.setData(datalist);

		adapterwuye.setPageSize(pagesize);
		adapterwuye.getPageCount();

		jpts_gv.setAdapter(adapterwuye);

	}

	/**
	 * This adapter takes no data list of its own and reads bhdldatalist directly, so that list is
	 * refilled before setAdapter. Building the adapter is also what initializes ImageLoader and
	 * both option sets.
	 */
	private void init_bhdldata() {

		bhdladapter = new MyBHDladapter(context);
		bhdldatalist.clear();
		for (int i = 0; i < bhdllists.size(); i++) {
			bhdldatalist.add(bhdllists.get(i));
		}
		bhdl_gv.setAdapter(bhdladapter);
	}

	private void init_mscbdata() {
		mscbadapter = new GridviewAdapter(context);
		mscbdatalist.clear();
		for (int i = 0; i < mscblists.size(); i++) {
			mscbdatalist.add(mscblists.get(i));
		}
		// 设置适配器数据
		mscbadapter.setData(mscbdatalist);

		mscbadapter.setPageSize(pagesize);

		mscb_gv.setAdapter(mscbadapter);
		mscbadapter.getPageCount();
	}

	private void init_jsfcdata() {
		jfscadapter = new GridviewAdapter(context);
		jfscdatalist.clear();
		for (int i = 0; i < jfsclists.size(); i++) {
			jfscdatalist.add(jfsclists.get(i));
		}
		// 设置适配器数据
		jfscadapter.setData(jfscdatalist);

		jfscadapter.setPageSize(pagesize);

		jfscadapter.getPageCount();

		jfsc_gv.setAdapter(jfscadapter);
	}

	private void init_sqfwdata() {

		sqfwadapter = new GridviewAdapter(context);
		sqfwdatalist.clear();
		for (int i = 0; i < sqfwlists.size(); i++) {
			sqfwdatalist.add(sqfwlists.get(i));
		}

		// 设置适配器数据
		sqfwadapter.setData(sqfwdatalist);

		sqfwadapter.setPageSize(pagesize);

		sqfwadapter.getPageCount();

		sqfw_gv.setAdapter(sqfwadapter);
	}

	/**
	 * The result comes back to showResult under Static.getHxjd_indexPageCode, and orginCode is
	 * appended to the index-page address as a query parameter.
	 */
	private void getfirstdata() {
		LLAsyTask task = new LLAsyTask(context, this, false, false);
		task.execute(new HttpQry("GET", Static.getHxjd_indexPageCode,
				Static.getHxjd_indexPage + "&orginCode=" + Static.ORGINCODE,
				null));
	}

	@Override
	public void onFlipperClick(int data, int type) {

	}

	/**
	 * Feeds the banner gallery with an effectively endless sequence that cycles through the
	 * reply's image titles.
	 */
	class GalleryAdapter extends BaseAdapter {

		LinearLayout.LayoutParams params;
		private Context mContext;
		private Commonality commonality;

		public GalleryAdapter(Context cnt, Commonality commonality) {
			mContext = cnt;
			this.commonality = commonality;
		}

		// 无限循环轮播
		@Override
		public int getCount() {
			// Reports the largest int so the gallery can keep moving right. getView maps each
			// position back into the real title range.
			return Integer.MAX_VALUE;
		}

		@Override
		public Object getItem(int position) {
			return commonality.getImageTitles().get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View view, ViewGroup arg2) {
			ViewHolderFocus holder = null;
			if (view == null) {
				holder = new ViewHolderFocus();
				view = LayoutInflater.from(mContext).inflate(
						R.layout.focus_gallery_item, null);
				holder.imageView = (ImageView) view
						.findViewById(R.id.home_img);
				view.setTag(holder);
			} else {
				holder = (ViewHolderFocus) view.getTag();
			}
			// Each banner is as wide as Static.windos_With_ and 44 percent as tall; a width of
			// 1080 gives a height of 475 after the int cast drops the fraction.
			params = new LinearLayout.LayoutParams(Static.windos_With_,
					(int) (Static.windos_With_ * 0.44));
			mImagerLoader
					.displayImage(
							commonality
									.getImageTitles()
									.get(position % commonality.getImageTitles().size())
									.getPpic(), holder.imageView, options);
			holder.imageView.setLayoutParams(params);
			return view;
		}
	}

	private class MyBHDladapter extends BaseAdapter {

		/**
		 * Each time it is built, it writes the fragment's cacheDir, options and options2 and
		 * reinitializes the shared ImageLoader with this configuration.
		 */
		public MyBHDladapter(Context context) {
			// 初始化异步加载类
			cacheDir = StorageUtils.getOwnCacheDirectory(context,
					"liul/imgCache");
			// Create global configuration and initialize ImageLoader with this
			// configuration
			ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
					context)
					// 内存缓存中每张图片的最大宽高
					.memoryCacheExtraOptions(480, 800)

					.threadPoolSize(3) // 线程池内加载的数量
					.threadPriority(Thread.NORM_PRIORITY - 2)
					.denyCacheImageMultipleSizesInMemory()
					.memoryCache(new UsingFreqLimitedMemoryCache(2 * 1024 * 1024)) // 你可以通过自己的内存缓存实现
					.memoryCacheSize(2 * 1024 * 1024)
					.discCache(new UnlimitedDiscCache(cacheDir))
					.discCacheFileCount(1000) // 缓存的文件数量
					.defaultDisplayImageOptions(
							DisplayImageOptions.createSimple()).writeDebugLogs() // 打印debug信息
					.build();

			mImagerLoader.init(config);

			// Shows the loading drawable while an image loads, when its URI is empty and when
			// loading fails; RGB_565 uses 2 bytes per pixel instead of the 4 used by ARGB_8888.
			options = new DisplayImageOptions.Builder()
					.cacheInMemory(true)// 缓存至内存中
					.cacheOnDisc(true)// 缓存至sdcard
					.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
					.bitmapConfig(Bitmap.Config.RGB_565)
					.showImageOnLoading(R.drawable.loading)// 加载等待时显示的图片
					.showImageForEmptyUri(R.drawable.loading)// URI为空时显示的图片
					.showImageOnFail(R.drawable.loading)// 加载失败时显示的图片
					.build();

			options2 = new DisplayImageOptions.Builder().cacheInMemory(true)// 缓存至内存中
					.cacheOnDisc(true)// 缓存至sdcard
					.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
					.bitmapConfig(Bitmap.Config.RGB_565)
					.showImageOnLoading(R.drawable.jxjd)// 加载等待时显示的图片
					.showImageForEmptyUri(R.drawable.jxjd)// URI为空时显示的图片
					.showImageOnFail(R.drawable.jxjd)// 加载失败时显示的图片
					.build();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// Reuses a recycled row when there is one, so the wuye_item layout is inflated only
			// for new rows.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(context).inflate(
						R.layout.wuye_item, null);
				holder.imageview = (ImageView) convertView
						.findViewById(R.id.imageview);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			Log.d("lll",
					"----\ufffd\ufffd\ufffd\ufffd\u037c\u01ac----"
							+ bhdldatalist.get(position).getPurl());
			// Each cell loads the purl of its item with options2, whereas the gallery and the two
			// fixed images use ppic.
			mImagerLoader.displayImage(bhdldatalist.get(position).getPurl(),
					holder.imageview, options2);

			return convertView;
		}

		@Override
		public int getCount() {
			// The count follows bhdldatalist, so an empty bhdl reply leaves the grid with no
			// cells.
			return bhdldatalist.size();
		}

		@Override
		public Object getItem(int position) {
			return bhdldatalist.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

	}

	/**
	 * Caches each row's image view in its tag so that recycled rows skip findViewById.
	 */
	public class ViewHolder {
		private ImageView imageview;
	}

	private class ViewHolderFocus {
		ImageView imageView;
	}

	/**
	 * Passed to startActivityForResult and matched again in onActivityResult.
	 */
	private static final int SCANNIN_GREQUEST_CODE = 1;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.item1:
			Intent intent = new Intent();
			intent.setClass(context, MipcaActivityCapture.class);
			// With CLEAR_TOP, an existing capture activity in the task is brought forward and any
			// activities above it are closed.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivityForResult(intent, SCANNIN_GREQUEST_CODE);
			break;
		case R.id.item4:
		    // Sent as an implicit broadcast with the action string and no extras.
		    Intent intent1 = new Intent("com.test.broadcast.item3");
			context.sendBroadcast(intent1);

			break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case SCANNIN_GREQUEST_CODE:
			// Only a RESULT_OK return is read, and the "result" extra is only logged.
			if (resultCode == Activity.RESULT_OK) {
				Bundle bundle = data.getExtras();
				if (bundle != null) {
					Log.d("ljl", "---HomeFragment1" + bundle.getString("result"));
				}
			}
			break;
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The banner's advance loop belongs to this view; a new view starts its own.
		if (mHandler != null) {
			// Removes the pending advance so the loop stops with the view that owns it.
			mHandler.removeMessages(MSG_CHANGE_PHOTO);
		}
	}
}
