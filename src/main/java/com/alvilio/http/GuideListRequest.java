/*
 * Turns a JSON array text into a UIResponse whose data is a List of GuideVO, one per array element
 * and in array order. It keeps no state and makes no request: a caller passes the body text to
 * parse and reads the list back from the returned response.
 */
package com.alvilio.http;

import android.text.TextUtils;

import com.alvilio.http.base.UIResponse;
import com.alvilio.http.response.GuideVO;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GuideListRequest {


    public GuideListRequest() {
    }

    /**
     * Null or empty data gives an empty list, not an exception. Otherwise each element must be a
     * JSON object holding deadline, depart, fee, material, name and process, or getString throws
     * JSONException out of parse.
     */
    public UIResponse parse(String data) throws JSONException {
        List<GuideVO> vos = new ArrayList<>();
        UIResponse uiResponse = new UIResponse();

        if (!TextUtils.isEmpty(data)) {
            JSONArray guideArray = new JSONArray(data);
            if (guideArray != null) {
                int len = guideArray.length();
                if (len > 0) {
                    for (int i = 0; i < guideArray.length(); i++) {
                        GuideVO vo = new GuideVO();
                        JSONObject fObject = (JSONObject) guideArray.opt(i);
                        vo.setDeadline(fObject.getString("deadline"));
                        vo.setDepart(fObject.getString("depart"));
                        vo.setFee(fObject.getString("fee"));
                        vo.setMaterial(fObject.getString("material"));
                        vo.setName(fObject.getString("name"));
                        vo.setProcess(fObject.getString("process"));
                        vos.add(vo);
                    }
                }
            }
        }


        uiResponse.setData(vos);
        return uiResponse;
    }


}
