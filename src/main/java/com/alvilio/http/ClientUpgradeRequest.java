/*
 * Parses a reply into an UpgradeVO carrying versionCode, isForce, downPath, versionName,
 * versionText and downSizeStr. It passes that in a UIResponse to the HttpCallback with the
 * constructor's backCode. parse is private and reached only from onSuccess. JSON errors there, and
 * failure statuses, go to onHttpError through onFail.
 */
package com.alvilio.http;

import android.content.Context;
import android.text.TextUtils;

import com.alvilio.http.base.BaseRequest;
import com.alvilio.http.base.UIResponse;
import com.alvilio.http.handle.HttpCallback;
import com.alvilio.http.response.UpgradeVO;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ClientUpgradeRequest
 * @extends BaseRequest
 **/
public class ClientUpgradeRequest extends BaseRequest {

	/**
	 * 请求返回码
	 */
	public static final int UPGRADE_BACK_CODE = 0;
	
	/**
	 * 请求返回码
	 */
	private int backCode;
	
	/**
	 * 返回监听接口
	 */
	private HttpCallback httpCallback;
	
	public ClientUpgradeRequest(Context ctx, int backCode,HttpCallback httpCallback) {
		super(ctx);
		this.backCode = backCode;
		this.httpCallback = httpCallback;
	}
	
	@Override
	public void onSuccess(String response) {
		try {
			UIResponse resp = parse(response);
			httpCallback.onHttpSuccess(backCode,resp);
		}catch (JSONException e) {
			e.printStackTrace();
			onFail(PARSE_ERROR);
		}
	}

	private UIResponse parse(String data) throws JSONException {
		
		UIResponse response = new UIResponse();

		// For null or empty data no VO is created, so the callback gets a UIResponse whose data
		// was never assigned. With a full reply, the data holds the filled UpgradeVO.
		if(!TextUtils.isEmpty(data)){
			JSONObject dataJson = new JSONObject(data);
			UpgradeVO vo = new UpgradeVO();
			// versionCode and isForce must parse as ints, and all six keys are required, or the
			// update info is dropped.
			vo.setVersionCode(dataJson.getInt("versionCode"));
			vo.setIsForce(dataJson.getInt("isForce"));
			vo.setDownPath(dataJson.getString("downPath"));
			vo.setVersionName(dataJson.getString("versionName"));
			vo.setVersionText(dataJson.getString("versionText"));
			vo.setDownSizeStr(dataJson.getString("downSizeStr"));
			response.setData(vo);
		}
		
		return response;
	}

	@Override
	public void onFail(int statusCode) {
		httpCallback.onHttpError(backCode, statusCode,getDesc(statusCode));
	}
	
}
