/*
 * Parses a JSON array of id and nation pairs into a UIResponse holding a List of NationVO, in
 * array order. It keeps no state and makes no request.
 */
package com.alvilio.http;

import android.text.TextUtils;

import com.alvilio.http.base.UIResponse;
import com.alvilio.http.response.NationVO;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NationListRequest {

    public NationListRequest() {
    }

    /**
     * Null or empty data gives an empty list. Example:
     * [{"id":"1","nation":"A"},{"id":"2","nation":"B"}] gives two NationVOs. An element lacking id
     * or nation throws JSONException out of parse.
     */
    public UIResponse parse(String data) throws JSONException {
        List<NationVO> vos = new ArrayList<>();
        UIResponse uiResponse = new UIResponse();

        if (!TextUtils.isEmpty(data)) {
            JSONArray nationArray = new JSONArray(data);
            if (nationArray != null) {
                int len = nationArray.length();
                if (len > 0) {
                    for (int i = 0; i < nationArray.length(); i++) {
                        NationVO vo=new NationVO();
                        JSONObject fObject = (JSONObject) nationArray.opt(i);
                        vo.setId(fObject.getString("id"));
                        vo.setNation(fObject.getString("nation"));
                        vos.add(vo);
                    }
                }
            }
        }
        uiResponse.setData(vos);
        return uiResponse;
    }
}
