/*
 * Turns app download status broadcasts and system package-install broadcasts into calls on a
 * BroadcastListener. Download code calls the static sendBroadcast with a result code, key,
 * position and progress, and a registered instance reads those extras back and forwards them
 * through onBroadcast. For the activation code it instead builds an AppProcessVO from further
 * extras and calls onActBroadcast. A PACKAGE_ADDED broadcast is reported through onBroadcast as
 * APP_INSTALL, with the intent's data string as the key.
 */
package com.alvilio.reciver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.text.TextUtils;

import com.alvilio.http.response.AppProcessVO;
import com.alvilio.util.Log;

public class BigBangReceiver extends BroadcastReceiver {
	private static final String DO_ACTION="receiver.lldbz.app";
	public static final int APP_INTO_WAIT=4;//应用进入下载等待状态
	public static final int APP_DOWN_PROGRESS=1;//应用下载中
	public static final int APP_DOWN_FAIL=3;//应用失败下载
	public static final int APP_DOWN_SUCCESS=2;//应用下载成功 
	public static final int APP_INSTALL=5;//应用安装
	public static final int APP_DOWN_CANCEL=6;//应用下载取消
	public static final int APP_ACT=7;//应用激活
	private Context ctx;
	private BroadcastListener listener;
	
	public BigBangReceiver(Context ctx,BroadcastListener listener){
		this.ctx=ctx;
		this.listener=listener;
	}
	
	public void register(){
		IntentFilter filter=new IntentFilter();
		filter.addAction(DO_ACTION);
		filter.addAction("android.intent.action.PACKAGE_ADDED");
		// The package scheme lets the filter match PACKAGE_ADDED intents, whose data is a package
		// URI. Once a filter names a scheme it only matches intents that have data, which is why
		// sendBroadcast also sets a package URI.
		filter.addDataScheme("package");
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
					String key=intent.getStringExtra("key");
					int position=intent.getIntExtra("position", 0);
					int progress=intent.getIntExtra("progress", 0);
					// Missing extras default to 0. Code 0 matches no case, and neither does
					// APP_INSTALL (5), so such intents on the custom action reach no listener
					// callback.
					int code=intent.getIntExtra("resultCode", 0);
					switch(code){
					   case APP_INTO_WAIT:
						   listener.onBroadcast(BigBangReceiver.APP_INTO_WAIT, key, position, progress);
						   break;
					   case APP_DOWN_PROGRESS:
						   listener.onBroadcast(BigBangReceiver.APP_DOWN_PROGRESS, key, position, progress);
						   break;
					   case APP_DOWN_FAIL:
						   listener.onBroadcast(BigBangReceiver.APP_DOWN_FAIL, key, position, progress);
						   break;
					   case APP_DOWN_SUCCESS:
						   listener.onBroadcast(BigBangReceiver.APP_DOWN_SUCCESS, key, position, progress);
						   break;
					   case APP_DOWN_CANCEL:
						   listener.onBroadcast(BigBangReceiver.APP_DOWN_CANCEL, key, position, progress);
						   break;
					   case APP_ACT:
						   Log.e("log", "激活签到成功");
						   // The activation case ignores position and progress. It copies score,
						   // processName, processTime, status, from and runTime into the value
						   // object, where absent int extras become 0 and absent strings become
						   // null.
						   AppProcessVO vo=new AppProcessVO();
	                       int score = intent.getIntExtra("score", 0);
	                       vo.setScore(score);
	                       String processName = intent.getStringExtra("processName");
	                       vo.setProcessName(processName);
	                       int processTime = intent.getIntExtra("processTime", 0);
	                       vo.setProcessTime(processTime);
	                       int status = intent.getIntExtra("status", 0);
	                       vo.setStatus(status);
	                       int from = intent.getIntExtra("from", 0);
	                       vo.setFrom(from);
	                       int runTime = intent.getIntExtra("runTime", 0);
	                       vo.setRunTime(runTime);
	                       String optName = intent.getStringExtra("optName");
						   listener.onActBroadcast(BigBangReceiver.APP_ACT, key, vo, optName);
						   break;
					}
				}if(action.equals("android.intent.action.PACKAGE_ADDED")){
  					// getDataString returns the whole URI string, meaning the package scheme
  					// prefix followed by the package name, not the bare name.
  					String packageNames=intent.getDataString();
					listener.onBroadcast(BigBangReceiver.APP_INSTALL, packageNames, 0, 0);
 				}
			}
		}
		
	}
	
	
	/**
	 * 应用下载结果回调接口
	 */
	public static interface BroadcastListener{
		public void onBroadcast(int code ,String key,int position,int progress);
		public void onActBroadcast(int code ,String key,AppProcessVO vo,String optName);
	}
	
	/**
	 * The values are packed under the same extra keys that onReceive reads. The package URI lets
	 * the intent pass the receiver's package data-scheme filter.
	 */
	public static void sendBroadcast(Context ctx ,String action , int resultCode,String key, int position,int progress){
		Intent intent=new Intent();
		intent.putExtra("progress", progress);
		intent.putExtra("position", position);
		intent.putExtra("key",key);
		intent.putExtra("resultCode", resultCode);
		intent.setData(Uri.parse("package://"));
		intent.setAction(DO_ACTION);
		ctx.sendBroadcast(intent);
	}
	
}
