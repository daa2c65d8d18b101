package com.example.zhy_slidingmenu;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import com.evlenia.cloud.hxjd.R;

/**
 * Stand-in for the side-menu library: a HorizontalScrollView whose one row holds the menu and the
 * content. The menu is the screen width less rightPadding wide; it starts closed and toggle()
 * opens or closes it.
 */
public class SlidingMenu extends HorizontalScrollView {
	private int rightPadding;
	private int menuWidth;
	private boolean once;
	private boolean isOpen;

	public SlidingMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SlidingMenu);
		rightPadding = a.getDimensionPixelSize(R.styleable.SlidingMenu_rightPadding, 0);
		a.recycle();
		setHorizontalScrollBarEnabled(false);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (!once) {
			int screenWidth = getResources().getDisplayMetrics().widthPixels;
			ViewGroup row = (ViewGroup) getChildAt(0);
			menuWidth = screenWidth - rightPadding;
			row.getChildAt(0).getLayoutParams().width = menuWidth;
			row.getChildAt(1).getLayoutParams().width = screenWidth;
			once = true;
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (changed) {
			scrollTo(isOpen ? 0 : menuWidth, 0);
		}
	}

	/** The menu moves only by toggle(): a view inside the row taking focus does not scroll it. */
	@Override
	protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
		return 0;
	}

	public void toggle() {
		isOpen = !isOpen;
		scrollTo(isOpen ? 0 : menuWidth, 0);
	}
}
