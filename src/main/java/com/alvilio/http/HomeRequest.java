/*
 * Handles the reply to a request for an image, title and link list. onSuccess and onFail override
 * BaseRequest hooks. onSuccess parses the body into a List of AdVO and hands it to the
 * HttpCallback under backCode. A parse failure is sent on through onFail, so the callback gets
 * either onHttpSuccess or onHttpError for a reply that reaches onSuccess.
 */
package com.alvilio.http;

import android.content.Context;
import android.text.TextUtils;

import com.alvilio.http.base.BaseRequest;
import com.alvilio.http.base.UIResponse;
import com.alvilio.http.handle.HttpCallback;
import com.alvilio.http.response.AdVO;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取广告列表
 * 字段解析为List<AdVO>
 */
public class HomeRequest extends BaseRequest {

    public static final int HOME_CODE = 10;
    /**
     * backCode is passed back unchanged in both callbacks, so one HttpCallback shared by several
     * requests can tell which one answered.
     */
    private int backCode;
    private HttpCallback httpCallback;
    private Context ctx;

    public HomeRequest(Context ctx, int backCode, HttpCallback httpCallback) {
        super(ctx);
        this.backCode = backCode;
        this.ctx = ctx;
        this.httpCallback = httpCallback;
    }



    @Override
    public void onSuccess(String response) {
        // If parsing throws, the stack trace is printed and onHttpError gets PARSE_ERROR.
        try {
            UIResponse uiResponse = parse(response);
            httpCallback.onHttpSuccess(backCode, uiResponse);
        } catch (JSONException e) {
            e.printStackTrace();
            onFail(PARSE_ERROR);
        }
    }
  /**
   * Null or empty data gives an empty list. Otherwise each element must be a JSON object with pic,
   * title and url, and pic goes into the image field. Example:
   * [{"pic":"a.png","title":"T","url":"u"}] gives a list of one AdVO with image a.png.
   */
  public UIResponse parse(String data) throws JSONException {
        UIResponse uiResponse = new UIResponse();
        List<AdVO> adInfoList = new ArrayList<AdVO>();

        if (!TextUtils.isEmpty(data)) {
            JSONArray adInfoArray = new JSONArray(data);
            if (adInfoArray != null) {
                int len = adInfoArray.length();
                if (len > 0) {
                    for (int i = 0; i < adInfoArray.length(); i++) {
                        AdVO advo = new AdVO();

                        JSONObject fObject = (JSONObject) adInfoArray.opt(i);
                        advo.setImage(fObject.getString("pic"));
                        advo.setTitle(fObject.getString("title"));
                        advo.setUrl(fObject.getString("url"));
                        adInfoList.add(advo);
                    }
                }
            }
        }


        uiResponse.setData(adInfoList);
        return uiResponse;
    }

    /**
     * Also reached from onSuccess with PARSE_ERROR. The message passed with the code comes from
     * getDesc for that same code.
     */
    @Override
    public void onFail(int statusCode) {

        httpCallback.onHttpError(backCode, statusCode, getDesc(statusCode));
    }
}
