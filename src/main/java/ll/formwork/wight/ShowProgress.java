/*
 * One shared progress dialog. Each showProgress call opens it if it is closed and closes it if it
 * is open, using the message set by getInstance.
 */
package ll.formwork.wight;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * 加载框：每个请求前后各调用一次，第二次关闭第一次打开的加载框
 */
public class ShowProgress {
	private static ShowProgress instance;
	private ProgressDialog dialog;
	private String message;

	/**
	 * 在请求的后台线程调用，这里不创建对话框
	 */
	public static synchronized ShowProgress getInstance(Context context, String message) {
		if (instance == null) {
			instance = new ShowProgress();
		}
		instance.message = message;
		return instance;
	}

	/**
	 * 在主线程调用：没有打开的加载框时打开，有则关闭
	 */
	public void showProgress(Activity activity) {
		if (dialog != null) {
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
			dialog = null;
		} else if (!activity.isFinishing()) {
			// It is not cancelable, so the back key does not close it; only the next call does.
			dialog = ProgressDialog.show(activity, null, message, true, false);
		}
	}
}
