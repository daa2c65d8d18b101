/*
 * Builds a home screen that fetches one index-page response and spreads it over a rotating image
 * gallery, a rolling people strip, two activity images and five paged grids. onCreateView inflates
 * the layout and wires each of the five ViewPagers to a page-change listener, then issues a GET
 * through LLAsyTask. The answer comes back in showResult, which checks the request id and an "ok"
 * code before filling each section whose list is present. Every grid section follows one pattern:
 * the server list is copied, a single GridviewAdapter is paged three items at a time, and one
 * GridView per page goes to a small PagerAdapter. A Handler advances the gallery every five
 * seconds until onDestroyView removes its pending message.
 */
package com.evlenia.cloud.Fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evlenia.cloud.hxjd.R;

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
import ll.formwork.wight.MyJazzyViewPager;
import ll.formwork.wight.NewsRollingView;

/**
 * Implements Qry so LLAsyTask can hand the index response back through showResult; the flipper
 * click callback has no action.
 */
public class HomeFragment extends BaseFragment implements Qry,
		NewsRollingView.OnFlipperClickListener {
	/**
	 * Host activity, kept from onAttach; it is the Context for every view, adapter and the network
	 * task, so it must be set before onCreateView runs.
	 */
	private Activity context;
	private View view;
	/**
	 * One pager per grid section; each shows the GridView pages built by the matching init_*data
	 * method.
	 */
	private MyJazzyViewPager viewPager_jpts, viewpager_bhdl, viewpager_mscb, viewpager_jfsc, viewpager_sqfw;// 精品推送
	/**
	 * One adapter per section, shared by every GridView page of that section; its current page
	 * decides which items the grids show.
	 */
	private GridviewAdapter adapterwuye, bhdladapter, mscbadapter, jfscadapter, sqfwadapter;
	private GridView bhdlgridView, gridViewwy, mscbgridView, jfscgridView, sqfwgridView;
	/**
	 * Page-indicator dots for the first two sections only, one ImageView per page.
	 */
	private ImageView[] tips, tipsbhdl;
	private NewsRollingView NewsRollingView1;
	private LinearLayout layout_jpts, layout_bhdl, layout_mscb, layout_jfsc, layout_sqfw;
	private GuideGallery mGallery;
	private FlowIndicator mMyView;
	private Commonality commonality;
	/**
	 * Drives the gallery auto-advance; stays null until a response with image titles arrives,
	 * which is why onDestroyView checks it.
	 */
	private Handler mHandler = null;
	private static final int MSG_CHANGE_PHOTO = 1;
	/**
	 * Delay in milliseconds between gallery advances, so five seconds.
	 */
	private static final int PHOTO_CHANGE_TIME = 5000;
	/**
	 * Per-section copies of the server lists, cleared and refilled on each response.
	 */
	private List<CommunityFWList> lists = new ArrayList<CommunityFWList>();
	private List<CommunityFWList> bhdllists = new ArrayList<CommunityFWList>();
	private List<CommunityFWList> mscblists = new ArrayList<CommunityFWList>();
	private List<CommunityFWList> jfsclists = new ArrayList<CommunityFWList>();
	private List<CommunityFWList> sqfwlists = new ArrayList<CommunityFWList>();
	private List<PeopleInfoBean> peoplelists = new ArrayList<PeopleInfoBean>();
	/**
	 * GridView pages for each section, indexed by pager position; the PagerAdapters add and remove
	 * these same instances.
	 */
	private List<GridView> list = new ArrayList<GridView>();
	private List<GridView> bhdllist = new ArrayList<GridView>();
	private List<GridView> mscblist = new ArrayList<GridView>();
	private List<GridView> jfsclist = new ArrayList<GridView>();
	private List<GridView> sqfwlist = new ArrayList<GridView>();
	/**
	 * Lists handed to the GridviewAdapters; each is refilled from the matching copy above, so the
	 * adapter is given this list rather than the response's own.
	 */
	private List<CommunityFWList> datalist=new ArrayList<CommunityFWList>();
	private List<CommunityFWList> bhdldatalist=new ArrayList<CommunityFWList>();
	private List<CommunityFWList> mscbdatalist=new ArrayList<CommunityFWList>();
	private List<CommunityFWList> jfscdatalist=new ArrayList<CommunityFWList>();
	private List<CommunityFWList> sqfwdatalist=new ArrayList<CommunityFWList>();
	/**
	 * Items per grid page, passed to every GridviewAdapter; the grids also use three columns.
	 */
	private int pagesize=3;
	private ImageView hd_iv1, hd_iv2;

	@Override
	public void onAttach(Activity activity) {
		// Kept as the Context for the views, adapters and network task built later.
		context = activity;
		super.onAttach(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Created anew for each view that is inflated.
		preferencesUtil = new SharedPreferencesUtil(context);
		// Inflated with no parent; this root is what the fragment returns and what every
		// findViewById searches.
		view = LayoutInflater.from(context).inflate(R.layout.home_fragment,
				null);
		// All views are looked up and the pagers wired before any data arrives, so showResult has
		// targets to fill.
		initview();
		return view;
	}

	/**
	 * Order matters: the five pagers and their listeners are set up before doQuery starts the
	 * request whose result fills them.
	 */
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
		doQuery();
	}

	/**
	 * 新的业务动作调用
	 */
	@Override
	public void doQuery() {
		// Each call issues a fresh index request; its result replaces the earlier data in
		// showResult.
		getfirstdata();
	}

	@Override
	public void showSuggestMsg() {

	}

	@Override
	public void isSucceed(boolean flag) {

	}

	@Override
	public void showResult(int id, Object object) {
		// Responses for other request ids are ignored; a null result or a code other than "ok"
		// leaves the screen unchanged.
		if (id == Static.getHxjd_indexPageCode) {// 首页
			Commonality commonality = (Commonality) object;
			if (commonality != null && "ok".equals(commonality.getCode())) {
				// The gallery is built only when at least one image title exists, because its
				// adapter and indicator divide by that count.
				if (commonality.getImageTitles() != null && commonality.getImageTitles().size() > 0) {
					// Stored in the field because initFocus and the gallery listener read the
					// titles from it.
					this.commonality = commonality;
					initFocus();
				}
				if (commonality.getPeopleInfoBeanlist() != null) {// 小红人
					// The shared DataList store is reset before the new people list is set, then
					// the rolling view is told to reload from it.
					DataList.initPeopleInfoBean();
					DataList.setPeopleInfoBean(commonality.getPeopleInfoBeanlist());
					NewsRollingView1.handlerInfo1();
				}
				// Each grid section below runs the same steps: copy the server list, then rebuild
				// adapter, pages and pager; a null list leaves that section as it was, while an
				// empty list still runs the rebuild.
				if (commonality.getJptslist() != null) {// 精品推送
					lists.clear();// a recreated view queries again, so each list starts empty
					int size = commonality.getJptslist().size();
					for (int i = 0; i < size; i++) {
						lists.add(commonality
								.getJptslist().get(i));
					}
					init_jptsdata();
				}
				if (commonality.getHdlist() != null && commonality.getHdlist().size() > 1) {// 活动展示
					// The two activity images are filled only when both entries are there.
					mImagerLoader.displayImage(commonality.getHdlist().get(0)
							.getPpic(), hd_iv1, options);
					mImagerLoader.displayImage(commonality.getHdlist().get(1)
							.getPpic(), hd_iv2, options);
				}
				if (commonality.getBhdllist() != null) {// 便捷大厅
					bhdllists.clear();
					int size = commonality.getBhdllist().size();
					for (int i = 0; i < size; i++) {
						bhdllists.add(commonality
								.getBhdllist().get(i));
					}
					init_bhdldata();
				}
				if (commonality.getMscblist() != null) {// 名师偶像
					mscblists.clear();
					int size = commonality.getMscblist().size();
					for (int i = 0; i < size; i++) {
						mscblists.add(commonality
								.getMscblist().get(i));
					}
					init_mscbdata();
				}
				if (commonality.getJfsclist() != null) {// 积分商城
					jfsclists.clear();
					int size = commonality.getJfsclist().size();
					for (int i = 0; i < size; i++) {
						jfsclists.add(commonality
								.getJfsclist().get(i));
					}
					init_jsfcdata();
				}
				if (commonality.getSqfwlist() != null) {// 社区服务
					sqfwlists.clear();
					int size = commonality.getSqfwlist().size();
					for (int i = 0; i < size; i++) {
						sqfwlists.add(commonality
								.getSqfwlist().get(i));
					}
					init_sqfwdata();
				}
			}
		}
	}

	/**
	 * Shows the gallery and its indicator, sizes both to the number of image titles, and starts
	 * the timed advance; called only from showResult after a non-empty title list was stored.
	 */
	private void initFocus() {
		mGallery = (GuideGallery) view.findViewById(R.id.home_gallery);
		mGallery.setVisibility(View.VISIBLE);
		mGallery.setSize(commonality.getImageTitles().size());
		mMyView = (FlowIndicator) view.findViewById(R.id.myView);
		mMyView.setVisibility(View.VISIBLE);
		// Each MSG_CHANGE_PHOTO moves the gallery one item right by sending it a right d-pad key
		// press, then posts the next message, so the loop keeps itself going every five seconds
		// until its messages are removed.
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
		final GalleryAdapter mGalleryAdapter = new GalleryAdapter(context,
				commonality);
		mMyView.setCount(commonality.getImageTitles().size());
		// Only the first advance is scheduled here; later ones come from the handler itself.
		mHandler.sendEmptyMessageDelayed(MSG_CHANGE_PHOTO, PHOTO_CHANGE_TIME);
		mGallery.setAdapter(mGalleryAdapter);
		// The gallery position grows without bound, so it is reduced modulo the title count for
		// the indicator: with 4 titles, position 9 selects dot 1.
		mGallery
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					public void onItemSelected(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						mMyView.setSeletion(arg2
								% commonality.getImageTitles().size());
					}

					public void onNothingSelected(AdapterView<?> arg0) {
					}
				});
		// Taps on gallery images have no action.
		mGallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
			}
		});
	}

	/**
	 * Feeds the gallery an endless strip: getCount reports Integer.MAX_VALUE and getView wraps the
	 * position onto the title list, so scrolling right never reaches an end.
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
		public Object getItem(int arg0) {
			return commonality.getImageTitles().get(arg0);
		}

		@Override
		public long getItemId(int arg0) {
			return arg0;
		}

		@Override
		public View getView(int position, View view, ViewGroup arg2) {
			// Rows are recycled: a new row is inflated only when none is passed in, and its holder
			// is kept in the tag for reuse.
			final ViewHolderFocus holder;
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

			// Full screen width by 44 percent of it, truncated to an int: a 1080-pixel width gives
			// a 1080 x 475 image.
			params = new LinearLayout.LayoutParams(Static.windos_With_,
					(int) (Static.windos_With_ * 0.44));

			// Position modulo title count picks the image: with 3 titles, position 7 shows title
			// 1.
			mImagerLoader.displayImage(commonality.getImageTitles()
					.get(position % commonality.getImageTitles().size())
					.getPpic(), holder.imageView, options);

			holder.imageView.setLayoutParams(params);
			return view;
		}
	}

	private class ViewHolderFocus {
		ImageView imageView;
	}

	/**
	 * Finds the first pager and its dot container and attaches the listener that pages the shared
	 * adapter; the listener reads adapterwuye, which exists once data arrives, and before that the
	 * pager has no adapter and so no pages.
	 */
	private void init_jpts() {
		viewPager_jpts = (MyJazzyViewPager) view
				.findViewById(R.id.viewpager_jpts);
		layout_jpts = (LinearLayout) view.findViewById(R.id.layout_jpts);
		// Asks the parent views not to intercept touch events, so horizontal swipes reach the
		// pager.
		viewPager_jpts.requestDisallowInterceptTouchEvent(true);
		viewPager_jpts.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int arg0) {
				System.out.println("onPageSelected position is " + arg0);
				// The adapter counts pages from 1 while the pager counts from 0, so pager page 0
				// is adapter page 1, matching setCurrentPage(1) at build time; re-setting the
				// adapter on the selected grid makes it redraw with that page's items.
				adapterwuye.setCurrentPage(arg0+1);
				list.get(arg0).setAdapter(adapterwuye);
				// Only this section and bhdl have dots to move.
				setImageBackground(arg0);

			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});
	}

	/**
	 * Same wiring as init_jpts for the bhdl section, including its own dots.
	 */
	private void init_bhdl() {
		viewpager_bhdl = (MyJazzyViewPager) view
				.findViewById(R.id.viewpager_bhdl);
		layout_bhdl = (LinearLayout) view.findViewById(R.id.layout_bhdl);
		viewpager_bhdl.requestDisallowInterceptTouchEvent(true);
		viewpager_bhdl.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int arg0) {
				System.out.println("onPageSelected position is " + arg0);
				bhdladapter.setCurrentPage(arg0+1);
				bhdllist.get(arg0).setAdapter(bhdladapter);
				setImageBackgroundbhdl(arg0);

			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});
	}

	/**
	 * Same wiring for the mscb section, without page dots; init_jfsc and init_sqfw below follow it
	 * too.
	 */
	private void init_mscb() {
		viewpager_mscb = (MyJazzyViewPager) view
				.findViewById(R.id.viewpager_mscb);
		layout_mscb = (LinearLayout) view.findViewById(R.id.layout_mscb);
		viewpager_mscb.requestDisallowInterceptTouchEvent(true);
		viewpager_mscb.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int arg0) {
				System.out.println("onPageSelected position is " + arg0);
				mscbadapter.setCurrentPage(arg0+1);
				mscblist.get(arg0).setAdapter(mscbadapter);
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});
	}

	private void init_jfsc() {

		viewpager_jfsc = (MyJazzyViewPager) view
				.findViewById(R.id.viewpager_jfsc);
		layout_jfsc = (LinearLayout) view.findViewById(R.id.layout_jfsc);
		viewpager_jfsc.requestDisallowInterceptTouchEvent(true);
		viewpager_jfsc.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int arg0) {
				System.out.println("onPageSelected position is " + arg0);
				jfscadapter.setCurrentPage(arg0+1);
				jfsclist.get(arg0).setAdapter(jfscadapter);
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});
	}

	private void init_sqfw() {
		viewpager_sqfw = (MyJazzyViewPager) view.findViewById(R.id.viewpager_sqfw);
		layout_sqfw = (LinearLayout) view.findViewById(R.id.layout_sqfw);
		viewpager_sqfw.requestDisallowInterceptTouchEvent(true);
		viewpager_sqfw.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int arg0) {
				System.out.println("onPageSelected position is " + arg0);
				sqfwadapter.setCurrentPage(arg0+1);
				sqfwlist.get(arg0).setAdapter(sqfwadapter);
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});
	}

	/**
	 * Rebuilds the first section from lists: a new adapter each time, one GridView page per
	 * adapter page, a new pager adapter and a set of dots; it must run after lists is filled,
	 * since the page count comes from that data.
	 */
	private void init_jptsdata() {
		adapterwuye=new GridviewAdapter(context);
		// Both lists are cleared so a repeat response replaces the old pages instead of adding to
		// them.
		datalist.clear();
		list.clear();
		for (int j = 0; j < lists.size(); j++) {
			datalist.add(lists.get(j));
		}
		adapterwuye.setData(datalist);
		adapterwuye.setPageSize(pagesize);
		
		// Read after setData and setPageSize, since the page count depends on both.
		int size=adapterwuye.getPageCount();
		for (int i = 0; i <size; i++) {
            //初始化返回一个GridView
            gridViewwy = new GridView(context);
            //把gridView的属性加一下吧还有其他控件
            gridViewwy.setNumColumns(3);
            gridViewwy.setHorizontalSpacing(10);
            gridViewwy.setVerticalSpacing(5);
            // Every page gets the same adapter; which items appear depends on the adapter's
            // current page when a grid is drawn.
            gridViewwy.setAdapter(adapterwuye); //设置适配器
            list.add(gridViewwy);
        }
		
		// The pager adapter reads list directly, so list must be complete before this call.
		viewPager_jpts.setAdapter(new MyJPTSAdapter());
		
		// Starts on adapter page 1, matching pager page 0.
		adapterwuye.setCurrentPage(1);
		// Dots are counted from list, so they are built after the pages.
		inittips();
	}
	/**
	 * Same rebuild for the bhdl section, including its dots.
	 */
	private void init_bhdldata() {
		bhdladapter=new GridviewAdapter(context);
		bhdldatalist.clear();
		bhdllist.clear();
		for (int j = 0; j < bhdllists.size(); j++) {
			bhdldatalist.add(bhdllists.get(j));
		}
		bhdladapter.setData(bhdldatalist);
		bhdladapter.setPageSize(pagesize);
		
		int size=bhdladapter.getPageCount();
		for (int i = 0; i <size; i++) {
            //初始化返回一个GridView
            bhdlgridView = new GridView(context);
            //把gridView的属性加一下吧还有其他控件
            bhdlgridView.setNumColumns(3);
            bhdlgridView.setHorizontalSpacing(10);
            bhdlgridView.setVerticalSpacing(5);
            bhdlgridView.setAdapter(bhdladapter); //设置适配器
            bhdllist.add(bhdlgridView);
        }
		
		viewpager_bhdl.setAdapter(new MyBHDLAdapter());
		
		bhdladapter.setCurrentPage(1);
		inittipsbhdl();
	}
	/**
	 * Same rebuild for the mscb section, with no dots.
	 */
	private void init_mscbdata() {
		mscbadapter=new GridviewAdapter(context);
		mscbdatalist.clear();
		mscblist.clear();
		for (int j = 0; j < mscblists.size(); j++) {
			mscbdatalist.add(mscblists.get(j));
		}
		mscbadapter.setData(mscbdatalist);
		mscbadapter.setPageSize(pagesize);
		
		int size=mscbadapter.getPageCount();
		for (int i = 0; i <size; i++) {
            //初始化返回一个GridView
            mscbgridView = new GridView(context);
            //把gridView的属性加一下吧还有其他控件
            mscbgridView.setNumColumns(3);
            mscbgridView.setHorizontalSpacing(10);
            mscbgridView.setVerticalSpacing(5);
            mscbgridView.setAdapter(mscbadapter); //设置适配器
            mscblist.add(mscbgridView);
        }
		
		viewpager_mscb.setAdapter(new MyMSCBAdapter());
		
		mscbadapter.setCurrentPage(1);
	}
	/**
	 * Same rebuild for the jfsc section, with no dots.
	 */
	private void init_jsfcdata() {
		jfscadapter=new GridviewAdapter(context);
		jfscdatalist.clear();
		jfsclist.clear();
		for (int j = 0; j < jfsclists.size(); j++) {
			jfscdatalist.add(jfsclists.get(j));
		}
		jfscadapter.setData(jfscdatalist);
		jfscadapter.setPageSize(pagesize);
		
		int size=jfscadapter.getPageCount();
		for (int i = 0; i <size; i++) {
            //初始化返回一个GridView
        	jfscgridView = new GridView(context);
            //把gridView的属性加一下吧还有其他控件
        	jfscgridView.setNumColumns(3);
        	jfscgridView.setHorizontalSpacing(10);
        	jfscgridView.setVerticalSpacing(5);
        	jfscgridView.setAdapter(jfscadapter); //设置适配器
            jfsclist.add(jfscgridView);
        }
		
		viewpager_jfsc.setAdapter(new MyJFSCAdapter());
		
		jfscadapter.setCurrentPage(1);
	}
	/**
	 * Same rebuild for the sqfw section, with no dots.
	 */
	private void init_sqfwdata() {
		sqfwadapter=new GridviewAdapter(context);
		sqfwdatalist.clear();
		sqfwlist.clear();
		for (int j = 0; j < sqfwlists.size(); j++) {
			sqfwdatalist.add(sqfwlists.get(j));
		}
		sqfwadapter.setData(sqfwdatalist);
		sqfwadapter.setPageSize(pagesize);
		
		int size=sqfwadapter.getPageCount();
		for (int i = 0; i <size; i++) {
            //初始化返回一个GridView
        	sqfwgridView = new GridView(context);
            //把gridView的属性加一下吧还有其他控件
        	sqfwgridView.setNumColumns(3);
        	sqfwgridView.setHorizontalSpacing(10);
        	sqfwgridView.setVerticalSpacing(5);
        	sqfwgridView.setAdapter(sqfwadapter); //设置适配器
            sqfwlist.add(sqfwgridView);
        }
		
		viewpager_sqfw.setAdapter(new MySQFWAdapter());
		
		sqfwadapter.setCurrentPage(1);
	}
	/**
	 * Hands the pager the prebuilt GridViews: instantiateItem adds the view for a position and
	 * returns that view as its key, so isViewFromObject is a plain identity check, and destroyItem
	 * removes the same view while list keeps it for reuse.
	 */
	class MyJPTSAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView(list.get(position));
		}

		@Override
		public Object instantiateItem(View container, int position) {
			((ViewPager) container).addView(list.get(position));
			return list.get(position);
		}

	}

	/**
	 * Same identity-keyed adapter over bhdllist.
	 */
	class MyBHDLAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return bhdllist.size();
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView(bhdllist.get(position));
		}

		@Override
		public Object instantiateItem(View container, int position) {
			((ViewPager) container).addView(bhdllist.get(position));
			return bhdllist.get(position);
		}

	}
	/**
	 * Same identity-keyed adapter over mscblist.
	 */
	class MyMSCBAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return mscblist.size();
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView(mscblist.get(position));
		}

		@Override
		public Object instantiateItem(View container, int position) {
			((ViewPager) container).addView(mscblist.get(position));
			return mscblist.get(position);
		}

	}
	/**
	 * Same identity-keyed adapter over jfsclist.
	 */
	class MyJFSCAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return jfsclist.size();
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView(jfsclist.get(position));
		}

		@Override
		public Object instantiateItem(View container, int position) {
			((ViewPager) container).addView(jfsclist.get(position));
			return jfsclist.get(position);
		}

	}
	/**
	 * Same identity-keyed adapter over sqfwlist.
	 */
	class MySQFWAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return sqfwlist.size();
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView(sqfwlist.get(position));
		}

		@Override
		public Object instantiateItem(View container, int position) {
			((ViewPager) container).addView(sqfwlist.get(position));
			return sqfwlist.get(position);
		}

	}

	/**
	 * Adds one 10 x 10 dot per page to layout_jpts, the first marked as selected;
	 * setImageBackground moves the mark when the page changes.
	 */
	private void inittips() {
		tips = new ImageView[list.size()];
		for (int i = 0; i < tips.length; i++) {
			ImageView imageView = new ImageView(context);
			imageView.setLayoutParams(new LinearLayout.LayoutParams(10, 10));
			tips[i] = imageView;
			if (i == 0) {
				tips[i].setBackgroundResource(R.drawable.index_founs);
			} else {
				tips[i].setBackgroundResource(R.drawable.index_normal);
			}

			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					new ViewGroup.LayoutParams(
							ViewGroup.LayoutParams.WRAP_CONTENT,
							ViewGroup.LayoutParams.WRAP_CONTENT));
			layoutParams.leftMargin = 5;
			layoutParams.rightMargin = 5;
			layout_jpts.addView(imageView, layoutParams);
		}
	}

	/**
	 * Same dot building for the bhdl pages into layout_bhdl.
	 */
	private void inittipsbhdl() {
		tipsbhdl = new ImageView[bhdllist.size()];
		for (int i = 0; i < tipsbhdl.length; i++) {
			ImageView imageView = new ImageView(context);
			imageView.setLayoutParams(new LinearLayout.LayoutParams(10, 10));
			tipsbhdl[i] = imageView;
			if (i == 0) {
				tipsbhdl[i].setBackgroundResource(R.drawable.index_founs);
			} else {
				tipsbhdl[i].setBackgroundResource(R.drawable.index_normal);
			}

			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					new ViewGroup.LayoutParams(
							ViewGroup.LayoutParams.WRAP_CONTENT,
							ViewGroup.LayoutParams.WRAP_CONTENT));
			layoutParams.leftMargin = 5;
			layoutParams.rightMargin = 5;
			layout_bhdl.addView(imageView, layoutParams);
		}
	}

	/**
	 * Marks only the dot at the selected page and resets every other; an index past the last dot
	 * leaves all unmarked.
	 */
	private void setImageBackground(int selectItems) {
		for (int i = 0; i < tips.length; i++) {
			if (i == selectItems) {
				tips[i].setBackgroundResource(R.drawable.index_founs);
			} else {
				tips[i].setBackgroundResource(R.drawable.index_normal);
			}
		}
	}

	private void setImageBackgroundbhdl(int selectItems) {
		for (int i = 0; i < tipsbhdl.length; i++) {
			if (i == selectItems) {
				tipsbhdl[i].setBackgroundResource(R.drawable.index_founs);
			} else {
				tipsbhdl[i].setBackgroundResource(R.drawable.index_normal);
			}
		}
	}

	/*
	 * 得到网络数据
	 */
	private void getfirstdata() {
		// The task calls back into this fragment through Qry with the request id given below,
		// which showResult checks before using the result.
		LLAsyTask asyTask = new LLAsyTask(this.context, this, false, false);
		// The org code is appended as a query parameter to the index-page address.
		String url1 = Static.getHxjd_indexPage + "&orginCode="
				+ Static.ORGINCODE;
		asyTask.execute(new HttpQry("GET", Static.getHxjd_indexPageCode, url1,
				null));
	}

	@Override
	public void onFlipperClick(int index_item, int item_content) {

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The gallery's advance loop belongs to this view; a new view starts its own.
		if (mHandler != null) {
			mHandler.removeMessages(MSG_CHANGE_PHOTO);
		}
	}

}
