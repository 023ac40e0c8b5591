/*
 * Turns a JSON reply holding result and resultvalue into an AcceptOrderSaveVO, wraps it in a
 * UIResponse and hands it to the HttpCallback. onSuccess runs parse and then reports success with
 * the backCode given at construction. A JSON error, or any failure status passed to onFail,
 * reaches the same callback's onHttpError with that backCode and getDesc's text.
 */
package com.alvilio.http;

import android.content.Context;
import android.text.TextUtils;

import com.alvilio.http.base.BaseRequest;
import com.alvilio.http.base.UIResponse;
import com.alvilio.http.handle.HttpCallback;
import com.alvilio.http.response.AcceptOrderSaveVO;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  执法记录
 * @extends BaseRequest
 */
public class AcceptOrderSaveRequest extends BaseRequest {


	/**
	 *  请求执法记录数据
	 */
	public static final int ACCEPT_ORDER_SAVE_CODE = 0x0a;

	/**
	 * 请求返回码
	 */
	private int backCode;

	/**
	 * 返回监听接口
	 */
	private HttpCallback httpCallback;

	/**
	 * backCode is passed back unchanged in every success and error callback this request makes.
	 */
	public AcceptOrderSaveRequest(Context ctx, int backCode,HttpCallback httpCallback) {
		super(ctx);
		this.backCode = backCode;
		this.httpCallback = httpCallback;
	}
	@Override
	public void onSuccess(String response) {
		// A JSONException is printed, and then onHttpError gets PARSE_ERROR.
		try {
			UIResponse uiResponse = parse(response);
			httpCallback.onHttpSuccess(backCode,uiResponse);
		}catch (JSONException e) {
			e.printStackTrace();
			onFail(PARSE_ERROR);
		}
	}

	/**
	 * 执法记录JSON解析
	 * @param data
	 * @return
	 */
	public UIResponse parse(String data) throws JSONException {

		UIResponse uiResponse = new UIResponse();

		AcceptOrderSaveVO vo = new AcceptOrderSaveVO();
		// Null or empty data skips parsing, so the callback still gets a UIResponse holding a VO
		// with nothing set.
		if(!TextUtils.isEmpty(data)){
			JSONObject jsonObject = new JSONObject(data);
			vo.setResult(jsonObject.getString("result"));
			vo.setResultvalue(jsonObject.getString("resultvalue"));
		}
		uiResponse.setData(vo);
		return uiResponse;
	}

	@Override
	public void onFail(int statusCode) {
		httpCallback.onHttpError(backCode, statusCode,getDesc(statusCode));
	}
}
