/*
 * ImageView that paints its drawable as a circle, optionally inside an outer ring and an inner
 * ring. Thickness and the two colors come from XML. A color of 0 or a zero thickness skips that
 * ring.
 */
package ll.formwork.wight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.evlenia.cloud.hxjd.R;

/**
 * 圆形图片，可带内外两圈边框
 */
public class RoundImageView extends ImageView {
	private int borderThickness;
	private int insideColor, outsideColor;
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public RoundImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.roundedimageview);
		borderThickness = a.getDimensionPixelSize(R.styleable.roundedimageview_border_thickness, 0);
		insideColor = a.getColor(R.styleable.roundedimageview_border_inside_color, 0);
		outsideColor = a.getColor(R.styleable.roundedimageview_border_outside_color, 0);
		a.recycle();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Drawable drawable = getDrawable();
		// With no drawable, or no size yet, nothing is drawn, not even the rings.
		if (drawable == null || getWidth() == 0 || getHeight() == 0) {
			return;
		}
		int size = Math.min(getWidth(), getHeight());
		Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(bitmap);
		// The drawable is stretched to a size-by-size square, so a non-square picture loses its
		// aspect ratio.
		drawable.setBounds(0, 0, size, size);
		drawable.draw(c);
		float cx = getWidth() / 2f, cy = getHeight() / 2f, r = size / 2f;
		paint.setStyle(Paint.Style.FILL);
		// The paint is reused between draws, so the last shader is cleared before the plain rings.
		paint.setShader(null);
		if (outsideColor != 0 && borderThickness > 0) {
			paint.setColor(outsideColor);
			canvas.drawCircle(cx, cy, r, paint);
			// Example: a 100 by 80 view with thickness 4 and both colors gives radii of 40, 36 and
			// then 32 for the picture.
			r -= borderThickness;
		}
		if (insideColor != 0 && borderThickness > 0) {
			paint.setColor(insideColor);
			canvas.drawCircle(cx, cy, r, paint);
			r -= borderThickness;
		}
		paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
		canvas.save();
		// The shader maps the bitmap from its own origin, so the canvas is first shifted to the
		// centred square.
		canvas.translate(cx - size / 2f, cy - size / 2f);
		canvas.drawCircle(size / 2f, size / 2f, r, paint);
		canvas.restore();
	}
}
