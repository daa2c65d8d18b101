/*
 * Plain holder for one request. The first constructor fills the GET fields and the second fills
 * the upload fields, so the fields a constructor does not set stay null.
 */
package ll.formwork.tcpip;

import java.util.Map;

/**
 * 一次网络请求
 */
public class HttpQry {
	public String method;// GET / POST
	public int id;// 请求编号
	public String url;
	public Map<String, Object> params;// GET 参数
	public String fileUrl;// 上传文件的路径
	public String attachmentFile;// 上传文件的表单字段名
	public Map<String, String> paramstr;// POST 参数

	public HttpQry(String method, int id, String url, Map<String, Object> params) {
		this.method = method;
		this.id = id;
		this.url = url;
		this.params = params;
	}

	public HttpQry(String method, int id, String url, String fileUrl, String attachmentFile, Map<String, String> paramstr) {
		this.method = method;
		this.id = id;
		this.url = url;
		this.fileUrl = fileUrl;
		this.attachmentFile = attachmentFile;
		this.paramstr = paramstr;
	}
}
