/*
 * Displays a web page, given as payurl, in a ProgressWebView hosted by a fragment. The URL comes
 * in through the one-argument constructor, which also saves it in the fragment arguments so that
 * onCreate can read it back after the system recreates the fragment. onAttach stores the Activity
 * that onCreateView and showHtml later use. onCreateView inflates the layout, finds the WebView
 * and calls showHtml, which sets script, storage, cache, zoom and geolocation options, registers a
 * download listener and web clients, and starts loading the URL. The remaining lifecycle overrides
 * call the superclass and log.
 */
package com.evlenia.cloud.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evlenia.cloud.hxjd.R;

import ll.formwork.interfaces.Qry;
import ll.formwork.util.SharedPreferencesUtil;
import ll.formwork.util.Static;
import ll.formwork.wight.ProgressWebView;

public class BHDLFragment extends BaseFragment implements Qry,View.OnClickListener{
	private static final int SCANNIN_GREQUEST_CODE = 1;
	/**
	 * Set in onAttach before any view work; onCreateView uses it to inflate the layout and
	 * showHtml uses it for the geolocation database directory, so neither may run before the
	 * fragment is attached.
	 */
	private Activity context;
	private View view;
	private ProgressWebView webview;
	/**
	 * Target page for the WebView, set by the one-argument constructor or restored from the
	 * "payurl" argument in onCreate, which runs before onCreateView loads it.
	 */
	private  String payurl;
	@Override
	public void onAttach(Activity activity) {
		this.context=activity;
		super.onAttach(activity);
		Log.d("ljl", "BHDLFragment----onAttach-----");
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 Log.d("ljl", "BHDLFragment----onCreate-----");
		// A fragment built with the no-argument constructor and given no arguments keeps payurl
		// null.
		if (getArguments() != null) {
			payurl = getArguments().getString("payurl");
		}
	}
	
	/**
	 * payurl is also kept in the arguments, which the system hands back when it recreates the
	 * fragment with the no-arg constructor.
	 */
	public BHDLFragment(String url){
		this.payurl=url;
		Bundle args = new Bundle();
		args.putString("payurl", url);
		setArguments(args);
	}
	
	/**
	 * Needed so the system can recreate the fragment; the URL then comes only from the arguments
	 * saved by the other constructor.
	 */
	public BHDLFragment() {
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with no parent, so the container and inflater passed in are not used.
		view=LayoutInflater.from(context).inflate(R.layout.bhdl_fragment, null);
		Log.d("ljl", "---view----"+view);
		preferencesUtil=new SharedPreferencesUtil(context);
		webview=(ProgressWebView)view.findViewById(R.id.webview);
		Log.d("ljl", "---webview---"+webview);
		// Must follow findViewById because showHtml configures webview and starts the load at
		// once; the page is loaded again each time the view is recreated.
		showHtml();
		return view;
	}
	

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Log.d("ljl", "-onActivityCreated-");
	}

	@Override
	public void onStart() {
		super.onStart();
		Log.d("ljl", "-onStart-");
	}

	@Override
	public void onResume() {
		super.onResume();
		Log.d("ljl", "-BHDLFragment------------onResume");
	}

	@Override
	public void onPause() {
		super.onPause();
		Log.d("ljl", "-BHDLFragment------------onResume");
	}

	@Override
	public void onStop() {
		super.onStop();
		Log.d("ljl", "-BHDLFragment------------onStop");
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		Log.d("ljl", "-BHDLFragment------------onDestroyView");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.d("ljl", "-BHDLFragment------------onDestroy");
	}

	@Override
	public void onDetach() {
		super.onDetach();
		Log.d("ljl", "-BHDLFragment------------onDetach");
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
	public void showResult(int id, Object object) {
		if (id==Static.getHxjd_indexPageCode) {
			
		}
	}

	@Override
	public void onClick(View v) {
	switch (v.getId()) {
	
	}
	}
	
	/**
	 * 显示webview
	 */
	public void showHtml(){
		// Several settings below are set more than once, through getSettings() and the two local
		// aliases that point to the same settings; each call overwrites the previous one, so the
		// last value set is the one in effect.
		webview.getSettings().setDefaultTextEncodingName("UTF-8");   //设置编码格式

			final WebSettings webSettings = webview.getSettings();
			// 设置支持缩放
			webSettings.setBuiltInZoomControls(true);
			webSettings.setJavaScriptEnabled(true);
			//允许JS自动打开窗口
	        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

	        webview.getSettings().setDomStorageEnabled(true);//设置适应Html5 localstorage 
	        webview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);  
	       
	        // 1024*1024*8 = 8,388,608 bytes.
	        webview.getSettings().setAppCacheMaxSize(1024*1024*8);  
	        
	        webview.getSettings().setAllowFileAccess(true);  

	        webview.getSettings().setAppCacheEnabled(false);  
	        
	        webview.getSettings().setDatabaseEnabled(true);  

	      
	        webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);  
	        webview.getSettings().setAllowFileAccess(true);  
	        webview.getSettings().setSaveFormData(true);  

			final WebSettings settings = webview.getSettings();
			
			 settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);  
			 
			 settings.setUseWideViewPort(true);
			 settings.setLoadWithOverviewMode(true);
			 settings.setSavePassword(true);
			 settings.setSaveFormData(true);	
			 settings.setJavaScriptEnabled(true);
			 
			
			// enable navigator.geolocation  设置地理位置
			 settings.setGeolocationEnabled(true);
			 // Geolocation permission data goes to the app-private "databases" directory, which
			 // getDir creates if it does not exist.
			 settings.setGeolocationDatabasePath(context.getDir("databases", Activity.MODE_PRIVATE).getPath());
	
			// enable Web Storage: localStorage, sessionStorage
			
			 settings.setDomStorageEnabled(true);
			

			webview.requestFocus();

			webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

			webSettings.setJavaScriptEnabled(true);
	        // Replaces the LOAD_DEFAULT mode set earlier, so pages are loaded from the network
	        // without using the cache.
	        webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);  

			//把下载监听事件关联到WebView中，http下载交给系统处理
			webview.setDownloadListener(new DownloadListener() {  
                
			    public void onDownloadStart(String url, String userAgent,  
			            String contentDisposition, String mimetype,  
			            long contentLength) {  
			        // Only http and https URLs are passed on, as an ACTION_VIEW intent so another
			        // app handles the download; null URLs and other schemes are ignored.
			        if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {   
			            startActivity(new Intent(Intent.ACTION_VIEW,  
			                    Uri.parse(url)));  
			            
			        }  
			    }  
			}); 

			webview.setWebViewClient(new WebViewClient(){  
				  
		        @Override  
		        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {  
		           
		            // Cancels the load on any certificate error instead of proceeding.
		            handler.cancel();
		        }

		       
				@Override
				public void onPageStarted(WebView view, String url, Bitmap favicon) {
					super.onPageStarted(view, url, favicon);
				}

				@Override
				public void onPageFinished(WebView view, String url) {
					Log.d("ljl", "-----关闭dialog--------");
					super.onPageFinished(view, url);
					
				}

		        
		    });  
			Log.d("payurl", "----支付payurl---"+payurl);
			webview.loadUrl(payurl);  
			// Replaces the client installed above; loadUrl does its work asynchronously, so page
			// callbacks after this point go to this plain WebViewClient.
			webview.setWebViewClient( new WebViewClient() );//默认第一个WebView不掉系统浏览器进行显示  
	}

	/**
	 * 显示webview
	 * @param payurl
	 */
	public void showurl(String payurl){
		
	
		
	}
	
}
