/*
 * Builds the home screen: a banner gallery, a rolling people view, two feature images and five
 * grid sections, all filled from one index-page request. onCreateView inflates the layout, finds
 * the views, and through doQuery starts an LLAsyTask GET; showResult acts on the reply for that
 * request code as a Commonality. showResult copies each section's items into its list, and the
 * init_*data methods copy them again into the lists the adapters show and attach a fresh adapter
 * to each grid. The shared ImageLoader and both display option sets are set up when MyBHDladapter
 * is constructed, and the banner's auto-advance Handler runs from initFocus until onDestroyView
 * clears its messages.
 */
package com.evlenia.cloud.Fragment;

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
import ll.formwork.mvc.model.ImageTitle;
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
 * 首页第一屏
 */
public class JFSCFragment extends BaseFragment implements Qry, NewsRollingView.OnFlipperClickListener, View.OnClickListener  {
	private Activity context;
	private View view;
	private TextView item2;
	private Button item3;
	private ImageView item1;
	private static final int SCANNIN_GREQUEST_CODE = 1;
	/**
	 * Shared ImageLoader singleton; the MyBHDladapter constructor configures it and also assigns
	 * the options and options2 display settings that every displayImage call in this class uses.
	 */
	protected ImageLoader mImagerLoader=ImageLoader.getInstance();
	private DisplayImageOptions options2;
	private ImageView item4;
	private NewsRollingView NewsRollingView1;
//左右两个；
	private ImageView hd_iv1,hd_iv2;
	/**
	 * Page size handed to each GridviewAdapter through setPageSize.
	 */
	private int pagesize=3;
	private GridviewAdapter adapterwuye,jfscadapter,sqfwadapter,mscbadapter;
	private MyBHDladapter bhdladapter;
	private Commonality commonality;
	private GuideGallery mGallery;//广告轮播
	private FlowIndicator mMyView;
	/**
	 * Delay in milliseconds between automatic gallery advances: 5000 ms is 5 seconds.
	 */
	private static final int PHOTO_CHANGE_TIME = 5000;// 广告栏,滚动时间
	private static final int MSG_CHANGE_PHOTO = 1;
	/**
	 * Created only in initFocus, so it stays null until a response with at least one image title
	 * arrives.
	 */
	private Handler mHandler = null;

	private MyGridView jpts_gv,bhdl_gv,mscb_gv,sqfw_gv,jfsc_gv;
	private LinearLayout layout_jpts,layout_bhdl,layout_mscb,layout_sqfw,layout_jfsc;
	private MyJazzyViewPager viewPager_jpts,viewpager_bhdl,viewpager_mscb,viewpager_sqfw,viewpager_jfsc;
	private List<GridView> list=new ArrayList<GridView>();
	private List<GridView> bhdllist=new ArrayList<GridView>();
	private List<GridView> mscblist=new ArrayList<GridView>();
	private List<GridView> jfsclist=new ArrayList<GridView>();
	private List<GridView> sqfwlist=new ArrayList<GridView>();
	private GridView jpts_gridView,jfscgridView,bhdlgridView,mscbgridView,sqfwgridView;
	private File cacheDir;//图片缓存目录
	/**
	 * The *datalist lists are what the adapters display; the *lists lists hold the last response's
	 * items and are copied into them by the init_*data methods.
	 */
	private List<CommunityFWList> datalist=new ArrayList<CommunityFWList>();
	private List<CommunityFWList> bhdldatalist=new ArrayList<CommunityFWList>();
	private List<CommunityFWList> mscbdatalist=new ArrayList<CommunityFWList>();
	private List<CommunityFWList> jfscdatalist=new ArrayList<CommunityFWList>();
	private List<CommunityFWList> sqfwdatalist=new ArrayList<CommunityFWList>();
	private List<CommunityFWList> lists=new ArrayList<CommunityFWList>();
	private List<CommunityFWList> bhdllists=new ArrayList<CommunityFWList>();
	private List<CommunityFWList> mscblists=new ArrayList<CommunityFWList>();
	private List<CommunityFWList> jfsclists=new ArrayList<CommunityFWList>();
	private List<CommunityFWList> sqfwlists=new ArrayList<CommunityFWList>();
	private List<PeopleInfoBean> peoplelists=new ArrayList<PeopleInfoBean>();

