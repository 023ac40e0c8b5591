/*
 * Stand-in for the Baidu map SDK's initializer, which no registry serves. It holds only the member
 * that the app calls and does nothing: the app shows no Baidu map.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

	public static void initialize(Context ctx) {
	}
}
