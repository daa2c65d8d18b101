/*
 * Dialog that loads the alert_dialog layout in its constructor, so every setter can find its view
 * at once. The title and each button are made visible when set. Left maps to the positive button,
 * right to the negative and center to the neutral.
 */
package ll.formwork.wight;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.evlenia.cloud.hxjd.R;

/**
 * 自定义对话框(布局 alert_dialog)
 */
public class CustomizeDialog extends Dialog {

	public CustomizeDialog(Activity activity) {
		super(activity, R.style.AlertDialogStyle);
		setContentView(R.layout.alert_dialog);
	}

	@Override
	public void setTitle(int titleId) {
		TextView title = (TextView) findViewById(R.id.dialog_title_text);
		title.setText(titleId);
		title.setVisibility(View.VISIBLE);
	}

	public void setMessage(String message) {
		((TextView) findViewById(R.id.message)).setText(message);
	}

	public void setLeftButton(int textId, View.OnClickListener listener) {
		setButton(R.id.positiveButton, textId, listener);
	}

	public void setRightButton(int textId, View.OnClickListener listener) {
		setButton(R.id.negativeButton, textId, listener);
	}

	public void setCenterButton(int textId, View.OnClickListener listener) {
		setButton(R.id.neutralButton, textId, listener);
	}

	private void setButton(int id, int textId, View.OnClickListener listener) {
		Button button = (Button) findViewById(id);
		button.setText(textId);
		// The listener replaces the default handling, so the dialog stays open unless the listener
		// dismisses it.
		button.setOnClickListener(listener);
		button.setVisibility(View.VISIBLE);
	}

	/**
	 * 全屏宽显示
	 */
	public void FullWithCostomizeShow() {
		// show() runs first; the window is then widened to its parent and sized to its content in
		// height.
		show();
		getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	}
}
