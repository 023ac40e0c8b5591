/*
 * Parses a reply into a CaseVO holding a result, a count, a message and a list of CaseInfoVO. Each
 * CaseInfoVO may carry its own list of CaseDealVO taken from a nested listQzcs array. Both arrays
 * arrive as strings inside the JSON and are parsed again with JSONArray. The finished CaseVO goes
 * in a UIResponse to the HttpCallback with the constructor's backCode. Any JSONException, and any
 * failure status, go through onFail to onHttpError.
 */
package com.alvilio.http;

import android.content.Context;
import android.text.TextUtils;

import com.alvilio.http.base.BaseRequest;
import com.alvilio.http.base.UIResponse;
import com.alvilio.http.handle.HttpCallback;
import com.alvilio.http.response.CaseDealVO;
import com.alvilio.http.response.CaseInfoVO;
import com.alvilio.http.response.CaseVO;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *  案件信息查询
 * @extends BaseRequest
 */
public class CaseInfoQueryRequest extends BaseRequest {


	/**
	 *  案件信息查询数据
	 */
	public static final int CASE_INFO_QUERY_CODE = 0x0a;

	/**
	 * 请求返回码
	 */
	private int backCode;

	/**
	 * 返回监听接口
	 */
	private HttpCallback httpCallback;

	public CaseInfoQueryRequest(Context ctx, int backCode,HttpCallback httpCallback) {
		super(ctx);
		this.backCode = backCode;
		this.httpCallback = httpCallback;
	}
	@Override
	public void onSuccess(String response) {
		try {
			UIResponse uiResponse = parse(response);
			httpCallback.onHttpSuccess(backCode,uiResponse);
		}catch (JSONException e) {
			e.printStackTrace();
			onFail(PARSE_ERROR);
		}
	}

	/**
	 * 	  案件信息查询
	 * @param data
	 * @return
	 */
	public UIResponse parse(String data) throws JSONException {
		UIResponse uiResponse = new UIResponse();
		CaseVO caseVo  = new CaseVO();
		List<CaseInfoVO> vos = new  ArrayList<CaseInfoVO>();

		if(!TextUtils.isEmpty(data)){

			JSONObject jsonObject = new JSONObject(data);

			caseVo.setResult(jsonObject.getString("result"));
			// resultcount is read as an int and stored as sent. It is not compared with the array
			// length, so a count of 5 with three entries still yields three CaseInfoVO.
			caseVo.setResultcount(jsonObject.getInt("resultcount"));
			caseVo.setResultvalue(jsonObject.getString("resultvalue"));
			
			// resultdatas is required and, unlike listQzcs, is not checked for emptiness. An empty
			// string makes the JSONArray constructor throw, and onSuccess reports PARSE_ERROR.
			String resultdatas = jsonObject.getString("resultdatas");
			
			JSONArray caseArray = new JSONArray(resultdatas);
			if(caseArray!=null){
				int len = caseArray.length();
				if(len>0){
					// Each case object needs all ten scalar keys plus listQzcs. A missing one
					// aborts the whole parse rather than skipping that case.
					for( int i = 0;i<caseArray.length();i++ ){
						CaseInfoVO vo = new CaseInfoVO();
						JSONObject fObject= (JSONObject)caseArray.opt(i);
						vo.setCasebh(fObject.getString("casebh"));
						vo.setCasedwname(fObject.getString("casedwname"));
						vo.setCasejyaq(fObject.getString("casejyaq"));
						vo.setCasename(fObject.getString("casename"));
						vo.setCaseproperty(fObject.getString("caseproperty"));
						vo.setCaseryname(fObject.getString("caseryname"));
						vo.setCasestate(fObject.getString("casestate"));
						vo.setCbdwname(fObject.getString("cbdwname"));
						vo.setCbrname(fObject.getString("cbrname"));
						vo.setId(fObject.getString("id"));
						
						String listQzcs = fObject.getString("listQzcs");
						// An empty listQzcs leaves the case's deal list unset. A non-empty one is
						// parsed the same way as the outer array.
						if(!TextUtils.isEmpty(listQzcs)){
							JSONArray listQzcsArray = new JSONArray(listQzcs);
							if(listQzcsArray!=null){
								int len1 = listQzcsArray.length();
								if(len1>0){
									// A new list is built for each case so measures stay with
									// their own case. It is attached only when the array has
									// entries, and each entry needs fourteen keys.
									List<CaseDealVO>  dealVos = new ArrayList<CaseDealVO>();
									for( int j = 0;j<listQzcsArray.length();j++ ){
										CaseDealVO dealVo = new CaseDealVO();
										JSONObject qObject= (JSONObject)listQzcsArray.opt(j);
										dealVo.setCasebh(qObject.getString("casebh"));
										dealVo.setCasename(qObject.getString("casename"));
										dealVo.setId(qObject.getString("id"));
										dealVo.setJsfs(qObject.getString("jsfs"));
										dealVo.setPjjg(qObject.getString("pjjg"));
										dealVo.setQzcsjssj(qObject.getString("qzcsjssj"));
										dealVo.setQzcskssj(qObject.getString("qzcskssj"));
										dealVo.setQzcslx(qObject.getString("qzcslx"));
										dealVo.setQzcsryage(qObject.getString("qzcsryage"));
										dealVo.setQzcsryname(qObject.getString("qzcsryname"));
										dealVo.setQzcsrysex(qObject.getString("qzcsrysex"));
										dealVo.setRyzt(qObject.getString("ryzt"));
										dealVo.setSfjs(qObject.getString("sfjs"));
										dealVo.setYcsm(qObject.getString("ycsm"));
										dealVos.add(dealVo);
									}
									vo.setVos(dealVos);
								}
							}
						}
						vos.add(vo);
					}
				}
			}
			// setVos is called whenever data is present, so a reply with an empty array gives an
			// empty list. Null or empty data leaves the CaseVO unset.
			caseVo.setVos(vos);
		}
		uiResponse.setData(caseVo);
		return uiResponse;
	}

	@Override
	public void onFail(int statusCode) {
		httpCallback.onHttpError(backCode, statusCode,getDesc(statusCode));
	}
}
