package ll.formwork.interfaces;

/**
 * 页面与网络请求之间的回调接口
 */
public interface Qry {

	/**
	 * 执行网络操作
	 */
	void doQuery();

	/**
	 * 显示"提示"(加载框)
	 */
	void showSuggestMsg();

	/**
	 * 请求结果
	 */
	void showResult(int id, Object result);

	/**
	 * 请求是否成功
	 */
	void isSucceed(boolean isSucceed);
}
