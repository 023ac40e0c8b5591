/*
 * Parses a reply with title, updatetime and content into an AdDetailVO inside a UIResponse. It
 * passes that to the HttpCallback under the backCode given at construction. Parse errors and
 * failure statuses both end in onFail, which reports the status and getDesc's text to onHttpError.
 */
package com.alvilio.http;

import android.content.Context;
import android.text.TextUtils;

import com.alvilio.http.base.BaseRequest;
import com.alvilio.http.base.UIResponse;
import com.alvilio.http.handle.HttpCallback;
import com.alvilio.http.response.AdDetailVO;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  广告详情
 * @extends BaseRequest
 */
public class AdDetailRequest extends BaseRequest {


	/**
	 *  请求广告详情数据
	 */
	public static final int AD_DETAIL_CODE = 0x0a;

	/**
	 * 请求返回码
	 */
	private int backCode;

	/**
	 * 返回监听接口
	 */
	private HttpCallback httpCallback;

	public AdDetailRequest(Context ctx, int backCode,HttpCallback httpCallback) {
		super(ctx);
		this.backCode = backCode;
		this.httpCallback = httpCallback;
	}
	@Override
	public void onSuccess(String response) {
		// On a JSONException the error is printed and the callback gets PARSE_ERROR.
		try {
			UIResponse uiResponse = parse(response);
			httpCallback.onHttpSuccess(backCode,uiResponse);
		}catch (JSONException e) {
			e.printStackTrace();
			onFail(PARSE_ERROR);
		}
	}

	/**
	 * 广告详情JSON解析
	 * @param data
	 * @return
	 */
	public UIResponse parse(String data) throws JSONException {

		UIResponse uiResponse = new UIResponse();

		AdDetailVO vo = new AdDetailVO();
		// Null or empty data is not parsed, and the VO is still delivered with no fields set.
		if(!TextUtils.isEmpty(data)){
			JSONObject fObject = new JSONObject(data);
            vo.setTitle(fObject.getString("title"));
            // updatetime is stored through setCreatTime. All three keys are required, since
            // getString throws on a missing one and onSuccess turns that into PARSE_ERROR.
            vo.setCreatTime(fObject.getString("updatetime"));
            vo.setContent(fObject.getString("content"));
		}
		uiResponse.setData(vo);
		return uiResponse;
	}

	@Override
	public void onFail(int statusCode) {
		httpCallback.onHttpError(backCode, statusCode,getDesc(statusCode));
	}
}
