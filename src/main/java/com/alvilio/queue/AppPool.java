package com.alvilio.queue;

import android.content.Context;

import com.alvilio.reciver.BigBangReceiver;
import com.alvilio.util.MD5;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The download queue: runs AppTasks one at a time, each known by the MD5 of its key.
 */
public class AppPool {
	private static AppPool pool;
	private ExecutorService executor = Executors.newSingleThreadExecutor();
	private Map<String, AppTask> tasks = new HashMap<String, AppTask>();

	private AppPool() {
	}

	public static synchronized AppPool getInstance(Context ctx) {
		if (pool == null) {
			pool = new AppPool();
		}
		return pool;
	}

	/**
	 * Queues the task; it reports "waiting" until it runs.
	 */
	public synchronized void addTask(AppTask task) {
		tasks.put(MD5.md5(task.getKey()), task);
		task.notify(BigBangReceiver.APP_INTO_WAIT, 0);
		executor.execute(task);
	}

	/**
	 * Stops the task known by md5Key; deleteFile also removes what it has downloaded, notify reports
	 * it cancelled.
	 */
	public synchronized void cancelTask(String md5Key, boolean deleteFile, boolean notify) {
		AppTask task = tasks.remove(md5Key);
		if (task == null) {
			return;
		}
		task.cancel();
		if (deleteFile) {
			task.getFile().delete();
		}
		if (notify) {
			task.notify(BigBangReceiver.APP_DOWN_CANCEL, 0);
		}
	}
}
