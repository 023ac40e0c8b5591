/*
 * Parses a reply into a CrjReserveVO, the same value type used by CrjReserveZZApplyRequest,
 * filling only result and resultvalue. It passes that in a UIResponse to the HttpCallback under
 * the constructor's backCode. onSuccess runs parse. A JSONException, like any failure status given
 * to onFail, reaches onHttpError with getDesc's text.
 */
package com.alvilio.http;

import android.content.Context;
import android.text.TextUtils;

import com.alvilio.http.base.BaseRequest;
import com.alvilio.http.base.UIResponse;
import com.alvilio.http.handle.HttpCallback;
import com.alvilio.http.response.CrjReserveVO;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  物品上缴
 * @extends BaseRequest
 */
public class GoodsUploadRequest extends BaseRequest {


	/**
	 *  请求物品上缴数据
	 */
	public static final int GOODS_UPLOAD_CODE = 0x0a;

	/**
	 * 请求返回码
	 */
	private int backCode;

	/**
	 * 返回监听接口
	 */
	private HttpCallback httpCallback;

	public GoodsUploadRequest(Context ctx, int backCode,HttpCallback httpCallback) {
		super(ctx);
		this.backCode = backCode;
		this.httpCallback = httpCallback;
	}
	@Override
	public void onSuccess(String response) {
		// The stack trace is printed before onFail runs, so a parse failure produces one error
		// callback and no success callback.
		try {
			UIResponse uiResponse = parse(response);
			httpCallback.onHttpSuccess(backCode,uiResponse);
		}catch (JSONException e) {
			e.printStackTrace();
			onFail(PARSE_ERROR);
		}
	}

	/**
	 * 物品上缴
	 * @param data
	 * @return
	 */
	public UIResponse parse(String data) throws JSONException {

		UIResponse uiResponse = new UIResponse();

		CrjReserveVO vo  = new CrjReserveVO();
		// Null or empty data returns the VO unset; a missing "result" throws and the callback gets
		// PARSE_ERROR.
		if(!TextUtils.isEmpty(data)){
			JSONObject jsonObject = new JSONObject(data);
			// Both branches set the same two fields, so a reply with result "fail" fills the VO
			// exactly as a "success" reply would. resultvalue is required either way.
			if(jsonObject.getString("result").equals("success")){
              vo.setResult(jsonObject.getString("result"));
              vo.setResultvalue(jsonObject.getString("resultvalue"));
			}else{
              vo.setResult(jsonObject.getString("result"));
              vo.setResultvalue(jsonObject.getString("resultvalue"));
			}	
		}
		uiResponse.setData(vo);
		return uiResponse;
	}

	@Override
	public void onFail(int statusCode) {
		httpCallback.onHttpError(backCode, statusCode,getDesc(statusCode));
	}
}
