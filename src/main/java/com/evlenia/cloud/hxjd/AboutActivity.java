/*
 * Shows a web page in a WebView whose address, title and request method come from the launching
 * Intent. BaseActivity.onCreate calls initView, which reads the extras, fills the title bar and
 * then calls showHtml. showHtml configures the WebView and either loads payurl with a GET or posts
 * a form built from Static.ORGINCODE and the stored log id to it. ProgressChromeClient drives the
 * progress bar while pages load. The back button's behaviour depends on style: GET mode walks the
 * WebView history, while POST mode treats pages first reached through "integral_init.do"
 * specially.
 */
package com.evlenia.cloud.hxjd;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;

import ll.formwork.interfaces.Qry;
import ll.formwork.manager.ScreenManager;
import ll.formwork.util.Static;
import ll.formwork.wight.CustomizeToast;
import ll.formwork.wight.ProgressWebView;

import org.apache.http.util.EncodingUtils;

public class AboutActivity extends BaseActivity implements View.OnClickListener,
		Qry {

	private TextView item1, item2, item4;
	private LinearLayout back_image_left, menu_image_right;
	private ProgressWebView webview;
	private ProgressBar mypro;
	private String name;
	private CustomizeToast customizeToast;
	private String version;
	private String url = "";
	private Handler mHandler = new Handler();
	private String title;
	private String payurl;
	private String dingdanid = "";
	private Boolean isshowBoolean = false;
    /**
     * Only "get" and "post" lead to a load in showHtml; any other value passed as the "style"
     * extra leaves the WebView empty.
     */
    private String style="get";// get  post
    public String result;
	
    private ArrayList<String> loadHistoryUrls = new ArrayList<String>();
	@Override
	public void initView() {
		setContentView(R.layout.activity_about);
		customizeToast = new CustomizeToast(this);
		webview = (ProgressWebView) findViewById(R.id.webview);
		mypro = (ProgressBar) findViewById(R.id.mypro);
		Intent intent = this.getIntent();
		if (intent.hasExtra("name")) {
			name = intent.getStringExtra("name");
		}
		if (intent.hasExtra("Payurl")) {// 支付url
			payurl = intent.getStringExtra("Payurl");
		}
		if (intent.hasExtra("dingdanid")) {
			dingdanid = intent.getStringExtra("dingdanid");
		}
		if (intent.hasExtra("isshow")) {
			isshowBoolean = intent.getBooleanExtra("isshow", false);
		}
		if (intent.hasExtra("title")) {
			title = intent.getStringExtra("title");
		}
		if(intent.hasExtra("style")){
			style = intent.getStringExtra("style");
		}
	
		// Both calls need setContentView to have run first, because they look up views in the
		// inflated layout.
		setTitle();
		showHtml();
	}

	private void setTitle() {
		item1 = (TextView) findViewById(R.id.item1);
		item1.setOnClickListener(this);

		item4 = (TextView) findViewById(R.id.item4);
		item4.setOnClickListener(this);
		item2 = (TextView) findViewById(R.id.item2);

		item2.setText(title);
		
	}

	/**
	 * All settings and the WebViewClient are installed before the load at the end, so the first
	 * page already runs with JavaScript, DOM storage and these callbacks.
	 */
	public void showHtml() {
		webview.getSettings().setDefaultTextEncodingName("UTF-8");
		
		WebSettings webSettings = webview.getSettings();

		webSettings.setBuiltInZoomControls(true);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

		webview.setWebChromeClient(new ProgressChromeClient());
		webview.getSettings().setDomStorageEnabled(true);
		webview.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
		webview.getSettings().setAllowFileAccess(true);
		webview.getSettings().setAppCacheEnabled(false);
		webview.getSettings().setDatabaseEnabled(true);

		webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webview.getSettings().setAllowFileAccess(true);
		webview.getSettings().setSaveFormData(true);
		webview.setScrollBarStyle(android.view.View.SCROLLBARS_INSIDE_OVERLAY);
		
		webview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		
		webview.setWebViewClient(new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// The default client result lets this WebView follow links itself instead of
				// handing them to another app.
				return super.shouldOverrideUrlLoading(view, url);
			}

			// 链接出错时响应
			@Override
			public void onReceivedSslError(WebView view,
					SslErrorHandler handler, SslError error) {
				Log.e("ljl", "errorCode:" + error + " SslErrorHandler:"
						+ handler);
				// Any SSL error cancels the load, so an HTTPS page with a certificate problem
				// stops instead of being shown.
				handler.cancel();
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				Log.d("ljl", "----onPageStarted---" + url);
				super.onPageStarted(view, url, favicon);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				Log.d("ljl", "----onPageFinished---" + url);
			}

			@Override
			@Deprecated
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				Log.e("ljl", "errorCode:" + errorCode + " description:"
						+ description + " failingUrl:" + failingUrl);
			}

		});
		// The request method is chosen from style; for example, style "post" sends a body such as
		// "orginCode=<code>&start=0&yhlsh=<log id>" to payurl.
		Log.d("payurl", "----支付payurl---" + payurl);
		if(("get").equals(style)){
			 webview.loadUrl(payurl);
		}
		else if(("post").equals(style)){
			   String postData="orginCode="+Static.ORGINCODE+"&start=0&yhlsh="+preferencesUtil.getLogId();
			   loadHistoryUrls.add(payurl);
			   webview.postUrl(payurl, EncodingUtils.getBytes(postData, "BASE64"));
		}
	}

	/**
	 * Progress 100 hides the bar; any lower value makes it visible again first, so the bar
	 * reappears when a later navigation starts after an earlier page finished.
	 */
	private class ProgressChromeClient extends WebChromeClient {
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			if (newProgress == 100) {
				mypro.setVisibility(View.GONE);
			} else {
				if (mypro.getVisibility() == View.GONE){
					mypro.setVisibility(View.VISIBLE);
				}
				mypro.setProgress(newProgress);
			}
			super.onProgressChanged(view, newProgress);
		}
	}

	/**
	 * This screen makes no LLAsyTask queries, so the Qry callbacks have nothing to do.
	 */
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
	public void showResult(int id, Object object) {
	}



	@Override
	public void onClick(View v) {
		int resId = v.getId();
		switch (resId) {
		case R.id.item1:
			// In GET mode the ordinary WebView history is enough, so goBack decides between
			// stepping back and closing.
			if("get".equals(style)){
				goBack();
			}else{
				 String currentUrl=webview.getUrl();
				 String OriginalUrl=webview.getOriginalUrl();
				 Log.d("ljl", "-----OriginalUrl----"+OriginalUrl+"------currentUrl----"+currentUrl);
				 Log.d("ljl", "-----OriginalUrl----"+OriginalUrl+"------currentUrl----"+currentUrl);
				 if(webview.canGoBack()){
					 // When the current entry was first requested at integral_init.do, the screen
					 // closes if the page is still there; if it has moved on, history is cleared
					 // and the same form is posted again to return to the start page. Other pages
					 // simply step back.
					 if(OriginalUrl.indexOf("integral_init.do")!=-1){
						if(currentUrl.indexOf("integral_init.do")!=-1){
							webview.clearCache(true);
							webview.clearHistory();
							ScreenManager.getScreenManager().goBlackPage();
							this.finish();
						}else{
							webview.clearCache(true);
							webview.clearHistory();
							String postData="orginCode="+Static.ORGINCODE+"&start=0&yhlsh="+preferencesUtil.getLogId();
							webview.postUrl(payurl, EncodingUtils.getBytes(postData,"BASE64"));
						}
					}else{
						webview.goBack();
					}
				}else{
					ScreenManager.getScreenManager().goBlackPage();
					this.finish();
				}
			}
			
			
			
			break;
		// item4 closes the screen whatever the WebView history holds.
		case R.id.item4:
			ScreenManager.getScreenManager().goBlackPage();
			this.finish();

			break;
		default:
			break;
		}
	}

	/**
	 * Steps back one page while history exists; on the first page it leaves through ScreenManager
	 * and finishes.
	 */
	private void goBack() {
		if (webview.canGoBack()) {
			webview.goBack();
		} else {
			ScreenManager.getScreenManager().goBlackPage();
			this.finish();
		}
	}

}
