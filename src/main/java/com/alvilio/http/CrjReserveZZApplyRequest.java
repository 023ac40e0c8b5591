/*
 * Parses a reply into a CrjReserveVO and passes it in a UIResponse to the HttpCallback with the
 * constructor's backCode. The result key decides how much is read: a success reply carries twelve
 * fields, and any other carries only result and resultvalue. Parse errors and failure statuses
 * reach onHttpError through onFail.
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
 *  出入境签注预约
 * @extends BaseRequest
 */
public class CrjReserveZZApplyRequest extends BaseRequest {


	/**
	 *  请求出入境签注预约数据
	 */
	public static final int CRJ_RESERVE_ZZAPPLY__CODE = 0x0a;

	/**
	 * 请求返回码
	 */
	private int backCode;

	/**
	 * 返回监听接口
	 */
	private HttpCallback httpCallback;

	public CrjReserveZZApplyRequest(Context ctx, int backCode,HttpCallback httpCallback) {
		super(ctx);
		this.backCode = backCode;
		this.httpCallback = httpCallback;
	}
	@Override
	public void onSuccess(String response) {
		// A JSONException from either branch is printed and turned into PARSE_ERROR.
		try {
			UIResponse uiResponse = parse(response);
			httpCallback.onHttpSuccess(backCode,uiResponse);
		}catch (JSONException e) {
			e.printStackTrace();
			onFail(PARSE_ERROR);
		}
	}

	/**
	 * 出入境签注预约
	 * @param data
	 * @return
	 */
	public UIResponse parse(String data) throws JSONException {

		UIResponse uiResponse = new UIResponse();

		CrjReserveVO vo  = new CrjReserveVO();
		// Null or empty data still delivers an empty VO.
		if(!TextUtils.isEmpty(data)){
			JSONObject jsonObject = new JSONObject(data);
			// The comparison is exact and case-sensitive. "success" reads twelve keys, from result
			// through iskservant, all of them required. "Success" or "fail" takes the else branch.
			// A missing result key throws before either branch runs.
			if(jsonObject.getString("result").equals("success")){
              vo.setResult(jsonObject.getString("result"));
              vo.setResultvalue(jsonObject.getString("resultvalue"));
              vo.setLinkid(jsonObject.getString("linkid"));
              vo.setChnname(jsonObject.getString("chnname"));
              vo.setEnsurname(jsonObject.getString("ensurname"));
              vo.setEngivename(jsonObject.getString("engivename"));
              vo.setSex(jsonObject.getString("sex"));
              vo.setNation(jsonObject.getString("nation"));
              vo.setBirthday(jsonObject.getString("birthday"));
              vo.setBirthplace(jsonObject.getString("birthplace"));
              vo.setRegiareacode(jsonObject.getString("regiareacode"));
              vo.setIskservant(jsonObject.getString("iskservant"));
			}else{
              // Only result and resultvalue are read here, so the remaining fields stay unset for
              // a non-success reply.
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
