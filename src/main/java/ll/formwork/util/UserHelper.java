/*
 * Process-wide flag, false at start, read and set through two static accessors.
 */
package ll.formwork.util;

/**
 * 按两次返回键退出的标记
 */
public class UserHelper {
	private static boolean isExit = false;

	public static boolean getIsExit() {
		return isExit;
	}

	public static void setIsExit(boolean exit) {
		isExit = exit;
	}
}
