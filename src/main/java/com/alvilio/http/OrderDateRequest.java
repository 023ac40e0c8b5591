/*
 * Handles the reply for a date picker: parse reads the body into a list of date strings, onSuccess
 * wraps it and passes it to the HttpCallback, and a parse failure or transport error reaches
 * onHttpError through onFail, always tagged with backCode.
 */
package com.alvilio.http;

import android.content.Context;
import android.text.TextUtils;

import com.alvilio.http.base.BaseRequest;
import com.alvilio.http.base.UIResponse;
import com.alvilio.http.handle.HttpCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderDateRequest extends BaseRequest {


    public static final int ORDER_DATE_CODE = 13;
    /**
     * Passed back unchanged on both success and error, so one shared HttpCallback can tell which
     * request answered.
     */
    private int backCode;
    private HttpCallback httpCallback;

    public OrderDateRequest(Context ctx, int backCode, HttpCallback httpCallback) {
        super(ctx);
        this.backCode = backCode;
        this.httpCallback = httpCallback;
    }

    @Override
    public void onSuccess(String response) {
        try {
            // A JSONException here is printed, and onHttpError gets PARSE_ERROR.
            UIResponse uiResponse = parse(response);
            httpCallback.onHttpSuccess(backCode, uiResponse);
        } catch (JSONException e) {
            e.printStackTrace();
            onFail(PARSE_ERROR);
        }
    }

    public UIResponse parse(String data) throws JSONException {
        UIResponse uiResponse = new UIResponse();
        List<String> vos = new ArrayList<>();

        if (!TextUtils.isEmpty(data)) {

            JSONObject jsonObject = new JSONObject(data);
            // getString turns an inline value into text, which is then parsed again, so
            // resultdatas may be a nested object or a string holding JSON.
            String resultdatas = jsonObject.getString("resultdatas");


            JSONObject resultObject = new JSONObject(resultdatas);

            // The fixed prompt takes index 0, so day1 to day7 land at indexes 1 to 7 and the list
            // has eight entries. A missing dayN throws, and no partial list is delivered.
            vos.add("请选择日期");
            vos.add(resultObject.getString("day1"));
            vos.add(resultObject.getString("day2"));
            vos.add(resultObject.getString("day3"));
            vos.add(resultObject.getString("day4"));
            vos.add(resultObject.getString("day5"));
            vos.add(resultObject.getString("day6"));
            vos.add(resultObject.getString("day7"));


        }
        // Null or empty data still reaches here, giving an empty list rather than null.
        uiResponse.setData(vos);
        return uiResponse;
    }

    @Override
    public void onFail(int statusCode) {
        httpCallback.onHttpError(backCode, statusCode, getDesc(statusCode));
    }
}
