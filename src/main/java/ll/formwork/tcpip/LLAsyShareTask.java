/*
 * An AsyncTask that checks connectivity on a worker thread and reports to a Qry callback on the UI
 * thread. It holds the Activity and the Qry only through soft references. When offline,
 * `doInBackground` returns a network-error reply; when online, it returns null for both GET and
 * POST. `onPostExecute` treats a null result as a failure: it calls `isSucceed(false)` and may
 * show a code-500 dialog. A result with code 200 is parsed by `JsonParse` under `httpQry.id` and
 * passed to `showResult`.
 */
package ll.formwork.tcpip;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import java.lang.ref.SoftReference;

import ll.formwork.interfaces.Qry;
import ll.formwork.mvc.model.Commonality;
import ll.formwork.parse.JsonParse;
import ll.formwork.util.NetWorkConnected;
import ll.formwork.util.Static;

public class LLAsyShareTask extends AsyncTask<HttpQry, Integer, Jresp>{
	public SoftReference<Activity>actref;
	public SoftReference<Qry> qryref;
	private boolean  isShowSuggestMsg = false;//是否页面显示"提示"
	public HttpQry httpQry;
	private JsonParse jsonParse;
	private boolean isShowErrAlert = false;//是否弹出网络错误（接口调用失败）
	public LLAsyShareTask(Activity act, Qry qry, boolean isShowSuggestMsg, boolean isShowErrAlert) {
		super();
		actref = new SoftReference<Activity>(act);
		qryref=new SoftReference<Qry>(qry);
		this.isShowSuggestMsg = isShowSuggestMsg;
		this.isShowErrAlert = isShowErrAlert;
	}
	
	@Override
	protected Jresp doInBackground(HttpQry... params) {
			if(isShowSuggestMsg){
				// Runs on the worker thread and reads the soft reference without a null check.
				qryref.get().showSuggestMsg();
			}
			// Only the first HttpQry is used. It is stored in a field because `onPostExecute`
			// later reads its id.
			httpQry=params[0];
			Jresp rsp = null;
			Log.d("ljl", "----doInBackground-----"+NetWorkConnected.isNetworkConnected(actref.get()));
			if (!NetWorkConnected.isNetworkConnected(actref.get())) {//检查网络
				//如果无网络，则封装此信息
				Log.d("ljl", "----doInBackground-----\ufffd\ufffd\u01f0\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u04f2\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd!-----"+!NetWorkConnected.isNetworkConnected(actref.get()));
				rsp = new Jresp(Static.NETWORK_ERR, "\ufffd\ufffd\u01f0\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u04f2\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd!");
				return rsp;
			}
			// Both branches of the conditional yield null, so an online request always reaches the
			// null-result path of `onPostExecute`.
			rsp = httpQry.method.equals("POST") ? null : null;
			return rsp;
	}

	@Override
	protected void onPostExecute(Jresp result) {
		super.onPostExecute(result);
		 Qry qry = qryref.get();
		 // Either object may have been reclaimed through its soft reference; in that case nothing
		 // is reported.
		 if (qry == null || actref.get() == null) {
			 return;// the screen was reclaimed while the request ran
		 }
		 jsonParse = JsonParse.getInstance();
		 if(isShowSuggestMsg){
				qryref.get().showSuggestMsg();
		 }
		 Log.d("ljl", "----onPostExecute-----"+result);
		 // Trace: a null result while the Activity is finishing fails this test. The else-if then
		 // fails at `!isFinishing()` before touching `result`, so no callback fires.
		 if (result==null&&!actref.get().isFinishing()){
			 Log.d("ljl", "----onPostExecute-----");
			 qryref.get().isSucceed(false);
			 // Builds a throwaway 500 reply only to reuse its dialog. The dialog appears only when
			 // `isShowErrAlert` is true.
			 new Jresp(500, "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u01f7\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd!").successisOK(actref.get(), isShowErrAlert);
		}else if(!actref.get().isFinishing() && result.successisOK(actref.get(), isShowErrAlert)) {
			qryref.get().isSucceed(true);
			// The cast assumes the parser returns a Commonality for this id.
			Commonality commonality = (Commonality) jsonParse.toJsonParse(result, httpQry.id);
			qry.showResult(httpQry.id, commonality);
		}
	}
}
