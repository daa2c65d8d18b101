/*
 * ViewPager subclass that adds only the XML constructor, so it behaves as a plain ViewPager.
 */
package ll.formwork.wight;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 布局中使用的 ViewPager
 */
public class MyJazzyViewPager extends ViewPager {

	public MyJazzyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
