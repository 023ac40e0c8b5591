/*
 * Parses a two-level JSON array into a UIResponse holding a List of InvestmentVO. Each outer
 * element is a city with a name and a contacts array. Each contact becomes a HourseVO with
 * address, name and tel. It keeps no state and makes no request, and both the outer and inner
 * lists keep the JSON order.
 */
package com.alvilio.http;

import android.text.TextUtils;

import com.alvilio.http.base.UIResponse;
import com.alvilio.http.response.HourseVO;
import com.alvilio.http.response.InvestmentVO;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InvestmentListRequest {




    public InvestmentListRequest() {
    }

    /**
     * Null or empty data gives an empty city list. A city element missing city or contacts, or a
     * contact missing address, name or tel, throws JSONException out of parse for the whole array.
     */
    public UIResponse parse(String data) throws JSONException {
        List<InvestmentVO> vos = new ArrayList<>();
        UIResponse uiResponse = new UIResponse();

        if (!TextUtils.isEmpty(data)) {
            JSONArray cityArray = new JSONArray(data);
            if (cityArray != null) {
                int len = cityArray.length();
                if (len > 0) {
                    for (int i = 0; i < cityArray.length(); i++) {
                        InvestmentVO vo = new InvestmentVO();
                        JSONObject fObject = (JSONObject) cityArray.opt(i);
                        vo.setCityName(fObject.getString("city"));
                        // contacts is read as text and parsed again, so it may be an embedded
                        // array or a string holding array JSON. Example:
                        // {"city":"X","contacts":[]} gives city X with no contacts.
                        JSONArray contactsArray = new JSONArray(fObject.getString("contacts"));
                        List<HourseVO> hovos = new ArrayList<HourseVO>();
                        if (contactsArray != null) {
                            int len1 = contactsArray.length();
                            if (len1 > 0) {
                                for (int j = 0; j < contactsArray.length(); j++) {
                                    HourseVO hoVo =new HourseVO();
                                    JSONObject cObject = (JSONObject) contactsArray.opt(j);

                                    hoVo.setAddress( cObject.getString("address"));
                                    hoVo.setName(cObject.getString("name"));
                                    hoVo.setTel(cObject.getString("tel"));
                                    hovos.add(hoVo);

                                }
                            }
                        }
                        // The contact list is attached even when it is empty, so every
                        // InvestmentVO built here gets a list rather than none.
                        vo.setList(hovos);
                        vos.add(vo);
                    }
                }
            }
        }


        uiResponse.setData(vos);
        return uiResponse;
    }


}
