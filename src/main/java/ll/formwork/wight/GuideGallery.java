/*
 * Gallery for the home banners that adds only the XML constructor and a setter storing the real
 * picture count.
 */
package ll.formwork.wight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * 首页广告轮播
 */
@SuppressWarnings("deprecation")
public class GuideGallery extends Gallery {
	private int size;// 实际图片数

	public GuideGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setSize(int size) {
		this.size = size;
	}
}
