/*
 * Sends requests with HttpURLConnection. get appends encoded parameters to the url, and post
 * writes a multipart body of text fields plus an optional file. Both hand the connection to
 * answer, which reads the whole body as UTF-8 and wraps it with the status code and the Set-Cookie
 * header. Any IOException is printed and becomes null, so a 4xx or 5xx reply still returns a
 * Jresp.
 */
package ll.formwork.tcpip;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Http 请求：GET 参数拼在 url 上，POST 以 multipart/form-data 提交文字字段和文件。
 * 连接失败时返回 null。
 */
public class Connection_Params_http {
	private static final String BOUNDARY = "----hxjdFormBoundary7MA4YWxk";

	public static Jresp get(String url, Map<String, Object> params) {
		try {
			StringBuilder sb = new StringBuilder(url);
			if (params != null) {
				for (Map.Entry<String, Object> e : params.entrySet()) {
					// Every pair gets a leading '&', so "hxjd/login.do?" with phone 1 becomes
					// "hxjd/login.do?&phone=1".
					sb.append('&').append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
							.append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
				}
			}
			HttpURLConnection conn = open(sb.toString());
			conn.setRequestMethod("GET");
			return answer(conn);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	public static Jresp post(String fileUrl, String attachmentFile, String url, Map<String, String> paramstr) {
		try {
			HttpURLConnection conn = open(url);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
			OutputStream out = conn.getOutputStream();
			if (paramstr != null) {
				for (Map.Entry<String, String> e : paramstr.entrySet()) {
					// Each text field is its own part: the boundary line, a Content-Disposition
					// naming the key, a blank line, then the value.
					out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + e.getKey()
							+ "\"\r\n\r\n" + e.getValue() + "\r\n").getBytes("UTF-8"));
				}
			}
			if (fileUrl != null) {
				File file = new File(fileUrl);
				out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + attachmentFile
						+ "\"; filename=\"" + file.getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n")
						.getBytes("UTF-8"));
				InputStream in = new FileInputStream(file);
				try {
					copy(in, out);
				} finally {
					in.close();
				}
				out.write("\r\n".getBytes("UTF-8"));
			}
			// The closing boundary ends in "--" and is written even when there are no fields and
			// no file.
			out.write(("--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
			out.close();
			return answer(conn);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	private static HttpURLConnection open(String url) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		// The connection waits 10 s to connect and 20 s per read; exceeding either throws an
		// IOException, which the callers turn into null.
		conn.setConnectTimeout(10000);
		conn.setReadTimeout(20000);
		return conn;
	}

	private static Jresp answer(HttpURLConnection conn) throws IOException {
		int status = conn.getResponseCode();
		// Codes from 400 up are read from the error stream, which is null when the server sent no
		// body; the message is then "".
		InputStream in = status < 400 ? conn.getInputStream() : conn.getErrorStream();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		if (in != null) {
			copy(in, body);
			in.close();
		}
		String message = body.toString("UTF-8");
		String sessID = conn.getHeaderField("Set-Cookie");
		conn.disconnect();
		return new Jresp(message, status, message, sessID);
	}

	private static void copy(InputStream in, OutputStream out) throws IOException {
		byte[] buf = new byte[8192];
		int n;
		while ((n = in.read(buf)) != -1) {
			out.write(buf, 0, n);
		}
	}
}
