/*
 * Handles the reply to a password update: onSuccess parses the body into a PwdUpdateVO inside a
 * UIResponse and gives it to the HttpCallback, and parse errors or transport failures reach
 * onHttpError via onFail.
 */
package com.alvilio.http;

import android.content.Context;
import android.text.TextUtils;

import com.alvilio.http.base.BaseRequest;
import com.alvilio.http.base.UIResponse;
import com.alvilio.http.handle.HttpCallback;
import com.alvilio.http.response.PwdUpdateVO;

import org.json.JSONException;
import org.json.JSONObject;

public class PwdUpdateRequest extends BaseRequest {


    public static final int PWD_UPDATE_CODE = 10;
    /**
     * Returned unchanged with every success and error, so one callback can tell which request
     * answered.
     */
    private int backCode;
    private HttpCallback httpCallback;

    public PwdUpdateRequest(Context ctx, int backCode, HttpCallback httpCallback) {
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
            // Sending parse errors through onFail gives them the same callback and getDesc text
            // path as transport failures.
            onFail(PARSE_ERROR);
        }
    }

    public UIResponse parse(String data) throws JSONException {
        UIResponse uiResponse = new UIResponse();
        PwdUpdateVO vo = new PwdUpdateVO();

        // Null or empty data gives an empty VO. Otherwise a missing key throws, which onSuccess
        // prints and passes to onHttpError as PARSE_ERROR.
        if (!TextUtils.isEmpty(data)) {

            JSONObject jsonObject = new JSONObject(data);
            vo.setResult(jsonObject.getString("result"));
            vo.setResultvalue(jsonObject.getString("resultvalue"));
        }
        // Only result and resultvalue are copied; any other keys in the reply are ignored.
        uiResponse.setData(vo);
        return uiResponse;
    }

    @Override
    public void onFail(int statusCode) {
        httpCallback.onHttpError(backCode, statusCode, getDesc(statusCode));
    }

}
