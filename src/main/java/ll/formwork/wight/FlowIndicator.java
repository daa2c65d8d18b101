/*
 * Draws a centred row of count dots and colors the dot at the selected index differently. Size and
 * colors come from XML attributes. setCount re-measures because the width depends on count, while
 * setSeletion only redraws.
 */
package ll.formwork.wight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.evlenia.cloud.hxjd.R;

/**
 * 轮播指示点：count 个圆点，选中的一个用另一种颜色
 */
public class FlowIndicator extends View {
	private int count;
	private float space, radius;
	private int seletedColor, normalColor;
	private int seleted = 0;
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public FlowIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlowIndicator);
		count = a.getInteger(R.styleable.FlowIndicator_count, 0);
		// Unset dimensions default to 9 pixels; unset colors default to opaque white and gray.
		space = a.getDimension(R.styleable.FlowIndicator_space, 9);
		radius = a.getDimension(R.styleable.FlowIndicator_point_radius, 9);
		seletedColor = a.getColor(R.styleable.FlowIndicator_point_seleted_color, 0xffffffff);
		normalColor = a.getColor(R.styleable.FlowIndicator_point_normal_color, 0xff808080);
		a.recycle();
	}

	public void setCount(int count) {
		this.count = count;
		requestLayout();
		invalidate();
	}

	public void setSeletion(int index) {
		this.seleted = index;
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Example: 3 dots, radius 9, space 9 and no padding give 54 + 18 + 1 = 73; the extra 1
		// covers the fraction the int cast drops.
		int width = (int) (getPaddingLeft() + getPaddingRight() + count * 2 * radius + (count - 1) * space + 1);
		int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * radius + 1);
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float width = count * 2 * radius + (count - 1) * space;
		// Example: in a 73-wide view the row takes 72, so the dot centres fall at 9.5, 27.5 and
		// 45.5.
		float x = (getWidth() - width) / 2 + radius;
		for (int i = 0; i < count; i++) {
			// An index outside 0 to count-1 leaves every dot in the normal color.
			paint.setColor(i == seleted ? seletedColor : normalColor);
			canvas.drawCircle(x + i * (2 * radius + space), getHeight() / 2f, radius, paint);
		}
	}
}
