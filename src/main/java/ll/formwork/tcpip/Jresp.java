/*
 * Wraps one server reply (body text, status code, session id and message) and decides whether it
 * succeeded. Only code 200 counts as success; for any other code `successisOK` can show a
 * one-button dialog with `message` on the given Activity.
 */
package ll.formwork.tcpip;

import android.app.Activity;
import android.view.View;

import com.evlenia.cloud.hxjd.R;

import ll.formwork.wight.CustomizeDialog;

public class Jresp {
	public String data;
	public int response;
	public String sessID;
	/**
	 * Defaults to an empty string, so a reply built with the no-argument constructor shows empty
	 * dialog text rather than null.
	 */
	public String message = "";
	protected CustomizeDialog customizeDialog;
	
	public Jresp(){
		
	}

	public Jresp(int response, String message) {
		super();
		this.response = response;
		this.message = message;
	}

	public Jresp(String data, int response, String message, String sessID) {
		super();
		this.data = data;
		this.response = response;
		this.message = message;
		this.sessID = sessID;
	}


	/**
	 * Returns true only for 200. Every other code returns false, and an alert is shown first if
	 * requested.
	 */
	public boolean successisOK(Activity act, boolean isShowErrAlert) {
		switch (response) {
		case 200:
			return true;
		default:
			if (isShowErrAlert) {
				errAlert(act);
			}
			return false;
		}
	}
	
	/**
	 * 接口调用失败处理
	 */
	private void errAlert(Activity act) {
		try {
			// A null Activity skips the dialog silently, while the method still returns false.
			if(act != null){
				switch (response) {
				// Code 500 and every other code build the same dialog. The branch only separates
				// the cases.
				case 500:
					customizeDialog = new CustomizeDialog(act);
					customizeDialog.setTitle(R.string.warm_prompt);
					customizeDialog.setMessage(message);
					customizeDialog.setCenterButton(R.string.dilog_ok, new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Uses the field rather than a local, so the listener dismisses
							// whichever dialog this reply last created.
							customizeDialog.dismiss();
						}
					});
					customizeDialog.FullWithCostomizeShow();
					break;
				default:
					customizeDialog = new CustomizeDialog(act);
					customizeDialog.setTitle(R.string.warm_prompt);
					customizeDialog.setMessage(message);
					customizeDialog.setCenterButton(R.string.dilog_ok, new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							customizeDialog.dismiss();
						}
					});
					customizeDialog.FullWithCostomizeShow();
					break;
				}
			}
		} catch (Exception e) {
			// Failures while building or showing the dialog are printed and not rethrown, so
			// `successisOK` still returns false.
			System.out.println(e);
		}
	}
}
