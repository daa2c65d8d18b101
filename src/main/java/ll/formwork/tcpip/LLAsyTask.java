/*
 * Runs one HTTP request off the UI thread and delivers the parsed reply to a Qry callback. The
 * Activity and the Qry are held only through soft references. `doInBackground` returns a
 * network-error reply when offline. Otherwise it sends a GET, or a POST with an optional
 * attachment, to the URL resolved by `Static.getURL`. `onPostExecute` reports a null result as
 * failure with `showResult(id, null)`. A reply with code 200 is parsed by `JsonParse` and
 * delivered.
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

/**
 *    doInBackground，执行异步代码
 *    onPostExecute，获取异部代码执行结果。
 */
public class LLAsyTask extends AsyncTask<HttpQry, Integer, Jresp>{
    
	public SoftReference<Activity> actref;
	public SoftReference<Qry> qryref;
	private boolean  isShowSuggestMsg = false;//是否页面显示"提示"
	public HttpQry httpQry;
	private JsonParse jsonParse;
	private boolean isShowErrAlert = false;//是否弹出网络错误（接口调用失败）
	public LLAsyTask(Activity act, Qry qry, boolean isShowSuggestMsg, boolean isShowErrAlert) {
		super();
		actref = new SoftReference<Activity>(act);
		qryref=new SoftReference<Qry>(qry);
		this.isShowSuggestMsg = isShowSuggestMsg;
		this.isShowErrAlert = isShowErrAlert;
	}
	
	@Override
	protected Jresp doInBackground(HttpQry... params) {
			if(isShowSuggestMsg){
				// Called on the worker thread, reading the soft reference without a null check.
				qryref.get().showSuggestMsg();
			}
			// Only the first HttpQry is used. It is kept in a field so `onPostExecute` can read
			// its id.
			httpQry=params[0];
			Jresp rsp = null;
			
			//检测网络连接是否可用
			if (!NetWorkConnected.isNetworkConnected(actref.get())) {//检查网络
				//如果无网络，则封装此信息
				rsp = new Jresp(Static.NETWORK_ERR, "当前网络连接不正常，请检查网络!");
				return rsp;
			}
			
			Log.d("haha", "请求的url-----"+Static.getURL(httpQry.url));
			// The comparison is case-sensitive: "get", or any value other than exactly "GET", is
			// sent through the POST branch.
			if(httpQry.method.equals("GET")){
				//Get方式提交参数
				rsp = Connection_Params_http.get(Static.getURL(httpQry.url), httpQry.params);
			}else{
				//post提交
				rsp = Connection_Params_http.post(httpQry.fileUrl, httpQry.attachmentFile, Static.getURL(httpQry.url), httpQry.paramstr);
			}
			return rsp;
	}

	@Override
	protected void onPostExecute(Jresp result) {
		super.onPostExecute(result);
		 Qry qry = qryref.get();
		 // Stops silently if the screen or the callback was reclaimed while the request ran.
		 if (qry == null || actref.get() == null) {
			 return;// the screen was reclaimed while the request ran
		 }
		 jsonParse = JsonParse.getInstance();
		 if(isShowSuggestMsg){
				qryref.get().showSuggestMsg();
		 }
		 if (result==null && !actref.get().isFinishing()){
			 qryref.get().isSucceed(false);
			 new Jresp(500, "请您检查网络是否正常链接!").successisOK(actref.get(), isShowErrAlert);
			 // Callers of `showResult` must accept a null model on this path.
			 qry.showResult(httpQry.id, null);
		}else if(!actref.get().isFinishing() && result.successisOK(actref.get(), isShowErrAlert)) {
			qryref.get().isSucceed(true);
			// The cast assumes the parser returns a Commonality for this request id.
			Commonality commonality = (Commonality) jsonParse.toJsonParse(result, httpQry.id);
			qry.showResult(httpQry.id, commonality);
		}
	}
}
