/*
 * Shows notice titles from DataList.getPeopleInfoBean() as a rolling strip, two titles per page in
 * a ViewFlipper that animates from bottom to top. The constructors inflate the layout, show a
 * loading text and post a delayed message to the static handler. Titles replace the loading text
 * only when handlerInfo or handlerInfo1 sends TASK_SYS_HANDLER_PUBLICNOTICES, and the handler then
 * calls bindNotices. The context, flipper, listener and handler are static, so every instance
 * shares them and the most recently constructed view is the one that bindNotices fills.
 */
package ll.formwork.wight;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.evlenia.cloud.hxjd.R;

import ll.formwork.util.DataList;

/**
 * @Title: 滚动消息条
 */
public class NewsRollingView extends LinearLayout{
    
    /**
     * Static, so each new instance overwrites it; bindNotices inflates page layouts with whichever
     * context was stored last.
     */
    private static Context mContext;
    
    private View scrollTitleView;
    private static ViewFlipper viewFlipper;
    private String userNumber;
    /**
     * Receives page clicks from bindNotices; it is shared by all instances and holds the last
     * listener set.
     */
    private static OnFlipperClickListener OnflipperClickListener;
    /**
     * Titles per page; getPageCount divides by it, while bindNotices indexes items as 2 * page,
     * which matches only while this stays 2.
     */
    private static int pageSize = 2;
    private static int position = 0;
    private static final int TASK_SYS_NOTICE_GETCONTENT = 1;
    private static final int TASK_SYS_HANDLER_PUBLICNOTICES = 160;
    /**
     * Routes both task codes, so data loading and binding run on the handler's looper thread
     * rather than on the caller's thread.
     */
    static Handler mHandler = new Handler(){
        public void handleMessage(Message msg){
            switch(msg.what){
            case TASK_SYS_NOTICE_GETCONTENT:
                getPublicNotices();
                break;
            case TASK_SYS_HANDLER_PUBLICNOTICES:
                bindNotices();
                break;
            }
        }
    };

    public NewsRollingView(Context context, String userNumber,Handler mHanlder) {
        super(context);
        mContext = context;
        init();
    }
    
    public NewsRollingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    /**
     * 初始化布局并延时发送加载消息
     */
    private void init() {
        // Must run before initWaiting, because initWaiting adds its text to the viewFlipper that
        // this step finds in the inflated layout.
        bindLinearLayout();
        initWaiting();
        Message msg = new Message();
        msg.what = TASK_SYS_NOTICE_GETCONTENT;
        // Posts the load request three seconds after construction; it reaches getPublicNotices
        // through the handler.
        mHandler.sendMessageDelayed(msg, 3000);
    }
    
    /*
     * 绑定布局
     */
    public void bindLinearLayout(){
        scrollTitleView = LayoutInflater.from(mContext).inflate(R.layout.view_mewsrollingview, null);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        this.addView(scrollTitleView,layoutParams);
        viewFlipper = (ViewFlipper)scrollTitleView.findViewById(R.id.flipper_scrollTitle);
        // New pages slide in from the bottom and old ones leave through the top once flipping
        // starts.
        viewFlipper.setInAnimation(AnimationUtils.loadAnimation(mContext, R.anim.side_bottom_in));
        viewFlipper.setOutAnimation(AnimationUtils.loadAnimation(mContext, R.anim.side_top_out));
        viewFlipper.getCurrentView();
    }
    
