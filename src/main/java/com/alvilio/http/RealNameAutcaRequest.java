/*
 * Handles the reply to a real-name check: parse copies idno, resultvalue and authenticationResult
 * into a RealCognitivieVO, and onSuccess wraps it and forwards it to the HttpCallback. A
 * JSONException or a transport failure is reported through onFail to onHttpError.
 */
package com.alvilio.http;

import android.content.Context;
import android.text.TextUtils;

import com.alvilio.http.base.BaseRequest;
import com.alvilio.http.base.UIResponse;
import com.alvilio.http.handle.HttpCallback;
import com.alvilio.http.response.RealCognitivieVO;

import org.json.JSONException;
import org.json.JSONObject;

public class RealNameAutcaRequest extends BaseRequest {

    public static final int REAL_NAME_AUTCA_CODE = 10;
    /**
     * Echoed with each success and error, so one callback can tell this request's answer from
     * others.
     */
    private int backCode;
    private HttpCallback httpCallback;

    public RealNameAutcaRequest(Context ctx, int backCode, HttpCallback httpCallback) {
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
            // Routing parse errors through onFail means the callback sees them like any transport
            // failure, with getDesc text for PARSE_ERROR.
            onFail(PARSE_ERROR);
        }
    }

    public UIResponse parse(String data) throws JSONException {
        UIResponse uiResponse = new UIResponse();
        RealCognitivieVO vo = new RealCognitivieVO();

        // Null or empty data yields an empty VO. Otherwise all three keys are required, and any
        // missing one throws so onHttpError gets PARSE_ERROR.
        if (!TextUtils.isEmpty(data)) {

            JSONObject jsonObject = new JSONObject(data);
            vo.setIdno(jsonObject.getString("idno"));
            vo.setResultvalue(jsonObject.getString("resultvalue"));
            vo.setAuthenticationResult(jsonObject.getString("authenticationResult"));
        }
        // Extra keys are ignored, and the VO is wrapped even when nothing was set.
        uiResponse.setData(vo);
        return uiResponse;
    }

    @Override
    public void onFail(int statusCode) {
        httpCallback.onHttpError(backCode, statusCode, getDesc(statusCode));
    }
}
