/*
 * Returns display sizes in pixels, taken either from given DisplayMetrics or from the context's
 * resources.
 */
package com.alvilio.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen sizes in pixels.
 */
public class ScreenUtil {

	public static int getRelayWinWidth(DisplayMetrics dm) {
		return dm.widthPixels;
	}

	public static int getScreenWidth(Context ctx) {
		return ctx.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getScreenHeight(Context ctx) {
		return ctx.getResources().getDisplayMetrics().heightPixels;
	}
}
