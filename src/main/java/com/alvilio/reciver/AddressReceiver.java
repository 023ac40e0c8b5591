/*
 * Passes broadcasts that carry one fixed custom action to an AddressListener. A sender calls the
 * static sendBroadcast, which stamps that action on the intent, and a registered instance hands
 * each matching intent to its listener unchanged. register and unRegister both act on the context
 * given at construction, so the same instance must be used for both.
 */
package com.alvilio.reciver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

public class AddressReceiver extends BroadcastReceiver {
	private static final String DO_ACTION="activity.police.countyActivity";
	private Context ctx;
	private AddressListener listener;
	
	public AddressReceiver(Context ctx,AddressListener listener){
		this.ctx=ctx;
		this.listener=listener;
	}
	
	public void register(){
		IntentFilter filter=new IntentFilter();
		filter.addAction(DO_ACTION);
		ctx.registerReceiver(this, filter);
	}
	
	public void unRegister(){
		ctx.unregisterReceiver(this);
	}
	
	@Override
	public void onReceive(Context arg0, Intent intent) {
		if(intent!=null){
			String action=intent.getAction();
			if(!TextUtils.isEmpty(action)){
				if(action.equals(DO_ACTION)){
					listener.onAddress(intent);
				}
			}
		}
	}
	
	public static interface AddressListener{
		public void onAddress(Intent intent);
	}
	
	public static void sendBroadcast(Context ctx,Intent intent){
		// Any action the caller already set is replaced, so only receivers filtering on this
		// action get the intent.
		intent.setAction(DO_ACTION);
		ctx.sendBroadcast(intent);
	}
	
}
