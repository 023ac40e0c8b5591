package com.alvilio.util;

import com.alvilio.cons.Cons;

/**
 * The app's log: written only in developer mode (Cons.Config.DEVELOPER_MODE).
 */
public class Log {

	public static void d(String tag, String msg) {
		if (Cons.Config.DEVELOPER_MODE) {
			android.util.Log.d(tag, msg);
		}
	}

	public static void e(String tag, String msg) {
		if (Cons.Config.DEVELOPER_MODE) {
			android.util.Log.e(tag, msg);
		}
	}
}
