/*
 * WebView subclass that adds only the constructor used when inflating from XML.
 */
package ll.formwork.wight;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 布局中使用的 WebView
 */
public class ProgressWebView extends WebView {

	public ProgressWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
