/*
 * Holds the server base address, relative endpoint paths, request numbers, process-wide sign-in
 * and screen values, and small helpers. Paths are joined to URL by plain concatenation, so URL
 * ends with '/' and the paths have no leading slash.
 */
package ll.formwork.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

/**
 * 常量与公共方法
 */
public class Static {
	/**
	 * 服务器地址，可用系统属性 hxjd.server 指定；默认是本机的服务器
	 */
	public static String URL = System.getProperty("hxjd.server", "http://127.0.0.1:8080/");

	public static String ORGINCODE = "hxjd";// 机构编码

	// 接口地址
	public static String urlStringLog = "hxjd/login.do?";// 登录
	public static String urlStringReg = "hxjd/register.do?";// 注册
	/**
	 * The caller appends the type digit straight after "type=".
	 */
	public static String urlStringAuth = "hxjd/authCode.do?type=";// 验证码 1注册 2忘记密码
	public static String urlStringForgetpassSubmit = "hxjd/forgetPass.do?";// 忘记密码提交
	public static String urlStringAlterpass = "hxjd/alterPass.do?";// 修改密码
	public static String urlStringUpDateInfo = "hxjd/updateInfo.do?";// 修改资料
	public static String userInfoCode = "hxjd/userInfo.do?";// 用户信息(登录状态)
	public static String getHxjd_indexPage = "hxjd/index.do?";// 首页
	public static String getStartPage = "hxjd/startPage.do?";// 启动页

	// 网页地址
	public static String sqfw = "hxjd/page/sqfw.do?";// 我的积分卡
	public static String wdyhq = "hxjd/page/wdyhq.do?";// 我的优惠券
	public static String wddd = "hxjd/page/wddd.do?";// 我的订单
	public static String gymm = "hxjd/page/gymm.do?";// 关于我们
	public static String bhdl = "hxjd/page/bhdl.do?";// 百货大楼
	public static String mscb = "hxjd/page/mscb.do?";// 美食城堡
	public static String sq = "hxjd/page/sq.do?";// 社区服务
	public static String yhxy = "hxjd/page/yhxy.do?";// 用户协议
	public static String ss = "hxjd/page/ss.do?";// 搜索
	public static String jfsc = "hxjd/page/integral_init.do";// 积分商城(post)

	// 请求编号
	public static final int LOGINID = 1;
	public static final int REGISTER = 2;
	public static final int AUTH = 3;
	public static final int ALTERPASS = 4;
	public static final int FORGETPASSSUBMIT = 5;
	public static final int UPDATEINFO = 6;
	public static final int userInfoCodeCode = 7;
	public static final int getHxjd_indexPageCode = 8;
	public static final int getStartPageCode = 9;
	/**
	 * 600 lies above the HTTP status range of 100 to 599, so it cannot equal a real response code.
	 */
	public static final int NETWORK_ERR = 600;// 无网络

	// 状态
	public static boolean isLog = false;
	/**
	 * These are static, so they reset when the process restarts; nothing in this class writes them
	 * to storage.
	 */
	public static String userID = "";
	public static String logID = "";

	// 屏幕
	public static int windos_With_ = 0;
	public static int windos_Height_ = 0;
	public static int statusBarHeight_ = 0;
	public static int titleBarHeight_ = 0;
	public static int view_Height_ = 0;

	public static String getURL(String path) {
		// No separator is added: "hxjd/index.do?" is appended directly after URL's trailing '/'.
		return URL + path;
	}

	/**
	 * 服务器返回的头像相对地址转为完整地址
	 */
	public static String getImgUrl(String head) {
		// Null or empty input gives "" rather than the bare server address.
		if (head == null || head.length() == 0) {
			return "";
		}
		return URL + head;
	}

	public static String MD5(String str) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				// Masking with 0xff turns a negative byte into 0 to 255, and %02x pads to two
				// lowercase digits. Byte -1 gives "ff" and byte 5 gives "05", so 16 bytes make 32
				// characters.
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
			// Every Java platform must support MD5 and UTF-8, so this wrapper is not expected to
			// be reached.
			throw new IllegalStateException(e);
		}
	}

	/**
	 * 全为数字
	 */
	public static boolean isNumber(String str) {
		// matches tests the whole string, so "" and "12a" give false while "0123" gives true.
		return str != null && str.matches("[0-9]+");
	}

	/**
	 * 全为字母
	 */
	public static boolean isLetter(String str) {
		// Only ASCII letters count; accented or Chinese letters give false.
		return str != null && str.matches("[a-zA-Z]+");
	}

	/**
	 * 本机安装的唯一编号，首次生成后保存
	 */
	public static String getAppuuid(Context context) {
		SharedPreferences sp = context.getSharedPreferences("appuuid", Context.MODE_PRIVATE);
		String uuid = sp.getString("uuid", "");
		// The id lives in its own "appuuid" file, apart from "userinfo". A random UUID is made
		// only when none is stored yet.
		if (uuid.length() == 0) {
			uuid = UUID.randomUUID().toString();
			sp.edit().putString("uuid", uuid).commit();
		}
		return uuid;
	}
}
