/*
 * Handles the reply for a time picker: parse pulls four time strings from the body into a list
 * headed by a fixed prompt, onSuccess hands it to the HttpCallback, and parse errors or transport
 * failures reach onHttpError via onFail with backCode attached.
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

public class OrderTimeRequest extends BaseRequest {


    public static final int ORDER_TIME_CODE = 15;
    private int backCode;
    private HttpCallback httpCallback;

    public OrderTimeRequest(Context ctx, int backCode, HttpCallback httpCallback) {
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
        List<String> vos = new ArrayList<>();

        if (!TextUtils.isEmpty(data)) {

            JSONObject jsonObject = new JSONObject(data);
            // Read as text and parsed again, so either a nested object or a string holding JSON
            // works.
            String resultdatas = jsonObject.getString("resultdatas");


            JSONObject resultObject = new JSONObject(resultdatas);

            // The prompt sits at index 0, giving five entries with timeN at index N. Any missing
            // timeN throws, so no partial list is delivered.
            vos.add("请选择时间");
            vos.add(resultObject.getString("time1"));
            vos.add(resultObject.getString("time2"));
            vos.add(resultObject.getString("time3"));
            vos.add(resultObject.getString("time4"));

        }
        // Null or empty data gives an empty list, not null.
        uiResponse.setData(vos);
        return uiResponse;
    }

    @Override
    public void onFail(int statusCode) {
        httpCallback.onHttpError(backCode, statusCode, getDesc(statusCode));
    }
}
