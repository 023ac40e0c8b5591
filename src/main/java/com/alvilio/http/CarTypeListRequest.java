/*
 * Parses a JSON array whose elements each hold id and carType into a list of CarTypeVO, in array
 * order, and returns it as a UIResponse's data. It extends nothing and has no callback, so JSON
 * errors propagate to whoever calls parse.
 */
package com.alvilio.http;

import android.text.TextUtils;

import com.alvilio.http.base.UIResponse;
import com.alvilio.http.response.CarTypeVO;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *  车型列表类型数据
 */
public class CarTypeListRequest {


	/**
	 * 车型类型JSON解析
	 * @param data
	 * @return
	 */
	public UIResponse parse(String data) throws JSONException {

		List<CarTypeVO> vos = new ArrayList<CarTypeVO>();

		UIResponse uiResponse = new UIResponse();
		// Null or empty data, or "[]", yields an empty list rather than null. carType is stored as
		// the type name.
		if(!TextUtils.isEmpty(data)){
			JSONArray carTypeArray = new JSONArray(data);
			if(carTypeArray!=null){
				int len = carTypeArray.length();
				if(len>0){
					for( int i = 0;i<carTypeArray.length();i++ ){
						CarTypeVO vo = new CarTypeVO();
						JSONObject fObject= (JSONObject)carTypeArray.opt(i);
						vo.setId(fObject.getString("id"));
						vo.setTypeName(fObject.getString("carType"));
						vos.add(vo);
					}
				}
			}
		}
		uiResponse.setData(vos);
		return uiResponse;
	}

}
