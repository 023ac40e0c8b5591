/*
 * Parses a seven-key reply into a TravelScheduleVO and passes it in a UIResponse to the
 * HttpCallback under the backCode given at construction. onSuccess runs parse. JSON errors there,
 * and failure statuses handed to onFail, reach onHttpError with getDesc's description.
 */
package com.alvilio.http;

import android.content.Context;
import android.text.TextUtils;

import com.alvilio.http.base.BaseRequest;
import com.alvilio.http.base.UIResponse;
import com.alvilio.http.handle.HttpCallback;
import com.alvilio.http.response.TravelScheduleVO;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  出入境手持版数据更新
 * @extends BaseRequest
 */
public class CrjPassHandRessQueryServletRequest extends BaseRequest {


	/**
	 *  请求手持版数据更新数据
	 */
	public static final int CRJ_PASSHAND_RESS_QUERY_CODE =  0x0a;

	/**
	 * 请求返回码
	 */
	private int backCode;

	/**
	 * 返回监听接口
	 */
	private HttpCallback httpCallback;

	public CrjPassHandRessQueryServletRequest(Context ctx, int backCode,HttpCallback httpCallback) {
		super(ctx);
		this.backCode = backCode;
		this.httpCallback = httpCallback;
	}
	@Override
	public void onSuccess(String response) {
		// A JSONException is printed, and the callback gets PARSE_ERROR.
		try {
			UIResponse uiResponse = parse(response);
			httpCallback.onHttpSuccess(backCode,uiResponse);
		}catch (JSONException e) {
			e.printStackTrace();
			onFail(PARSE_ERROR);
		}
	}

	/**
	 * 	 出入境手持版数据更新
	 * @param data
	 * @return
	 */
	public UIResponse parse(String data) throws JSONException {

		UIResponse uiResponse = new UIResponse();

		TravelScheduleVO vo  = new TravelScheduleVO();
		// Null or empty data skips parsing, so the callback receives a VO with no fields set.
		if(!TextUtils.isEmpty(data)){
			JSONObject jsonObject = new JSONObject(data);
			// All seven keys are required. getString throws on a missing one, and the whole reply
			// then becomes PARSE_ERROR rather than a partly filled VO reaching the callback.
			vo.setApplytype(jsonObject.getString("applytype"));
			vo.setBarcode(jsonObject.getString("barcode"));
			vo.setChnname(jsonObject.getString("chnname"));
			vo.setEnname(jsonObject.getString("enname"));
			vo.setBirthday(jsonObject.getString("birthday"));
			vo.setSex(jsonObject.getString("sex"));
			vo.setCpace(jsonObject.getString("cpace"));
		}
		uiResponse.setData(vo);
		return uiResponse;
	}

	@Override
	public void onFail(int statusCode) {
		httpCallback.onHttpError(backCode, statusCode,getDesc(statusCode));
	}
}
