/*
 * Builds a home screen fragment that loads one index page from the server and spreads its parts
 * over a picture carousel, a rolling news strip, two activity images and several item grids.
 * onCreateView inflates the layout, looks up the views and sends a GET request through LLAsyTask.
 * The answer returns through the Qry callback showResult, which copies each list in the
 * Commonality result into the fragment's own lists and then binds adapters and click listeners.
 * Most taps pass the same gate: when the stored login flag is set they open AboutActivity with a
 * URL in the "Payurl" extra, otherwise LoginActivity. A Handler loop moves the carousel on every
 * five seconds until the view is destroyed.
 */
package com.evlenia.cloud.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.BaseAdapter;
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
import com.evlenia.cloud.hxjd.AboutActivity;
import com.evlenia.cloud.hxjd.LoginActivity;
import com.evlenia.cloud.hxjd.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import ll.formwork.adapter.GridviewAdapter;
import ll.formwork.adapter.MyGridviewAdapter;
import ll.formwork.interfaces.Qry;
import ll.formwork.manager.ScreenManager;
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
import ll.formwork.wight.NewsRollingView.OnFlipperClickListener;

/**
 * Acts as its own Qry callback, news flipper listener and click listener, so one object receives
 * the server result, the flipper taps and the header taps; onClick tells the header views apart by
 * view id.
 */
