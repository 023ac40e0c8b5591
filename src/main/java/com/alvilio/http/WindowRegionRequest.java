/*
 * Turns a reply listing regions, each with an areacode and an areacodename, into CompanyVO objects
 * for the HttpCallback. onSuccess calls parse, which walks the resultdatas array in order, and
 * forwards the list. A JSONException or a transport failure instead goes through onFail to
 * onHttpError, tagged with backCode.
 */
package com.alvilio.http;

import android.content.Context;
import android.text.TextUtils;

import com.alvilio.http.base.BaseRequest;
import com.alvilio.http.base.UIResponse;
import com.alvilio.http.handle.HttpCallback;
import com.alvilio.http.response.CompanyVO;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//获取所有服务窗口地区
public class WindowRegionRequest extends BaseRequest {


    public static final int WINDOW_REGION_REQUEST_CODE = 11;
    /**
     * Handed back unchanged on success and on error, so one callback can tell which request
     * answered.
     */
    private int backCode;
    private HttpCallback httpCallback;

    public WindowRegionRequest(Context ctx, int backCode, HttpCallback httpCallback) {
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
        List<CompanyVO> vos = new ArrayList<>();

        if (!TextUtils.isEmpty(data)) {

            JSONObject jsonObject = new JSONObject(data);
            // getString turns an inline array into its JSON text, so resultdatas may be an array
            // or a string holding one; a missing key throws.
            String resultdatas = jsonObject.getString("resultdatas");

            // An empty value counts as no regions and gives an empty list instead of a parse
            // error.
            if (!TextUtils.isEmpty(resultdatas)) {

                // Non-empty text must be a JSON array. Anything else throws JSONException and the
                // callback gets PARSE_ERROR.
                JSONArray regionArray = new JSONArray(resultdatas);
                if (regionArray != null) {
                    int len = regionArray.length();
                    if (len > 0) {

                        // Regions keep array order, and an element missing either key throws,
                        // dropping the whole list. For example,
                        // [{"areacode":"a","areacodename":"b"}] yields one CompanyVO with areacode
                        // a.
                        for (int i = 0; i < regionArray.length(); i++) {

                            CompanyVO vo = new CompanyVO();

                            JSONObject fObject = (JSONObject) regionArray.opt(i);

                            vo.setAreacode(fObject.getString("areacode"));
                            vo.setAreacodename(fObject.getString("areacodename"));

                            vos.add(vo);

                        }
                    }

                }
            }
        }

        // The list is never null; it is empty when data, resultdatas or the array is empty.
        uiResponse.setData(vos);
        return uiResponse;
    }

    @Override
    public void onFail(int statusCode) {
        httpCallback.onHttpError(backCode, statusCode, getDesc(statusCode));
    }
}
