/*
 * A Runnable that streams one URL into a file under the app cache folder on the SD card and
 * broadcasts each state with its key and list position. Progress broadcasts carry a whole percent
 * and go out only when that percent changes. cancel sets a volatile flag that run checks after
 * each read, so a cancelled run ends with no success or failure broadcast. notify is
 * package-visible so the queue can also report waiting and cancel states.
 */
package com.alvilio.queue;

import android.content.Context;

import com.alvilio.cons.Cons;
import com.alvilio.cons.ShareActivitys;
import com.alvilio.reciver.BigBangReceiver;
import com.alvilio.util.SDCardUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one file to the app's folder on the SD card (Cons.Config.APP_CACHE) and reports its
 * state through BigBangReceiver.sendBroadcast.
 */
public class AppTask implements Runnable {
	private Context ctx;
	private String fileName;
	private String url;
	private int position;
	private String key;
	private volatile boolean cancelled = false;

	public AppTask(Context ctx, String fileName, String url, int position, String key) {
		// Only the application context is kept, so a long download holds no reference to a passed
		// activity.
		this.ctx = ctx.getApplicationContext();
		this.fileName = fileName;
		this.url = url;
		this.position = position;
		this.key = key;
	}

	String getKey() {
		return key;
	}

	File getFile() {
		return new File(SDCardUtil.getSdPath(ctx) + Cons.Config.APP_CACHE + fileName);
	}

	void cancel() {
		cancelled = true;
	}

	void notify(int resultCode, int progress) {
		BigBangReceiver.sendBroadcast(ctx, ShareActivitys.APP_OPT_ACTION, resultCode, key, position, progress);
	}

	@Override
	public void run() {
		HttpURLConnection conn = null;
		try {
			File file = getFile();
			// Creates any missing folders; FileOutputStream then creates or overwrites the file
			// itself.
			file.getParentFile().mkdirs();
			conn = (HttpURLConnection) new URL(url).openConnection();
			// This is -1 when the server sends no length, and then every progress value reported
			// is 0.
			int total = conn.getContentLength();
			InputStream in = conn.getInputStream();
			OutputStream out = new FileOutputStream(file);
			try {
				byte[] buf = new byte[8192];
				int len, done = 0, percent = -1;
				while ((len = in.read(buf)) != -1) {
					// Returning here still runs both finally blocks, which close the streams and
					// disconnect.
					if (cancelled) {
						return;
					}
					out.write(buf, 0, len);
					done += len;
					// The multiply is done in long because done*100 in int overflows past about 21
					// MB. For example, 5,000,000 of 20,000,000 bytes gives 500,000,000 /
					// 20,000,000 = 25.
					int now = total > 0 ? (int) (done * 100L / total) : 0;
					if (now != percent) {
						percent = now;
						notify(BigBangReceiver.APP_DOWN_PROGRESS, percent);
					}
				}
			} finally {
				out.close();
				in.close();
			}
			notify(BigBangReceiver.APP_DOWN_SUCCESS, 100);
		} catch (Exception e) {
			e.printStackTrace();
			// A read that fails because of a cancel also lands here; the flag keeps that from
			// being reported as a failure.
			if (!cancelled) {
				notify(BigBangReceiver.APP_DOWN_FAIL, 0);
			}
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
