/*
 * Handles the reply to an order save: onSuccess parses the body into an AcceptOrderSaveVO inside a
 * UIResponse and passes it to the HttpCallback, while a JSONException or a transport failure goes
 * through onFail to onHttpError. Both paths carry backCode, so one callback can serve several
 * requests.
 */
package com.alvilio.http;

import android.content.Context;
import android.text.TextUtils;

import com.alvilio.http.base.BaseRequest;
import com.alvilio.http.base.UIResponse;
import com.alvilio.http.handle.HttpCallback;
import com.alvilio.http.response.AcceptOrderSaveVO;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderSaveInfoRequest extends BaseRequest {

    public static final int ORDER_INFO_SAVE_CODE = 20;
    private int backCode;
    private HttpCallback httpCallback;

    public OrderSaveInfoRequest(Context ctx, int backCode, HttpCallback httpCallback) {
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
            // Reusing onFail sends parse errors down the same error path as network failures, with
            // getDesc supplying the text for PARSE_ERROR.
            onFail(PARSE_ERROR);
        }
    }

    public UIResponse parse(String data) throws JSONException {
        UIResponse uiResponse = new UIResponse();
        AcceptOrderSaveVO vo = new AcceptOrderSaveVO();

        // Null or empty data returns a VO with nothing set. Otherwise both keys must exist, or
        // parsing throws and onHttpError gets PARSE_ERROR.
        if (!TextUtils.isEmpty(data)) {

            JSONObject jsonObject = new JSONObject(data);
            vo.setResult(jsonObject.getString("result"));
            vo.setResultvalue(jsonObject.getString("resultvalue"));
        }
        // The VO is wrapped even when nothing was set, so the success payload is that VO, not
        // null.
        uiResponse.setData(vo);
        return uiResponse;
    }

    @Override
    public void onFail(int statusCode) {
        httpCallback.onHttpError(backCode, statusCode, getDesc(statusCode));
    }
}