    /*
     * 绑定通知列表，每页显示两条
     */
    protected static void bindNotices() {
        // Clears the loading text and any earlier pages, so repeated binds do not stack pages.
        viewFlipper.removeAllViews();
        int count = DataList.getPeopleInfoBean() == null ? 0 : DataList.getPeopleInfoBean().size();
        
        // Ceiling of count / pageSize, for example 5 items give 3 pages.
        int pageCount = getPageCount();
        if(pageCount > 1){
            for(int i = 0; i < pageCount; i ++){
                View linearLayout = LayoutInflater.from(mContext).inflate(R.layout.viewflipper_item, null);
                TextView title_tv = (TextView)linearLayout.findViewById(R.id.title_tv); 
                TextView commet_tv = (TextView)linearLayout.findViewById(R.id.commet_tv); 
                int index = 0;
                // Only the last page can be half full; with 5 items, page 2 takes item 4 as its
                // title and leaves the second line empty.
                if(i == pageCount - 1){
                     if(DataList.getPeopleInfoBean().size() % pageSize == 0){
                         index = 2 * i ;
                         title_tv.setText(DataList.getPeopleInfoBean().get(index).getnTitle());
                         index +=1;
                         commet_tv.setText(DataList.getPeopleInfoBean().get(index).getnTitle());
                    }else{
                        index = 2 * i ;
                        title_tv.setText(DataList.getPeopleInfoBean().get(index).getnTitle());
                        commet_tv.setText("");
                     }
                }else{
                    // Full page i shows items 2i and 2i + 1, so with 5 items page 1 shows items 2
                    // and 3.
                    index = 2 * i ;
                    title_tv.setText(DataList.getPeopleInfoBean().get(index).getnTitle());
                    index +=1;
                    commet_tv.setText(DataList.getPeopleInfoBean().get(index).getnTitle());
                }
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
                viewFlipper.addView(linearLayout, lp);
                title_tv.setOnClickListener(new View.OnClickListener() {
                    
                    @Override
                    public void onClick(View v) {
                        // Reports the page currently shown and which line was tapped (1 for top, 2
                        // for bottom), so the item index is 2 * page + line - 1.
                        OnflipperClickListener.onFlipperClick(viewFlipper.getDisplayedChild(), 1);
                    }
                });
                commet_tv.setOnClickListener(new View.OnClickListener() {
                    
                    @Override
                    public void onClick(View v) {
                          OnflipperClickListener.onFlipperClick(viewFlipper.getDisplayedChild(), 2);
                        
                    }
                });
            }
            // Automatic flipping starts only when there is more than one page; a single page stays
            // still.
            viewFlipper.startFlipping();
        }else{
            // Zero pages means a null or empty list, and the flipper is left with no children.
            if(pageCount > 0 ){
                View linearLayout = LayoutInflater.from(mContext).inflate(R.layout.viewflipper_item, null);
                TextView title_tv = (TextView)linearLayout.findViewById(R.id.title_tv); 
                TextView commet_tv = (TextView)linearLayout.findViewById(R.id.commet_tv); 
                // One page means count is 1 or 2, so only these two cases need handling.
                if(count == 1){
                    title_tv.setText(DataList.getPeopleInfoBean().get(0).getnTitle());
                    commet_tv.setText("");
                }else if(count == 2){
                    title_tv.setText(DataList.getPeopleInfoBean().get(0).getnTitle());
                    commet_tv.setText(DataList.getPeopleInfoBean().get(1).getnTitle());
                }
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
                title_tv.setOnClickListener(new View.OnClickListener() {
                    
                    @Override
                    public void onClick(View v) {
                        OnflipperClickListener.onFlipperClick(viewFlipper.getDisplayedChild(), 1);
                    }
                });
                commet_tv.setOnClickListener(new View.OnClickListener() {
                    
                    @Override
                    public void onClick(View v) {
                          OnflipperClickListener.onFlipperClick(viewFlipper.getDisplayedChild(), 2);
                        
                    }
                });
                viewFlipper.addView(linearLayout, lp);
            }
        }
    }
    
    
    public static void getPublicNotices(){
        System.out.println("");
    }

    private void disPlayNoticeContent(Context context, String noticeId){
    }
    
    /**
     * Placeholder child shown until bindNotices calls removeAllViews; it is a single line
     * truncated at the end.
     */
    private void initWaiting(){
        String text = "正在加载中...";
        TextView textView = new TextView(mContext);
        textView.setText(text);
        textView.setTextAppearance(mContext, R.style.style_bodytext);
        textView.setTextSize(14);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        viewFlipper.addView(textView, lp);
    }

    /**
     * 发送handler 消息
     */
    public static void handlerInfo() {
        // Static entry point that queues a bind on the shared handler; this is how loaded notices
        // reach the view.
        handlerSendMsg(mHandler, TASK_SYS_HANDLER_PUBLICNOTICES);
    }
    
    private static void handlerSendMsg(Handler handler, int what) {
        handler.sendEmptyMessage(what);
    }
    
    /**
     * Inner class, so each listener keeps its enclosing view and passes its context and notice id
     * to disPlayNoticeContent on click.
     */
    class NoticeTitleOnClickListener implements View.OnClickListener{
    	private Context context;
    	private String noticeId;
    	
    	public NoticeTitleOnClickListener(Context context, String noticeId){
    		this.context = context;
    		this.noticeId = noticeId;
    	}
		@Override
		public void onClick(View v) {
			disPlayNoticeContent(context, noticeId);
		}
    }
    
    /**
     * 发送handler 消息
     */
    public void handlerInfo1() {
        // Instance form of handlerInfo; it sends the same message to the same static handler.
        handlerSendMsg1(mHandler, TASK_SYS_HANDLER_PUBLICNOTICES);
    }
    
    private void handlerSendMsg1(Handler handler, int what) {
        handler.sendEmptyMessage(what);
    }
    
    /**
     * Replaces the static listener for all instances, including click handlers that bindNotices
     * has already attached, because they read the field at click time.
     */
    public void setOnFlipperClickListener(OnFlipperClickListener listener){
        OnflipperClickListener = listener;
    }
    
    /**
     * Returns 0 for a null or empty list; otherwise it rounds up, so 4 items give 2 pages and 5
     * give 3.
     */
    public static int getPageCount(){
        int pageCount = 0;
        if(DataList.getPeopleInfoBean() != null &&  DataList.getPeopleInfoBean().size() > 0){
            if(DataList.getPeopleInfoBean().size() % pageSize == 0){
                pageCount = DataList.getPeopleInfoBean().size()  / pageSize; 
            }else{
                pageCount = DataList.getPeopleInfoBean().size()  / pageSize + 1; 
            }
        }
        return pageCount;
    }
    
    /**
     * viewItem is the displayed page index and index is 1 or 2 for the tapped line.
     */
    public interface OnFlipperClickListener{
        void onFlipperClick(int viewItem, int index);
        
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Asks the parent not to intercept this gesture, so a scrolling container leaves touches
        // inside the strip to this view.
        this.getParent().requestDisallowInterceptTouchEvent(true);
        return super.onTouchEvent(ev);
    } 
}
