package com.alvilio.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class MsgUtil {

	/**
	 * A null or empty message shows nothing.
	 */
	public static void toast(Context ctx,String msg){
		if(!TextUtils.isEmpty(msg)){
			Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
		}
	}
	
	public static void longToast(Context ctx,String msg){
		if(!TextUtils.isEmpty(msg)){
			Toast.makeText(ctx, msg, Toast.LENGTH_LONG).show();
		}
	}
	
	/**
	 * duration is passed straight to Toast, so it should be LENGTH_SHORT or LENGTH_LONG.
	 */
	public static void selfToast(Context ctx,String msg,int duration){
		if(!TextUtils.isEmpty(msg)){
			Toast.makeText(ctx, msg, duration).show();
		}
	}
	
}
