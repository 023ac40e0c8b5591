/*
 * Turns a reply listing provinces into ProvinceVO objects for the HttpCallback. onSuccess calls
 * parse, which walks the resultdatas array in order, and sends the list on. A JSONException from
 * parse, or a transport failure, goes to onHttpError through onFail, each tagged with backCode.
 */
package com.alvilio.http;

import android.content.Context;
import android.text.TextUtils;

import com.alvilio.http.base.BaseRequest;
import com.alvilio.http.base.UIResponse;
import com.alvilio.http.handle.HttpCallback;
import com.alvilio.http.response.ProvinceVO;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProvinceRequest extends BaseRequest {

    public static final int PROVINCE_CODE = 15;
    /**
     * Handed back unchanged on success and on error, so one callback can tell which request
     * answered.
     */
    private int backCode;
    private HttpCallback httpCallback;

    public ProvinceRequest(Context ctx, int backCode, HttpCallback httpCallback) {
        super(ctx);
        this.backCode = backCode;
        this.httpCallback = httpCallback;
    }

    @Override
    public void onSuccess(String response) {
        try {
            UIResponse uiResponse = parse(response);
            httpCallback.onHttpSuccess(backCode, uiResponse);
        } catch (JSONException e) {
            e.printStackTrace();
            onFail(PARSE_ERROR);
        }
    }

    public UIResponse parse(String data) throws JSONException {
        UIResponse uiResponse = new UIResponse();
        List<ProvinceVO> vos = new ArrayList<>();

        if (!TextUtils.isEmpty(data)) {

            JSONObject jsonObject = new JSONObject(data);
            // getString turns an inline array into its JSON text, so the value may be a real array
            // or a string holding one.
            String resultdatas = jsonObject.getString("resultdatas");

            // resultdatas must be the text of a JSON array. Object text throws JSONException,
            // which reaches onHttpError as PARSE_ERROR.
            JSONArray resultdatasArray = new JSONArray(resultdatas);
            if (resultdatasArray != null) {
                int len = resultdatasArray.length();
                if (len > 0) {

                    // Elements are read in array order. An element missing either key throws, and
                    // the whole list is dropped in favour of PARSE_ERROR. For example,
                    // [{"areacode":"a","areacodename":"b"}] yields one VO with those two fields.
                    for(int i = 0; i < resultdatasArray.length(); i++){
                        JSONObject fObject = (JSONObject) resultdatasArray.opt(i);
                        ProvinceVO vo = new ProvinceVO();
                        vo.setAreacodename(fObject.getString("areacodename"));
                        vo.setAreacode(fObject.getString("areacode"));
                        vos.add(vo);
                    }
                }
            }
        }
        // Empty data or an empty array both give an empty list.
        uiResponse.setData(vos);
        return uiResponse;
    }

    @Override
    public void onFail(int statusCode) {
        httpCallback.onHttpError(backCode, statusCode, getDesc(statusCode));
    }
}
