/*
 * Parses a seven-key JSON reply into a CarCreditVO wrapped in a UIResponse and returns it to the
 * HttpCallback with the backCode given at construction. onSuccess calls parse. A JSONException
 * there, like any failure status given to onFail, reaches onHttpError with getDesc's text for that
 * status.
 */
package com.alvilio.http;

import android.content.Context;
import android.text.TextUtils;

import com.alvilio.http.base.BaseRequest;
import com.alvilio.http.base.UIResponse;
import com.alvilio.http.handle.HttpCallback;
import com.alvilio.http.response.CarCreditVO;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  驾驶人计分查询
 * @extends BaseRequest
 */
public class CarCreditQueryServletRequest extends BaseRequest {


	/**
	 *  请求数据
	 */
	public static final int CAR_CREDITQUERY_CODE = 0x0a;

	/**
	 * 请求返回码
	 */
	private int backCode;

	/**
	 * 返回监听接口
	 */
	private HttpCallback httpCallback;

	public CarCreditQueryServletRequest(Context ctx, int backCode,HttpCallback httpCallback) {
		super(ctx);
		this.backCode = backCode;
		this.httpCallback = httpCallback;
	}
	@Override
	public void onSuccess(String response) {
		// A parse failure is printed, and the callback gets PARSE_ERROR.
		try {
			UIResponse uiResponse = parse(response);
			httpCallback.onHttpSuccess(backCode,uiResponse);
		}catch (JSONException e) {
			e.printStackTrace();
			onFail(PARSE_ERROR);
		}
	}

	/**
	 * 驾驶人记分JSON解析
	 * @param data
	 * @return
	 */
	public UIResponse parse(String data) throws JSONException {
		// The raw reply, null included, is printed to standard output before any check, so every
		// response body passing through here is written out.
		System.out.println("===========驾驶人记分查询======>>>>>>>>>>>>>>" + data);

		UIResponse uiResponse = new UIResponse();

		CarCreditVO vo = new CarCreditVO();
		if(!TextUtils.isEmpty(data)){
			JSONObject jsonObject = new JSONObject(data);
			vo.setDRV_LJJF(jsonObject.getString("drv_ljjf"));
			vo.setDRV_XM(jsonObject.getString("drv_xm"));
			vo.setDRV_ZJCX(jsonObject.getString("drv_zjcx"));
			// resultvalue is stored in the Memo1 field, and the other six keys go to setters of
			// matching names. All seven keys must be present, or getString throws and the caller
			// gets PARSE_ERROR instead of a partly filled VO.
			vo.setMemo1(jsonObject.getString("resultvalue"));
			vo.setRES(jsonObject.getString("res"));
			vo.setVDABH(jsonObject.getString("vdabh"));
			vo.setVSFZMHM(jsonObject.getString("vsfzmhm"));
		}
		uiResponse.setData(vo);
		return uiResponse;
	}

	@Override
	public void onFail(int statusCode) {
		httpCallback.onHttpError(backCode, statusCode,getDesc(statusCode));
	}
}
