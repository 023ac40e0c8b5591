/*
 * Handles a lookup reply: parse fills a SecuritVO whose fields depend on the result key, and
 * onSuccess sends it to the HttpCallback. Parse errors or transport failures reach onHttpError via
 * onFail, each tagged with backCode.
 */
package com.alvilio.http;

import android.content.Context;
import android.text.TextUtils;

import com.alvilio.http.base.BaseRequest;
import com.alvilio.http.base.UIResponse;
import com.alvilio.http.handle.HttpCallback;
import com.alvilio.http.response.SecuritVO;

import org.json.JSONException;
import org.json.JSONObject;

//查询服务人员

public class SecuritOfficerRequest extends BaseRequest {

    public static final int SECURIT_OFFICER_QUERY_CODE = 10;
    /**
     * Passed back unchanged with each outcome, so one callback can tell requests apart.
     */
    private int backCode;
    private HttpCallback httpCallback;

    public SecuritOfficerRequest(Context ctx, int backCode, HttpCallback httpCallback) {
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
        SecuritVO vo = new SecuritVO();

        if (!TextUtils.isEmpty(data)) {

            JSONObject jsonObject = new JSONObject(data);
            // result must exist, so it cannot be null below; a missing key throws and becomes
            // PARSE_ERROR.
            String result = jsonObject.getString("result");

            // An error reply only needs resultvalue; isbaoan and idno stay unset.
            if(result.equals("error")){
                vo.setResultvalue(jsonObject.getString("resultvalue"));
            }

            // A success reply must carry all three keys, or parsing throws and onHttpError gets
            // PARSE_ERROR.
            if(result.equals("success")){
                vo.setResultvalue(jsonObject.getString("resultvalue"));
                vo.setIsbaoan(jsonObject.getString("isbaoan"));
                vo.setIdno(jsonObject.getString("idno"));
            }
        }
        // Any result other than error or success, such as an empty string, leaves the VO empty,
        // yet it still goes to onHttpSuccess.
        uiResponse.setData(vo);
        return uiResponse;
    }

    @Override
    public void onFail(int statusCode) {
        httpCallback.onHttpError(backCode, statusCode, getDesc(statusCode));
    }

}
