package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

/**
 * Stand-in for the push service SDK (none is served): it keeps the alias and tags that the app
 * registers, readable from the public fields, and sends nothing.
 */
public class JPushInterface {
	public static String alias;
	public static Set<String> tags;

	public static void setDebugMode(boolean debug) {
		// nothing is logged or sent
	}

	public static void init(Context context) {
		// there is no push connection to open
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	public static void setAliasAndTags(Context context, String alias, Set<String> tags) {
		JPushInterface.alias = alias;
		JPushInterface.tags = tags;
	}
}
