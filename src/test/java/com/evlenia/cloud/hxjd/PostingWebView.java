package com.evlenia.cloud.hxjd;

import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/**
 * Robolectric's WebView shadow with postUrl, which it lacks, and with a history that the loaded
 * and posted pages enter, as a real WebView's does. {@code redirectedTo} makes getUrl differ from getOriginalUrl, as a
 * redirect does.
 */
@Implements(WebView.class)
public class PostingWebView extends ShadowWebView {
	public String postedUrl;
	public String postedData;
	public String redirectedTo;

	@Override
	@Implementation
	protected void loadUrl(String url) {
		super.loadUrl(url);
		pushEntryToHistory(url);
	}

	@Implementation
	protected void postUrl(String url, byte[] postData) {
		postedUrl = url;
		postedData = new String(postData);
		pushEntryToHistory(url);
	}

	@Override
	@Implementation
	protected String getUrl() {
		return redirectedTo != null ? redirectedTo : super.getUrl();
	}
}
