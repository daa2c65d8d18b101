/*
 * LinearLayout subclass that adds only the constructor used when inflating from XML.
 */
package ll.formwork.wight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class MyLinearLayout extends LinearLayout {

	public MyLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