public class HomeFragment1 extends BaseFragment implements Qry,
        OnFlipperClickListener, OnClickListener {

    private GridView gridViewwy;

    private GridView bhdlgridView;

    private GridView mscbgridView;

    private GridView jfscgridView;

    private GridView sqfwgridView;

    private MyGridView jpts_gv;

    private MyGridView bhdl_gv;

    private MyGridView mscb_gv;

    private MyGridView jfsc_gv;

    private MyGridView sqfw_gv;

    private GridviewAdapter adapterwuye;

    private MyGridviewAdapter adapterwuye1;

    /**
     * Host activity stored in onAttach; it is used for inflating rows, building intents, starting
     * pages and running the request, so every use needs the fragment to be attached.
     */
    private Activity context;

    private View view;

    private LinearLayout layout_jpts;

    private LinearLayout layout_jfsc;

    private LinearLayout layout_bhdl;

    private LinearLayout layout_mscb;

    private LinearLayout layout_sqfw;

    private GridviewAdapter bhdladapter;

    private GridviewAdapter mscbadapter;

    private GridviewAdapter sqfwadapter;

    private GridviewAdapter jfscadapter;

    private ImageView hd_iv1;

    private ImageView hd_iv2;

    private TextView bhdl_more;

    private TextView mscb_more;

    private TextView jfsc_more;

    /**
     * Header views: item1 and item4 are found in settitle, item3 in initview, and each of those
     * three sends its clicks to onClick.
     */
    private ImageView item1;
    private TextView item2;
    private ImageView item3;
    private ImageView item4;

    private List<PeopleInfoBean> peoplelist;
    private NewsRollingView NewsRollingView1;

    /**
     * Raw copies of the server lists; showResult appends to them and the init_*data methods then
     * copy them into the matching *datalist.
     */
    private List<CommunityFWList> lists;

    /**
     * Lists handed to the grid adapters; each grid's click listener looks up its entry by position
     * in the same list, so adapter data and click lookup stay in step.
     */
    private List<CommunityFWList> datalist;
    private List<CommunityFWList> bhdldatalist;
    private List<CommunityFWList> mscbdatalist;
    private List<CommunityFWList> jfscdatalist;
    private List<CommunityFWList> sqfwdatalist;

    private List<CommunityFWList> bhdllists;// 百货大楼数据

    private List<CommunityFWList> mscblists;// 美食城堡数据

    private List<CommunityFWList> jfsclists;// 积分商城数据

    private List<CommunityFWList> sqfwlists;// 社区服务数据

    private GuideGallery mGallery;

    private MyJazzyViewPager viewpager_bhdl;
    private MyJazzyViewPager viewPager_jpts;
    private MyJazzyViewPager viewpager_mscb;
    private MyJazzyViewPager viewpager_jfsc;
    private MyJazzyViewPager viewpager_sqfw;

    /**
     * Request code given to startActivityForResult for the scanner and matched again in
     * onActivityResult.
     */
    private final static int SCANNIN_GREQUEST_CODE = 1;
    private FlowIndicator mMyView;

    /**
     * Created only in initFocus, so it stays null until a result with carousel titles has arrived;
     * onDestroyView checks for that.
     */
    private Handler mHandler = null;
    /**
     * Message code of the carousel loop; PHOTO_CHANGE_TIME below is the delay in milliseconds
     * between two steps.
     */
    private static final int MSG_CHANGE_PHOTO = 1;
    private final static int PHOTO_CHANGE_TIME = 5000;
    private DisplayImageOptions options2;
    /**
     * Screen size in pixels, read in onActivityCreated; showResult uses the width to size the two
     * activity images.
     */
    private int displayWidthllc;
    private int displayheightllc;
    private File cacheDir;
    protected ImageLoader mImagerLoader = ImageLoader.getInstance();
    /**
     * Last result that carried carousel titles; initFocus and the carousel listeners read its
     * image title list.
     */
    private Commonality commonality;
    /**
     * Page size given only to the mscb and jfsc grid adapters.
     */
    private int pagesize = 3;

    @Override
    public void onAttach(Activity activity) {
        context = activity;
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.d("BHDLFragment", "shouye");
        // Created before initview because the click listeners read the login flag and the login id
        // through it.
        preferencesUtil = new SharedPreferencesUtil(context);

        view = LayoutInflater.from(context).inflate(
                R.layout.home_fragment1, null);
        // initview must follow the inflate, since it looks up every view in view, and it also
        // sends the network request.
        initview();
        settitle();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // These lists are created only here, after onCreateView has already sent the request;
        // showResult appends to them, so the response must arrive after this method has run.
        lists = new ArrayList<CommunityFWList>();
        bhdllists = new ArrayList<CommunityFWList>();
        mscblists = new ArrayList<CommunityFWList>();
        jfsclists = new ArrayList<CommunityFWList>();
        sqfwlists = new ArrayList<CommunityFWList>();
        peoplelist = new ArrayList<PeopleInfoBean>();
        datalist = new ArrayList<CommunityFWList>();
        bhdldatalist = new ArrayList<CommunityFWList>();
        mscbdatalist = new ArrayList<CommunityFWList>();
        jfscdatalist = new ArrayList<CommunityFWList>();
        sqfwdatalist = new ArrayList<CommunityFWList>();

        // Display.getWidth and getHeight give the screen size in pixels at this moment.
        Display currDisplayllc = getActivity().getWindowManager()
                .getDefaultDisplay();
        displayWidthllc = currDisplayllc.getWidth();
        displayheightllc = currDisplayllc.getHeight();

    }

    /**
     * Wires the header buttons: item4 sends a broadcast, and item1, which opens the scanner, is
     * made invisible but keeps its click listener.
     */
    private void settitle() {
        item4 = (ImageView) view.findViewById(R.id.item4);
        item4.setOnClickListener(this);

        item1 = (ImageView) view.findViewById(R.id.item1);
        item1.setVisibility(View.INVISIBLE);
        item1.setOnClickListener(this);

    }

    /**
     * Finds the news strip, the two activity images, the search icon and the three "more" links,
     * then the five grids, and ends by sending the index request; the grids have no adapter until
     * showResult builds one.
     */
    private void initview() {
        NewsRollingView1 = (NewsRollingView) view
                .findViewById(R.id.NewsRollingView1);
        NewsRollingView1.setOnFlipperClickListener(this);

        hd_iv1 = (ImageView) view.findViewById(R.id.hd_iv1);
        hd_iv2 = (ImageView) view.findViewById(R.id.hd_iv2);

        item3 = (ImageView) view.findViewById(R.id.item3);
        item3.setOnClickListener(this);

        bhdl_more = (TextView) view.findViewById(R.id.bhdl_more);
        bhdl_more.setOnClickListener(this);
        mscb_more = (TextView) view.findViewById(R.id.mscb_more);
        mscb_more.setOnClickListener(this);
        jfsc_more = (TextView) view.findViewById(R.id.jfsc_more);
        jfsc_more.setOnClickListener(this);

        init_jpts();
        init_bhdl();
        init_mscb();
        init_jfsc();
        init_sqfw();

        // Sent last, after every view the result handler touches has been found.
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
     * Handles the index page answer. Only the id Static.getHxjd_indexPageCode with a non-null
     * result whose code is "ok" is used, and each part is then applied on its own when present:
     * carousel titles, news entries, the jpts list, the two activity images, and the bhdl, mscb
     * and jfsc lists. A null list skips just its own part.
     */
    @Override
    public void showResult(int id, Object object) {
        if (id == Static.getHxjd_indexPageCode) {
            final Commonality commonality = (Commonality) object;
            if (commonality != null) {
                if ("ok".equals(commonality.getCode())) {
                    if (commonality.getImageTitles() != null && commonality.getImageTitles().size() > 0) {
                        // Stored only when titles exist, so initFocus and its listeners always see
                        // a non-empty title list.
                        this.commonality = commonality;
                        initFocus();
                    }
                    if (commonality.getPeopleInfoBeanlist() != null) {
                        // News entries go into the shared DataList rather than a field;
                        // handlerInfo1 is called after they are stored, and onFlipperClick later
                        // reads them back from DataList by index.
                        DataList.initPeopleInfoBean();
                        DataList.setPeopleInfoBean(commonality
                                .getPeopleInfoBeanlist());
                        NewsRollingView1.handlerInfo1();
                    }
                    if (commonality.getJptslist() != null) {
                        // Entries are appended to lists, not replacing it, and init_jptsdata then
                        // copies lists into datalist and builds the grid.
                        int size = commonality.getJptslist().size();
                        for (int i = 0; i < size; i++) {
                            lists.add(commonality.getJptslist().get(i));
                        }
                        init_jptsdata();
                    }
                    if (commonality.getHdlist() != null && commonality.getHdlist().size() > 1) {
                        // Reads entries 0 and 1, so the two activity images are filled only when
                        // both entries are there.
                        mImagerLoader.displayImage(commonality.getHdlist()
                                .get(0).getPpic(), hd_iv1, options);
                        mImagerLoader.displayImage(commonality.getHdlist()
                                .get(1).getPpic(), hd_iv2, options);

                        //设置活动的大小
                        LinearLayout.LayoutParams paramsllc = (LinearLayout.LayoutParams) hd_iv1
                                .getLayoutParams();
                        // Each image gets half the width less a 15 px gap, and a height of two
                        // ninths of the width. For a 1080 px screen, integer math gives (1080 -
                        // 15) / 2 = 532 and 1080 * 2 / 9 = 240.
                        int onellc = (displayWidthllc - 15) * 1 / 2;
                        int twollc = displayWidthllc * 2 / 9;
                        paramsllc.width = onellc;
                        paramsllc.height = twollc;
                        // One params object is set on both images, so they always share the same
                        // size.
                        hd_iv2.setLayoutParams(paramsllc);
                        hd_iv1.setLayoutParams(paramsllc);

                        // Reads entry 0 from the captured local commonality when tapped and
                        // appends the login id as yhlsh; hd_iv2 below does the same with entry 1.
                        hd_iv1.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (preferencesUtil.getIsLog()) {
                                    Intent intent = new Intent(context,
                                            AboutActivity.class);
                                    intent.putExtra("Payurl",
                                            commonality.getHdlist().get(0)
                                                    .getPid()
                                                    + "&yhlsh="
                                                    + preferencesUtil.getLogId());
                                    intent.putExtra("title", "");
                                    intent.putExtra("style", "get");
                                    ScreenManager.getScreenManager()
                                            .StartPage(context, intent, true);
                                } else {
                                    Intent intent = new Intent(context,
                                            LoginActivity.class);
                                    ScreenManager.getScreenManager()
                                            .StartPage(context, intent, true);
                                }
                            }
                        });

                        hd_iv2.setOnClickListener(new OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                if (preferencesUtil.getIsLog()) {
                                    Intent intent = new Intent(context,
                                            AboutActivity.class);
                                    intent.putExtra("Payurl",
                                            commonality.getHdlist().get(1)
                                                    .getPid()
                                                    + "&yhlsh="
                                                    + preferencesUtil.getLogId());
                                    intent.putExtra("title", "");
                                    intent.putExtra("style", "get");
                                    ScreenManager.getScreenManager()
                                            .StartPage(context, intent, true);
                                } else {
                                    Intent intent = new Intent(context,
                                            LoginActivity.class);
                                    ScreenManager.getScreenManager()
                                            .StartPage(context, intent, true);
                                }
                            }
                        });

                    }
                    // The bhdl, mscb and jfsc parts follow the jpts pattern: append the server
                    // list to the raw list, then build that grid.
                    if (commonality.getBhdllist() != null) {
                        int size = commonality.getBhdllist().size();
                        for (int i = 0; i < size; i++) {
                            bhdllists.add(commonality.getBhdllist().get(i));
                        }
                        init_bhdldata();
                    }
                    if (commonality.getMscblist() != null) {
                        int size = commonality.getMscblist().size();
                        for (int i = 0; i < size; i++) {
                            mscblists.add(commonality.getMscblist().get(i));
                        }
                        init_mscbdata();
                    }
                    if (commonality.getJfsclist() != null) {
                        int size = commonality.getJfsclist().size();
                        for (int i = 0; i < size; i++) {
                            jfsclists.add(commonality.getJfsclist().get(i));
                        }
                        init_jsfcdata();
                    }
                }
            }

        }
    }

    // 轮播运用
    private void initFocus() {

        // Shows the carousel and the page indicator, both sized to the number of titles, binds the
        // endless adapter and starts the timed loop.
        mGallery = (GuideGallery) view.findViewById(R.id.home_gallery);
        mGallery.setVisibility(View.VISIBLE);
        mGallery.setSize(commonality.getImageTitles().size());
        mMyView = (FlowIndicator) view.findViewById(R.id.myView);
        mMyView.setVisibility(View.VISIBLE);
        // Each MSG_CHANGE_PHOTO fakes a right D-pad key on the gallery to move one picture on,
        // then posts the next message PHOTO_CHANGE_TIME ms later, so a single queued message keeps
        // the loop running until removeMessages is called.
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

                    default:
                        break;
                }
            }
        };
        // The adapter keeps its own reference to this result, used for the pictures it draws.
        GalleryAdapter mGalleryAdapter = new GalleryAdapter(context,
                commonality);

        mMyView.setCount(commonality.getImageTitles().size());
        // The first step comes after 5000 ms; mHandler is assigned before this send because
        // handleMessage reposts through the field.
        mHandler.sendEmptyMessageDelayed(MSG_CHANGE_PHOTO, PHOTO_CHANGE_TIME);
        mGallery.setAdapter(mGalleryAdapter);
        mGallery.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int arg2, long arg3) {
                // Maps the endless position back to a real image. With 3 titles, position 7 gives
                // 7 % 3 = 1.
                mMyView.setSeletion(arg2 % commonality.getImageTitles().size());
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        mGallery.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                    long arg3) {
                // Same modulo mapping as the selection listener. An empty pid opens nothing; this
                // tap has no login gate and no yhlsh, unlike the activity images.
                final String strpid = commonality
                        .getImageTitles()
                        .get(arg2
                                % commonality.getImageTitles()
                                .size()).getPid();
                if (!"".equals(strpid)) {
                    Intent intent = new Intent(context,
                            AboutActivity.class);
                    intent.putExtra("Payurl",
                            strpid);
                    intent.putExtra("title", "");
                    intent.putExtra("style",
                            "get");
                    ScreenManager.getScreenManager()
                            .StartPage(context, intent, true);
                }
            }
        });

    }

    /**
     * The init_* methods only look up their grid; the adapter and click listener are set later by
     * the matching init_*data method.
     */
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

    /**
     * Builds a new adapter, copies lists into datalist and binds it. Because the click listener
     * indexes datalist by position, the adapter must be given this same datalist.
     */
    private void init_jptsdata() {
        adapterwuye = new GridviewAdapter(context);
        for (int i = 0; i < lists.size(); i++) {
            datalist.add(lists.get(i));
        }
        adapterwuye.setData(datalist);
        jpts_gv.setAdapter(adapterwuye);
        jpts_gv.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The Payurl with yhlsh is built before the login check, and pid1 is the bare pid
                // used for the empty check. Logged in with an empty pid does nothing; not logged
                // in opens LoginActivity whatever the pid.
                String pid = datalist.get(position).getPid() + "&yhlsh="
                        + preferencesUtil.getLogId();
                String pid1 = datalist.get(position).getPid();
                if (preferencesUtil.getIsLog()) {
                    if (!"".equals(pid1) && pid1.length() > 0) {
                        Intent intent = new Intent(context, AboutActivity.class);
                        intent.putExtra("Payurl", pid);
                        intent.putExtra("title", "");
                        intent.putExtra("style", "get");
                        ScreenManager.getScreenManager().StartPage(context, intent, true);
                    }
                } else {
                    Intent intent = new Intent(context, LoginActivity.class);
                    ScreenManager.getScreenManager().StartPage(context, intent, true);
                }

            }
        });
    }

    /**
     * Same steps as init_jptsdata, for the bhdl grid and its own lists.
     */
    private void init_bhdldata() {
        bhdladapter = new GridviewAdapter(context);
        for (int i = 0; i < bhdllists.size(); i++) {
            bhdldatalist.add(bhdllists.get(i));
        }
        bhdladapter.setData(bhdldatalist);
        bhdl_gv.setAdapter(bhdladapter);
        bhdl_gv.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                String pid = bhdldatalist.get(position).getPid()
                        + "&yhlsh=" + preferencesUtil.getLogId();
                String pid1 = bhdldatalist.get(position).getPid();
                if (preferencesUtil.getIsLog()) {
                    if (!"".equals(pid1) && pid1.length() > 0) {
                        Intent intent = new Intent(context, AboutActivity.class);
                        intent.putExtra("Payurl", pid);
                        intent.putExtra("title", "");
                        intent.putExtra("style", "get");
                        ScreenManager.getScreenManager().StartPage(context, intent, true);
                    }
                } else {
                    Intent intent = new Intent(context, LoginActivity.class);
                    ScreenManager.getScreenManager().StartPage(context, intent, true);
                }

            }
        });
    }

    private void init_mscbdata() {
        mscbadapter = new GridviewAdapter(context);
        for (int i = 0; i < mscblists.size(); i++) {
            mscbdatalist.add(mscblists.get(i));
        }
        mscbadapter.setData(mscbdatalist);
        // Unlike the jpts and bhdl grids, the mscb and jfsc adapters are given pagesize 3.
        mscbadapter.setPageSize(pagesize);
        mscb_gv.setAdapter(mscbadapter);
        mscb_gv.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                String pid = mscbdatalist.get(position).getPid()
                        + "&yhlsh=" + preferencesUtil.getLogId();
                String pid1 = mscbdatalist.get(position).getPid();
                if (preferencesUtil.getIsLog()) {
                    if (!"".equals(pid1) && pid1.length() > 0) {
                        Intent intent = new Intent(context, AboutActivity.class);
                        intent.putExtra("Payurl", pid);
                        intent.putExtra("title", "");
                        intent.putExtra("style", "get");
                        ScreenManager.getScreenManager().StartPage(context, intent, true);
                    }
                } else {
                    Intent intent = new Intent(context, LoginActivity.class);
                    ScreenManager.getScreenManager().StartPage(context, intent, true);
                }
            }
        });
    }

    /**
     * Same build steps as init_mscbdata, for the jfsc grid; only its logged-in tap differs.
     */
    private void init_jsfcdata() {
        jfscadapter = new GridviewAdapter(context);
        for (int i = 0; i < jfsclists.size(); i++) {
            jfscdatalist.add(jfsclists.get(i));
        }
        jfscadapter.setData(jfscdatalist);
        jfscadapter.setPageSize(pagesize);
        jfsc_gv.setAdapter(jfscadapter);
        jfsc_gv.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                String pid = jfscdatalist.get(position).getPid()
                        + "&yhlsh=" + preferencesUtil.getLogId();
                String pid1 = jfscdatalist.get(position).getPid();
                if (preferencesUtil.getIsLog()) {
                    if (!"".equals(pid1) && pid1.length() > 0) {
                        // 积分商城以 post 方式打开，不附带 yhlsh
                        Intent intent = new Intent(context, AboutActivity.class);
                        intent.putExtra("Payurl", pid1);
                        intent.putExtra("title", "");
                        intent.putExtra("style", "post");
                        ScreenManager.getScreenManager().StartPage(context, intent, true);
                    }
                } else {
                    Intent intent = new Intent(context, LoginActivity.class);
                    ScreenManager.getScreenManager().StartPage(context, intent, true);
                }
            }
        });
    }

    /**
     * Grid adapter over bhdldatalist whose constructor also configures the ImageLoader singleton
     * and fills the fragment's options and options2 display settings.
     */
    private class MyBHDladapter extends BaseAdapter {
        public MyBHDladapter(Context context) {
            // Images are cached in the folder liul/imgCache under the cache directory that
            // StorageUtils.getOwnCacheDirectory returns.
            cacheDir = StorageUtils.getOwnCacheDirectory(context, "liul/imgCache");
            // Loader settings: images kept in memory are decoded to at most 480 by 800, three
            // worker threads run below normal priority, the memory cache holds 2 MB, and the disc
            // cache is capped at 1000 files.
            ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                    .memoryCacheExtraOptions(480, 800)
                    .threadPoolSize(3)
                    .threadPriority(Thread.NORM_PRIORITY - 2)
                    .denyCacheImageMultipleSizesInMemory()
                    .memoryCache(new UsingFreqLimitedMemoryCache(2 * 1024 * 1024))
                    .memoryCacheSize(2 * 1024 * 1024)
                    // 缓存最大
                    .discCache(new UnlimitedDiscCache(cacheDir)).discCacheFileCount(1000)
                            // 缓存图片个数
                    .defaultDisplayImageOptions(DisplayImageOptions.createSimple())
                    .writeDebugLogs().build();
            mImagerLoader.init(config);
            // options shows the loading drawable while loading, for an empty URI and on failure;
            // options2 does the same with jxjd and is what getView below uses. Both decode as
            // RGB_565 with in-sample scaling and cache in memory and on disc.
            options = new DisplayImageOptions.Builder()
                    .cacheInMemory(true)
                    .cacheOnDisc(true)
                    .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .showImageOnLoading(R.drawable.loading)
                    .showImageForEmptyUri(R.drawable.loading)
                    .showImageOnFail(R.drawable.loading).build();
            options2 = new DisplayImageOptions.Builder().cacheInMemory(true)
                    .cacheOnDisc(true).imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                    .bitmapConfig(Bitmap.Config.RGB_565).showImageOnLoading(R.drawable.jxjd)
                    .showImageForEmptyUri(R.drawable.jxjd)
                    .showImageOnFail(R.drawable.jxjd).build();

        }

        @Override
        public int getCount() {
            for (int i = 0; i < bhdldatalist.size(); i++) {

            }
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

        /**
         * Holder reuse: a row is inflated and tagged with its ViewHolder only when convertView is
         * null, and the image is loaded on every call because a reused row may still show an
         * earlier position.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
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
            mImagerLoader
                    .displayImage(bhdldatalist.get(position).getPurl(),
                            holder.imageview, options2);
            return convertView;
        }

    }

    /**
     * GET for the index page with Static.ORGINCODE as orginCode; the request code
     * Static.getHxjd_indexPageCode comes back as the id in showResult.
     */
    private void getfirstdata() {
        new LLAsyTask(context, this, false, false)
                .execute(new HttpQry("GET", Static.getHxjd_indexPageCode,
                        Static.getHxjd_indexPage + "&orginCode="
                                + Static.ORGINCODE, null));
    }

    // 信息轮播点击响应
    @Override
    public void onFlipperClick(int position, int flag) {
        // Each rolling position covers two news entries in a row: flag 1 picks entry position * 2
        // and flag 2 picks position * 2 + 1, so position 3 opens entry 6 or 7. That entry's
        // nContent plus yhlsh becomes the Payurl; any other flag does nothing.
        switch (flag) {
            case 1:
                final String pid = DataList.getPeopleInfoBean()
                        .get(position * 2).getnContent()
                        + "&yhlsh=" + preferencesUtil.getLogId();
                if (preferencesUtil.getIsLog()) {
                    Intent intent = new Intent(context, AboutActivity.class);
                    intent.putExtra("Payurl", pid);
                    intent.putExtra("title", "");
                    intent.putExtra("style", "get");
                    ScreenManager.getScreenManager().StartPage(context, intent, true);
                } else {
                    Intent intent = new Intent(context, LoginActivity.class);
                    ScreenManager.getScreenManager().StartPage(context, intent, true);
                }
                break;
            case 2:
                Log.d("ljl", "----点击的位置id-----" + (position * 2 + 1)
                        + "-------------" + flag + "-----view的位置------" + position);
                final String pid1 = DataList.getPeopleInfoBean()
                        .get((position * 2) + 1).getnContent()
                        + "&yhlsh=" + preferencesUtil.getLogId();
                if (preferencesUtil.getIsLog()) {
                    Intent intent = new Intent(context, AboutActivity.class);
                    intent.putExtra("Payurl", pid1);
                    intent.putExtra("title", "");
                    intent.putExtra("style", "get");
                    ScreenManager.getScreenManager().StartPage(context, intent, true);
                } else {
                    Intent intent = new Intent(context, LoginActivity.class);
                    ScreenManager.getScreenManager().StartPage(context, intent, true);
                }
                break;
        }
    }

    /**
     * Row holder for carousel pictures, so findViewById runs once per inflated row.
     */
    private class ViewHolderFocus {
        ImageView imageView;
    }

    /**
     * Reports Integer.MAX_VALUE items so the gallery can keep moving right; getView wraps each
     * position back into the title list with modulo its size.
     */
    class GalleryAdapter extends BaseAdapter {
        private Context mContext;
        /**
         * Set from the constructor argument and separate from the fragment's commonality field.
         */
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
        public View getView(int position, View view, ViewGroup arg2) {
            ViewHolderFocus holder;
            if (view == null) {
                holder = new ViewHolderFocus();
                view = LayoutInflater.from(mContext).inflate(
                        R.layout.focus_gallery_item, null);
                holder.imageView = (ImageView) view.findViewById(R.id.home_img);
                view.setTag(holder);
            } else {
                holder = (ViewHolderFocus) view.getTag();
            }
            // A new params object per call: width Static.windos_With_ and height 44 percent of it,
            // cut to int, so a width of 1080 gives 475.
            params = new LinearLayout.LayoutParams(Static.windos_With_,
                    (int) (Static.windos_With_ * 0.44));
            mImagerLoader.displayImage(
                    commonality.getImageTitles()
                            .get(position
                                    % commonality.getImageTitles()
                                    .size()).getPpic(), holder.imageView,
                    options);
            holder.imageView.setLayoutParams(params);
            return view;
        }


    }

    /**
     * Row holder for MyBHDladapter, caching the image view of a grid row.
     */
    public class ViewHolder {
        private ImageView imageview;
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id: item1 opens the scanner, item3 the search page, item4 sends a
        // broadcast, and the three "more" links open full list pages.
        switch (v.getId()) {
            case R.id.item1:
                Intent intent = new Intent();
                intent.setClass(context, MipcaActivityCapture.class);
                // With FLAG_ACTIVITY_CLEAR_TOP, if the scanner activity is already in the task,
                // the activities above it are finished and it comes to the front.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Started through the fragment, so the scan result returns to this fragment's
                // onActivityResult with SCANNIN_GREQUEST_CODE.
                startActivityForResult(intent, SCANNIN_GREQUEST_CODE);
                break;
            case R.id.item3:
                if (preferencesUtil.getIsLog()) {
                    Intent i_membercar = new Intent(context,
                            AboutActivity.class);
                    // The login id is appended straight after Static.ss with no separator added
                    // here, and the whole string goes through Static.getURL.
                    i_membercar.putExtra("Payurl", Static
                            .getURL(Static.ss
                                    + "yhlsh=" + preferencesUtil.getLogId()));
                    i_membercar.putExtra("title", "我的搜索");
                    i_membercar.putExtra("style", "get");
                    ScreenManager.getScreenManager()
                            .StartPage(context, i_membercar, true);
                } else {
                    Intent intent1 = new Intent(context, LoginActivity.class);
                    ScreenManager.getScreenManager().StartPage(context, intent1, true);
                }
                break;
            case R.id.item4:
                // Only sends a broadcast with action com.test.broadcast.item3; what follows is up
                // to whichever receiver is registered for that action.
                Intent intent2 = new Intent("com.test.broadcast.item3");
                context.sendBroadcast(intent2);
                break;
            case R.id.bhdl_more:
                if (preferencesUtil.getIsLog()) {
                    Intent i_bhdl = new Intent(context, AboutActivity.class);
                    // The bhdl and mscb list pages start at 0 and carry orginCode and the login
                    // id.
                    i_bhdl.putExtra(
                            "Payurl",
                            Static.getURL(Static.bhdl
                                    + "orginCode=" + Static.ORGINCODE + "&start=" + 0
                                    + "&yhlsh=" + preferencesUtil.getLogId()));
                    i_bhdl.putExtra("title", "百货大楼");
                    i_bhdl.putExtra("style", "get");
                    ScreenManager.getScreenManager()
                            .StartPage(context, i_bhdl, true);
                } else {
                    Intent intent1 = new Intent(context, LoginActivity.class);
                    ScreenManager.getScreenManager().StartPage(context, intent1, true);
                }
                break;
            case R.id.mscb_more:
                if (preferencesUtil.getIsLog()) {
                    Intent i_mscb = new Intent(context, AboutActivity.class);
                    i_mscb.putExtra(
                            "Payurl",
                            Static.getURL(Static.mscb
                                    + "orginCode=" + Static.ORGINCODE + "&start=" + 0
                                    + "&yhlsh=" + preferencesUtil.getLogId()));
                    i_mscb.putExtra("title", "美食城堡");
                    i_mscb.putExtra("style", "get");
                    ScreenManager.getScreenManager()
                            .StartPage(context, i_mscb, true);
                } else {
                    Intent intent1 = new Intent(context, LoginActivity.class);
                    ScreenManager.getScreenManager().StartPage(context, intent1, true);
                }
                break;
            case R.id.jfsc_more:
                if (preferencesUtil.getIsLog()) {
                    Intent i_jfsc = new Intent(context, AboutActivity.class);
                    // jfsc_more passes Static.jfsc through getURL with neither orginCode nor yhlsh
                    // and opens it with style post.
                    i_jfsc.putExtra("Payurl", Static.getURL(Static.jfsc));
                    i_jfsc.putExtra("title", "积分商城");
                    i_jfsc.putExtra("style", "post");
                    ScreenManager.getScreenManager()
                            .StartPage(context, i_jfsc, true);
                } else {
                    Intent intent1 = new Intent(context, LoginActivity.class);
                    ScreenManager.getScreenManager().StartPage(context, intent1, true);
                }
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case SCANNIN_GREQUEST_CODE:
                // data's extras are read only on RESULT_OK. The scanned text is only logged. Any
                // other result leaves the switch as well.
                if (resultCode == Activity.RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        String code = bundle.getString("result");
                        Log.d("ljl", "---HomeFragment1" + code);
                    }
                    break;
                }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The gallery's advance loop belongs to this view; a new view starts its own.
        if (mHandler != null) {
            mHandler.removeMessages(MSG_CHANGE_PHOTO);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mGallery != null) {
            // Clears the gallery's child views when the fragment is destroyed; an AdapterView
            // refuses removeAllViews.
            mGallery.removeAllViewsInLayout();
        }
    }
}
