/*
 * Process-wide singleton that starts screens and keeps a stack of the activities that opened them,
 * so they can be dropped one at a time or all finished at once.
 */
package ll.formwork.manager;

import android.app.Activity;
import android.content.Intent;

import java.util.Stack;

/**
 * 页面管理：记录打开了其他页面的 Activity
 */
public class ScreenManager {
	private static ScreenManager instance;
	private Stack<Activity> activityStack = new Stack<Activity>();

	public static synchronized ScreenManager getScreenManager() {
		if (instance == null) {
			instance = new ScreenManager();
		}
		return instance;
	}

	/**
	 * 打开页面；keep 为 true 时记录来源页面
	 */
	public void StartPage(Activity from, Intent intent, boolean keep) {
		from.startActivity(intent);
		if (keep) {
			activityStack.push(from);
		}
	}

	/**
	 * 返回上一页：去掉最后记录的页面，返回是否有记录
	 */
	public boolean goBlackPage() {
		if (activityStack.isEmpty()) {
			return false;
		}
		// This only drops the record; the activity itself is not finished here.
		activityStack.pop();
		return true;
	}

	/**
	 * 关闭并清除所有记录的页面
	 */
	public void clearAllActivity() {
		while (!activityStack.isEmpty()) {
			activityStack.pop().finish();
		}
	}
}
