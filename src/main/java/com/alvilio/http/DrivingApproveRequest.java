/*
 * Parses a reply into a DriverRealCognitivieVO holding idno and authenticationResult, and passes
 * it in a UIResponse to the HttpCallback with the constructor's backCode. Failure statuses and
 * JSON errors both end in onFail, which hands the status and getDesc's text to onHttpError.
 */
package com.alvilio.http;

import android.content.Context;
import android.text.TextUtils;

import com.alvilio.http.base.BaseRequest;
import com.alvilio.http.base.UIResponse;
import com.alvilio.http.handle.HttpCallback;
import com.alvilio.http.response.DriverRealCognitivieVO;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  驾驶人实名认识
 * @extends BaseRequest
 */
public class DrivingApproveRequest extends BaseRequest {


	/**
	 *  请求驾驶人实名认识数据
	 */
	public static final int DRIVING_APPROVE_CODE = 0x0a;

	/**
	 * 请求返回码
	 */
	private int backCode;

	/**
	 * 返回监听接口
	 */
	private HttpCallback httpCallback;

	public DrivingApproveRequest(Context ctx, int backCode,HttpCallback httpCallback) {
		super(ctx);
		this.backCode = backCode;
		this.httpCallback = httpCallback;
	}
	@Override
	public void onSuccess(String response) {
		// On a JSONException the exception is printed and the callback gets PARSE_ERROR.
		try {
			UIResponse uiResponse = parse(response);
			httpCallback.onHttpSuccess(backCode,uiResponse);
		}catch (JSONException e) {
			e.printStackTrace();
			onFail(PARSE_ERROR);
		}
	}

	/**
	 * 	 驾驶人实名认识
	 * @param data
	 * @return
	 */
	public UIResponse parse(String data) throws JSONException {

		UIResponse uiResponse = new UIResponse();

		DriverRealCognitivieVO vo  = new DriverRealCognitivieVO();
		// Null or empty data delivers the VO unset. Otherwise both idno and authenticationResult
		// are required, and a missing key turns the reply into PARSE_ERROR.
		if(!TextUtils.isEmpty(data)){
			JSONObject jsonObject = new JSONObject(data);
			vo.setIdno(jsonObject.getString("idno"));
			vo.setAuthenticationResult(jsonObject.getString("authenticationResult"));
		}
		uiResponse.setData(vo);
		return uiResponse;
	}

	@Override
	public void onFail(int statusCode) {
		httpCallback.onHttpError(backCode, statusCode,getDesc(statusCode));
	}
}
