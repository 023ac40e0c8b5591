package com.alvilio.db;

import android.app.Activity;
import android.content.Context;

import java.util.Stack;

/**
 * Process-wide cache: the stack of opened screens, the unread message count and the server date.
 */
public class Cache {
	private static Cache cache;
	private Stack<Activity> activityStack = new Stack<Activity>();
	private int msgCount;
	private String sysDate;

	private Cache() {
	}

	/**
	 * ctx may be null: BaseActivity calls this before its own ctx is set.
	 */
	public static synchronized Cache init(Context ctx) {
		if (cache == null) {
			cache = new Cache();
		}
		return cache;
	}

	public void pushActivity(Activity activity) {
		activityStack.push(activity);
	}

	public void setMsgCount(int msgCount) {
		this.msgCount = msgCount;
	}

	public void setSysDate(String sysDate) {
		this.sysDate = sysDate;
	}

	/**
	 * 清除缓存
	 */
	public void clearCache() {
		activityStack.clear();
		msgCount = 0;
		sysDate = null;
	}
}
