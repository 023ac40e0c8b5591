/*
 * Handles the reply to a delete request. onSuccess parses the body into a UIResponse whose data is
 * the resultvalue string and passes it to the HttpCallback under backCode. HTTP failures and parse
 * failures both reach onHttpError through onFail.
 */
package com.alvilio.http;

import android.content.Context;
import android.text.TextUtils;

import com.alvilio.http.base.BaseRequest;
import com.alvilio.http.base.UIResponse;
import com.alvilio.http.handle.HttpCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class ManagerThingsDeleteRequest extends BaseRequest {
    /**
     * Parse errors are printed, and reach onHttpError as PARSE_ERROR.
     */
    public static final int MANAGER_THINGS_DELETE_CODE = 11;
    private int backCode;
    private HttpCallback httpCallback;

    public ManagerThingsDeleteRequest(Context ctx, int backCode, HttpCallback httpCallback) {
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

   /**
    * Null or empty data gives an empty string as data, not null. Otherwise the body must be a JSON
    * object with resultvalue. Example: {"resultvalue":"ok"} yields "ok".
    */
   public UIResponse parse(String data) throws JSONException {
        UIResponse uiResponse = new UIResponse();

String result="";
        if (!TextUtils.isEmpty(data)) {
            JSONObject jsonObject = new JSONObject(data);
            result=jsonObject.getString("resultvalue");

        }

        uiResponse.setData(result);
        return uiResponse;
    }

    /**
     * getDesc supplies the message passed along with the status code.
     */
    @Override
    public void onFail(int statusCode) {

        httpCallback.onHttpError(backCode, statusCode, getDesc(statusCode));
    }
}
