/*
 * Wraps the private "userinfo" preferences file that holds the signed-in user's details. Every
 * string goes through get and set, and each setter commits its own edit at once, so storing
 * several fields writes the file several times.
 */
package ll.formwork.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 保存的登录信息
 */
public class SharedPreferencesUtil {
	private SharedPreferences sp;

	public SharedPreferencesUtil(Context context) {
		sp = context.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
	}

	private String get(String key) {
		// A missing key reads as an empty string, never null.
		return sp.getString(key, "");
	}

	private void set(String key, String value) {
		// commit writes synchronously on the calling thread, and its boolean result is not
		// checked.
		sp.edit().putString(key, value).commit();
	}

	public boolean getIsLog() {
		// Defaults to false, so a fresh install reads as signed out.
		return sp.getBoolean("IsLog", false);
	}

	public void setIsLog(boolean isLog) {
		sp.edit().putBoolean("IsLog", isLog).commit();
	}

	public void setUserId(String userId) {
		set("UserId", userId);
	}

	/**
	 * Returns the value stored by setLogId, or "" until one is set.
	 */
	public String getLogId() {
		return get("LogId");
	}

	public void setLogId(String logId) {
		set("LogId", logId);
	}

	public String getNike() {
		return get("Nike");
	}

	public void setNike(String nike) {
		set("Nike", nike);
	}

	public String getUserImg() {
		return get("UserImg");
	}

	public void setUserImg(String userImg) {
		set("UserImg", userImg);
	}

	public String getPhone() {
		return get("Phone");
	}

	public void setPhone(String phone) {
		set("Phone", phone);
	}

	public void setAddress(String address) {
		set("Address", address);
	}

	public void setWphone(String wphone) {
		set("Wphone", wphone);
	}

	public void setTime(String time) {
		set("Time", time);
	}

	public void setPasswordId(String passwordId) {
		set("PasswordId", passwordId);
	}

	public void setISHXUSER(String ishxuser) {
		set("ISHXUSER", ishxuser);
	}

	public String getSex() {
		return get("Sex");
	}

	public void setSex(String sex) {
		set("Sex", sex);
	}

	public String getSBKH() {
		return get("SBKH");
	}

	public void setSBKH(String sbkh) {
		set("SBKH", sbkh);
	}

	public void setsignnum(String signnum) {
		set("signnum", signnum);
	}

	public void setsigntime(String signtime) {
		set("signtime", signtime);
	}
}
