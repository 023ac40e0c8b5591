/*
 * Asks the server whether a newer client build exists and reports the outcome through an
 * UpgradeDialog.UpgradeCallback. init keeps one shared instance and rebinds its context on each
 * call. loadVersion stores the callback and sends an upgrade request with this object as HTTP
 * callback, but only if automatic checking is enabled in preferences or the caller forces it. The
 * response either opens the upgrade dialog or completes the callback with NO_VERSION or FAIL.
 */
package com.alvilio.util;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.alvilio.cons.InfName;
import com.alvilio.http.ClientUpgradeRequest;
import com.alvilio.http.base.UIResponse;
import com.alvilio.http.handle.HttpCallback;
import com.alvilio.http.response.UpgradeVO;
import com.alvilio.preference.LocalPreference;
import com.alvilio.view.UpgradeDialog;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class Version implements HttpCallback{
	public static final int CANCEL=1;
	public static final int NO_VERSION=2;
	public static final int FAIL=3;
	private Context ctx;
	private static Version version;
	private UpgradeDialog.UpgradeCallback callback;
	
	private Version(){
		
	}
	
	public static Version init(Context ctx){
		if(version==null){
			version=new Version();
		}
		// Each call replaces the context, and that context later hosts the upgrade dialog.
		version.ctx=ctx;
		return version;
	}
	
	public void loadVersion(int code ,UpgradeDialog.UpgradeCallback callback, boolean isFinish,boolean autoFlag){
		this.callback=callback;
		LocalPreference lpf=new LocalPreference(ctx);
		boolean flag=lpf.getBoolean(LocalPreference.LocalPreferenceType.IS_AUTO_CHECK_VERSION.name(),true);
		// The preference defaults to true, so with nothing stored the request is sent. When both
		// flags are false the callback gets NO_VERSION at once.
		if(flag||autoFlag){
			ClientUpgradeRequest request = new ClientUpgradeRequest(ctx,ClientUpgradeRequest.UPGRADE_BACK_CODE, this);
			request.setCheckLogin(false);
			request.setUpgrade(false);
			request.setHandleArgs(false);
			request.setFinishWhenDialogClose(isFinish);
			List<NameValuePair> packageParams = new LinkedList<NameValuePair>();
			packageParams.add(new BasicNameValuePair("accessToken","000000000"));
			RequestParams params = new RequestParams();
			for (NameValuePair pair : packageParams) {
				params.put(pair.getName(), pair.getValue());
			}
			request.start(InfName.VERSION_UPGRADE, 0, params);
		}else{
			if(callback!=null){
				callback.onUpgradeComplete(Version.NO_VERSION);
			}
		}
	}

	@Override
	public void onHttpSuccess(int backCode, UIResponse data) {
		UpgradeVO version=(UpgradeVO)data.getData();
		// A dialog appears only when the local version code is strictly lower, e.g. local 12
		// against server 13. Equal or higher codes, or a null result, complete with NO_VERSION.
		if(version!=null&&DeviceUtil.getVersionCode(ctx)<version.getVersionCode()){
			showUpDialog(version);
			return;
		}
		if(callback!=null){
			callback.onUpgradeComplete(Version.NO_VERSION);
		}
	}

	@Override
	public void onHttpError(int backCode, int respCode, String desc) {
		if(callback!=null){
			callback.onUpgradeComplete(Version.FAIL);
		}
	}
	
	public void showUpDialog(UpgradeVO version){
		UpgradeDialog dialog=new UpgradeDialog(ctx,version,callback);
		dialog.show();
	}

}
