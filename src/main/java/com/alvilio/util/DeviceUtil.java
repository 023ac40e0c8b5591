package com.alvilio.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import java.io.File;

/**
 * The installed app's version, and the hand-over of a downloaded package to the installer.
 */
public class DeviceUtil {

	public static int getVersionCode(Context ctx) {
		PackageInfo info = getPackageInfo(ctx);
		return info == null ? 0 : info.versionCode;
	}

	public static String getVersionName(Context ctx) {
		PackageInfo info = getPackageInfo(ctx);
		return info == null ? "" : info.versionName;
	}

	/**
	 * Opens the package installer on the file at path, relative to the SD card's root.
	 */
	public static void install(Context ctx, String path) {
		File file = new File(SDCardUtil.getSdPath(ctx) + path);
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		ctx.startActivity(intent);
	}

	private static PackageInfo getPackageInfo(Context ctx) {
		try {
			return ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
