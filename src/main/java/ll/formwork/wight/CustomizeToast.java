/*
 * Shows a short toast through the context given at construction, a new toast on each call.
 */
package ll.formwork.wight;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示
 */
public class CustomizeToast {
	private Context context;

	public CustomizeToast(Context context) {
		this.context = context;
	}

	public void SetToastShow(String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}
}
