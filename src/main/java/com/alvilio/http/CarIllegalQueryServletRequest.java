/*
 * Parses a reply into a CaptureVO holding an int illegalflag and a list of CapVehiclesVO records,
 * wraps it in a UIResponse and passes it to the HttpCallback under the constructor's backCode. The
 * reply is a JSON object whose illegalresult value is a JSON array in string form, so parse reads
 * it as a string and then parses it a second time. JSON errors and failure statuses both go
 * through onFail to onHttpError.
 */
package com.alvilio.http;

import android.content.Context;
import android.text.TextUtils;

import com.alvilio.http.base.BaseRequest;
import com.alvilio.http.base.UIResponse;
import com.alvilio.http.handle.HttpCallback;
import com.alvilio.http.response.CapVehiclesVO;
import com.alvilio.http.response.CaptureVO;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *  车辆违章查询
 * @extends BaseRequest
 */
public class CarIllegalQueryServletRequest extends BaseRequest {


	/**
	 *  请求数据
	 */
	public static final int CAR_ILLEAGE_QUERY_CODE =  0x0a;

	/**
	 * 请求返回码
	 */
	private int backCode;

	/**
	 * 返回监听接口
	 */
	private HttpCallback httpCallback;

	public CarIllegalQueryServletRequest(Context ctx, int backCode,HttpCallback httpCallback) {
		super(ctx);
		this.backCode = backCode;
		this.httpCallback = httpCallback;
	}
	@Override
	public void onSuccess(String response) {
		// Any JSONException from parse, including one from the nested array, becomes PARSE_ERROR
		// through onFail after its stack trace is printed.
		try {
			UIResponse uiResponse = parse(response);
			httpCallback.onHttpSuccess(backCode,uiResponse);
		}catch (JSONException e) {
			e.printStackTrace();
			onFail(PARSE_ERROR);
		}
	}

	/**
	 * JSON解析
	 * @param data
	 * @return
	 */
	public UIResponse parse(String data) throws JSONException {

		UIResponse uiResponse = new UIResponse();

		CaptureVO captureVO = new CaptureVO();
		List<CapVehiclesVO> vos = new ArrayList<CapVehiclesVO>();

		if(!TextUtils.isEmpty(data)){
			JSONObject jsonObject = new JSONObject(data);
			// illegalflag must parse as an int. A missing key or a non-numeric value throws before
			// the list is read.
			captureVO.setIllegalflag(jsonObject.getInt("illegalflag"));
			String illegalresult = jsonObject.getString("illegalresult");
			// An empty illegalresult skips the list, so the CaptureVO carries only the flag.
			if(!TextUtils.isEmpty(illegalresult)){
				JSONArray illegalArray = new JSONArray(illegalresult);
				if(illegalArray!=null){
					int len = illegalArray.length();
					// The list is attached only when the array has at least one entry. For "[]",
					// setVos is never called and the VO keeps whatever list it starts with.
					if(len>0){
						for( int i = 0;i<illegalArray.length();i++ ){
							CapVehiclesVO vo = new CapVehiclesVO();
							// Each element is read as an object with seventeen required keys and
							// added in array order. For an array of two records, vos ends with two
							// CapVehiclesVO in the same order.
							JSONObject fObject= (JSONObject)illegalArray.opt(i);
							vo.setCarid(fObject.getString("carid"));
							vo.setCarlimitedspeed(fObject.getString("carlimitedspeed"));
							vo.setCarno(fObject.getString("carno"));
							vo.setCarspeed(fObject.getString("carspeed"));
							vo.setCartype(fObject.getString("cartype"));
							vo.setCartypename(fObject.getString("cartypename"));
							vo.setDealtype(fObject.getString("dealtype"));
							vo.setDealtypename(fObject.getString("dealtypename"));
							vo.setLllegaladdress(fObject.getString("lllegaladdress"));
							vo.setLllegaldept(fObject.getString("lllegaldept"));
							vo.setLllegaldeptname(fObject.getString("lllegaldeptname"));
							vo.setLllegalid(fObject.getString("lllegalid"));
							vo.setLllegaltime(fObject.getString("lllegaltime"));
							vo.setLllegaltype(fObject.getString("lllegaltype"));
							vo.setLllegaltypename(fObject.getString("lllegaltypename"));
							vo.setPaytype(fObject.getString("paytype"));
							vo.setPaytypename(fObject.getString("paytypename"));
							vos.add(vo);
						}
						captureVO.setVos(vos);
					}
				}
			}
		}
		uiResponse.setData(captureVO);
		return uiResponse;
	}

	@Override
	public void onFail(int statusCode) {
		httpCallback.onHttpError(backCode, statusCode,getDesc(statusCode));
	}
}