	/**
	 * Keeps the Activity; onCreateView and the adapters use it for inflation, so it must be set
	 * before the view is built.
	 */
	public void onAttach(Activity activity) {
		this.context = activity;
		super.onAttach(activity);
	}
	
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		preferencesUtil = new SharedPreferencesUtil(context);
		// Inflated with no parent, so the container passed in is not used.
		view = LayoutInflater.from(context).inflate(R.layout.home_fragment1, null);
		// initview also sends the network request, so the query runs again each time the view is
		// created.
		initview();
		settitle();
		return view;
	}
	
	private void settitle(){
		item4=(ImageView) view.findViewById(R.id.item4);
		item4.setOnClickListener(this);
		item1=(ImageView) view.findViewById(R.id.item1);
		item1.setOnClickListener(this);
		
		
	}
	
	
	
	private void initview(){
		NewsRollingView1=(NewsRollingView) view.findViewById(R.id.NewsRollingView1);
		hd_iv1=(ImageView) view.findViewById(R.id.hd_iv1);
		hd_iv2=(ImageView) view.findViewById(R.id.hd_iv2);
		
		init_jpts();
		init_bhdl();
		init_mscb();
		init_jfsc();
		init_sqfw();
		// Sent only after all grids are found, because the response handlers call setAdapter on
		// them.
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

	/**
	 * Acts only on the index-page response with code "ok". Each section is skipped when its list
	 * is null. Each list is emptied before it is filled, so a recreated view, which queries again,
	 * shows each item once.
	 */
	@Override
	public void showResult(int id, Object object) {
		if (id==Static.getHxjd_indexPageCode) {
			// The cast assumes the reply for this request code is a Commonality; a null object
			// fails the check below and is ignored.
			Commonality commonality=(Commonality) object;
			int rowscount;
			if (commonality!=null&&"ok".equals(commonality.getCode())) {
				if (commonality.getImageTitles() != null && commonality.getImageTitles().size() > 0) {
					// Stored in the field before initFocus, which reads the image titles from the
					// field rather than from the parameter.
					this.commonality = commonality;
					initFocus();
				}
				if (commonality.getPeopleInfoBeanlist() != null) {
					// Resets the static DataList store before filling it, so the rolling news view
					// gets only this response's people.
					DataList.initPeopleInfoBean();
					DataList.setPeopleInfoBean(commonality
							.getPeopleInfoBeanlist());
					NewsRollingView1.handlerInfo1();
				}
				if(commonality.getJptslist()!=null){
					lists.clear();
					rowscount=commonality.getJptslist().size();
					for (int i = 0; i < rowscount; i++) {
						lists.add(commonality.getJptslist().get(i));
					}
					init_jptsdata();
				}
				// Reads entries 0 and 1, so the two images are filled only when hdlist has both.
				if(commonality.getHdlist()!=null && commonality.getHdlist().size()>1){
					mImagerLoader.displayImage(
							commonality.getHdlist().get(0).getPpic(), hd_iv1, options);
					mImagerLoader.displayImage(
							commonality.getHdlist().get(1).getPpic(), hd_iv2, options);
				}
				// init_bhdldata builds a MyBHDladapter, whose constructor re-runs the image loader
				// setup and reassigns both display option sets.
				if(commonality.getBhdllist()!=null){
					bhdllists.clear();
					rowscount=commonality.getBhdllist().size();
					for (int i = 0; i < rowscount; i++) {
						bhdllists.add(commonality.getBhdllist().get(i));
					}
					init_bhdldata();
				}
				if(commonality.getMscblist()!=null){
					mscblists.clear();
					rowscount=commonality.getMscblist().size();
					for (int i = 0; i < rowscount; i++) {
						mscblists.add(commonality.getMscblist().get(i));
					}
					init_mscbdata();
				}
				if(commonality.getJfsclist()!=null){
					jfsclists.clear();
					rowscount=commonality.getJfsclist().size();
					for (int i = 0; i < rowscount; i++) {
						jfsclists.add(commonality.getJfsclist().get(i));
					}
					init_jsfcdata();
				}
				if(commonality.getSqfwlist()!=null){
					sqfwlists.clear();
					rowscount=commonality.getSqfwlist().size();
					for (int i = 0; i < rowscount; i++) {
						sqfwlists.add(commonality.getSqfwlist().get(i));
					}
					init_sqfwdata();
				}
			}
		}
	}
	
	private void initFocus() {
		// The gallery and indicator are made visible only here, so both keep their layout state
		// until a response with image titles arrives.
		mGallery = (GuideGallery) view.findViewById(R.id.home_gallery);
		mGallery.setVisibility(View.VISIBLE);
		mGallery.setSize(commonality.getImageTitles().size());
		mMyView = (FlowIndicator) view.findViewById(R.id.myView);
		mMyView.setVisibility(View.VISIBLE);
		// Each message moves the gallery one step and posts the next one, until onDestroyView
		// removes them with the view.
		mHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch (msg.what) {
				case MSG_CHANGE_PHOTO:
					System.out.println("1");
					mGallery.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
					mHandler.sendEmptyMessageDelayed(MSG_CHANGE_PHOTO,
							PHOTO_CHANGE_TIME);
					break;
				}
			}
		};
		GalleryAdapter mGalleryAdapter = new GalleryAdapter(context,commonality);
		// The indicator gets the real image count while the gallery adapter reports
		// Integer.MAX_VALUE, which is why positions are mapped back with modulo below.
		mMyView.setCount(commonality.getImageTitles().size());
		// The first advance is scheduled 5 seconds after setup; each handled message then
		// schedules the next one.
		mHandler.sendEmptyMessageDelayed(MSG_CHANGE_PHOTO, PHOTO_CHANGE_TIME);
		mGallery.setAdapter(mGalleryAdapter);
		mGallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// Example: with 4 images, gallery position 9 selects indicator dot 9 % 4 = 1.
				mMyView.setSeletion(position
						% commonality.getImageTitles().size());
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				
			}
		});
		mGallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				
			}
		});		
	}
	
	
	// 初始化控件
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
	
	
	private void init_jptsdata(){
		// A new adapter is built on every response; datalist is refilled from lists, and the data
		// and page size are set before the grid gets the adapter.
		adapterwuye=new GridviewAdapter(context);
		datalist.clear();
		for (int i = 0; i < lists.size(); i++) {
			datalist.add(lists.get(i));
		}
		adapterwuye.setData(datalist);
		adapterwuye.setPageSize(pagesize);
		adapterwuye.getPageCount();
		jpts_gv.setAdapter(adapterwuye);
	}
	private void init_bhdldata(){
		// MyBHDladapter has no setData and reads bhdldatalist directly, so the copy below is done
		// before the grid is given the adapter and asks for counts.
		bhdladapter=new MyBHDladapter(context);
	
		bhdldatalist.clear();
		for (int i = 0; i < bhdllists.size(); i++) {
			bhdldatalist.add(bhdllists.get(i));
		}
		bhdl_gv.setAdapter(bhdladapter);
	}
	
	private void init_mscbdata(){
		mscbadapter=new GridviewAdapter(context);
		mscbdatalist.clear();
		for (int i = 0; i < mscblists.size(); i++) {
			mscbdatalist.add(mscblists.get(i));
		}
		mscbadapter.setData(mscbdatalist);
		mscbadapter.setPageSize(pagesize);
		mscb_gv.setAdapter(mscbadapter);
		mscbadapter.getPageCount();
	}
	private void init_jsfcdata(){
		jfscadapter=new GridviewAdapter(context);
		jfscdatalist.clear();
		for (int i = 0; i < jfsclists.size(); i++) {
			jfscdatalist.add(jfsclists.get(i));
		}
		jfscadapter.setData(jfscdatalist);
		jfscadapter.setPageSize(pagesize);
		jfscadapter.getPageCount();
		jfsc_gv.setAdapter(jfscadapter);
	}
	
	private void init_sqfwdata(){
		sqfwadapter=new GridviewAdapter(context);
		sqfwdatalist.clear();
		for (int i = 0; i < sqfwlists.size(); i++) {
			sqfwdatalist.add(sqfwlists.get(i));
		}
		sqfwadapter.setData(sqfwdatalist);
		sqfwadapter.setPageSize(pagesize);
		sqfwadapter.getPageCount();
		sqfw_gv.setAdapter(sqfwadapter);
	}
	

	private void getfirstdata(){
		// Sends the index-page request with Static.ORGINCODE appended as the orginCode parameter;
		// the same code Static.getHxjd_indexPageCode passed here is the one showResult checks, and
		// this fragment is passed as the Qry.
		new LLAsyTask(context, this, false, false).execute(
				new HttpQry("GET", Static.getHxjd_indexPageCode, 
						Static.getHxjd_indexPage+"&orginCode="+Static.ORGINCODE, null));	
	}
		/**
		 * Feeds the banner gallery from the image titles of the response it was built with; it
		 * reports Integer.MAX_VALUE items so the gallery can keep scrolling right, and getView
		 * wraps each position onto the real list with modulo.
		 */
		class GalleryAdapter extends BaseAdapter {
		private Context mContext;
		private Commonality commonality;
		LinearLayout.LayoutParams params;

		public GalleryAdapter(Context cnt, Commonality commonality) {
			mContext = cnt;
			this.commonality = commonality;
		}

		@Override
		public int getCount() {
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
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolderFocus holder;
			// Reuses the ViewHolderFocus of a recycled row when one is given, so the image view is
			// looked up only once per inflated row.
			if (convertView == null) {
				holder = new ViewHolderFocus();
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.focus_gallery_item, null);
				holder.imageView = (ImageView) convertView
						.findViewById(R.id.home_img);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolderFocus) convertView.getTag();
			}
			// Banner height is 44% of Static.windos_With_; for example a width of 1080 gives (int)
			// 475.2 = 475 pixels.
			params = new LinearLayout.LayoutParams(
					Static.windos_With_,
					(int) (Static.windos_With_ * 0.44));
			// Example: with 3 titles, position 7 shows image 7 % 3 = 1.
			mImagerLoader.displayImage(
					commonality
							.getImageTitles()
							.get(position
							% commonality
							.getImageTitles().size())
							.getPpic(), holder.imageView, options);
			holder.imageView.setLayoutParams(params);
			return convertView;

		}
	}

	private class ViewHolderFocus {
		ImageView imageView;
	}
	
	@Override
	public void onFlipperClick(int screen, int position) {
		
	}
	
	@Override
	public void onClick(View v) {
		 
		switch (v.getId()) {
		// Opens the scanner; its result returns to onActivityResult under SCANNIN_GREQUEST_CODE.
		case R.id.item1:
			Intent intent = new Intent();
			intent.setClass(context, MipcaActivityCapture.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivityForResult(intent, SCANNIN_GREQUEST_CODE);
			break;
		case R.id.item4:

			// No data is attached; any receiver registered for this action string decides what
			// happens.
			Intent intent2 =new Intent("com.test.broadcast.item3");
			context.sendBroadcast(intent2);  
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
			super.onActivityResult(requestCode, resultCode, data);
			switch (requestCode) {
			case SCANNIN_GREQUEST_CODE:
				// Only a successful scan is read; the scanned text is taken from the "result"
				// extra and only logged.
				if(resultCode == Activity.RESULT_OK){
					Bundle bundle = data.getExtras();
					//显示扫描到的内容
					if (bundle != null) {   
						  Log.d("ljl", "---HomeFragment1"+bundle.getString("result"));
					}
				}
				break;
			}
	 }

	
	
	/**
	 * Grid adapter for the bhdl section; building it also sets up the shared image loader and both
	 * display option sets, so each new instance repeats that setup.
	 */
	private class MyBHDladapter extends BaseAdapter{
		public MyBHDladapter(Context mcontext){
			// Disk cache folder "liul/imgCache", placed by StorageUtils under the app's own
			// storage.
			cacheDir =StorageUtils.getOwnCacheDirectory(mcontext, "liul/imgCache");
			// Memory cache capped at 2 * 1024 * 1024 = 2,097,152 bytes, disk cache at 1000 files,
			// with 3 loading threads at priority NORM_PRIORITY - 2 = 3.
			@SuppressWarnings("deprecation")
			final ImageLoaderConfiguration config=new ImageLoaderConfiguration.Builder(mcontext)
			.memoryCacheExtraOptions(480, 800) 
			.threadPoolSize(3)
			.threadPriority(Thread.NORM_PRIORITY - 2)
			.denyCacheImageMultipleSizesInMemory()
			.memoryCache(new UsingFreqLimitedMemoryCache(2 * 1024 * 1024)) 
			.memoryCacheSize(2 * 1024 * 1024)
			.discCache(new UnlimitedDiscCache(cacheDir)) 
			.discCacheFileCount(1000)
			.defaultDisplayImageOptions(DisplayImageOptions.createSimple())
			.writeDebugLogs()
			.build();
			mImagerLoader.init(config);
			// options shows the loading drawable while loading, for an empty URI and on failure,
			// decoding as RGB_565 at 2 bytes per pixel; options2 below does the same with the jxjd
			// drawable and is used only for the bhdl grid.
			options =new DisplayImageOptions.Builder().cacheInMemory(true)
					.cacheOnDisc(true)
					.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
					.bitmapConfig(Bitmap.Config.RGB_565)
					.showImageOnLoading(R.drawable.loading)
					.showImageForEmptyUri(R.drawable.loading)
					.showImageOnFail(R.drawable.loading)
					.build();
			options2 =new DisplayImageOptions.Builder().cacheInMemory(true)
					.cacheOnDisc(true)
					.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
					.bitmapConfig(Bitmap.Config.RGB_565)
					.showImageOnLoading(R.drawable.jxjd)
					.showImageForEmptyUri(R.drawable.jxjd)
					.showImageOnFail(R.drawable.jxjd)
					.build();
		}
		@Override
		public int getCount() {
			// The count follows bhdldatalist, which init_bhdldata refills before setting the
			// adapter.
			return bhdldatalist.size();
		}

		@Override
		public Object getItem(int arg0) {
			return bhdldatalist.get(arg0);
		}

		@Override
		public long getItemId(int arg0) {
			return arg0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup arg2) {
			
			ViewHolder holder;
			if(convertView==null)
			{
				holder=new ViewHolder();
				convertView=LayoutInflater.from(context).inflate(R.layout.wuye_item, null);
				holder.imageview=(ImageView)convertView.findViewById(R.id.imageview);
				convertView.setTag(holder);
			}
			else {
				holder=(ViewHolder)convertView.getTag();
			}
			Log.d("lll", "----\ufffd\ufffd\ufffd\ufffd\u037c\u01ac----"+bhdldatalist.get(position).getPurl());
			// Each cell shows the image at the item's purl, using the jxjd placeholder settings.
			mImagerLoader.displayImage(bhdldatalist.get(position).getPurl(), holder.imageview, options2);
			return convertView;
		}
		
	}
	public class ViewHolder{
		private ImageView imageview;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Null when no banner was ever built; removing pending messages stops the
		// self-rescheduling loop from touching a destroyed view.
		if (mHandler != null) {
			mHandler.removeMessages(MSG_CHANGE_PHOTO);
		}
	}
	
}
