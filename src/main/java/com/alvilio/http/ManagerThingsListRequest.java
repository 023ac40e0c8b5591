/*
 * Handles a paged list reply. onSuccess parses the body into a UIResponse carrying page size,
 * total count and a List of MyThinsVO, then hands it to the HttpCallback under backCode. HTTP
 * failures and parse failures both end in onHttpError. Unlike the array-only parsers, the body is
 * a JSON object that wraps the items under lostgoodList, so paging numbers and items arrive
 * together.
 */
package com.alvilio.http;

import android.content.Context;
import android.text.TextUtils;

import com.alvilio.http.base.BaseRequest;
import com.alvilio.http.base.UIResponse;
import com.alvilio.http.handle.HttpCallback;
import com.alvilio.http.response.MyThinsVO;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ManagerThingsListRequest extends BaseRequest {

    public static final int MANAGER_THINGS_CODE = 10;
    /**
     * backCode is passed back unchanged in both callbacks, so a shared HttpCallback can tell which
     * request answered.
     */
    private int backCode;
    private HttpCallback httpCallback;

    public ManagerThingsListRequest(Context ctx, int backCode, HttpCallback httpCallback) {
        super(ctx);
        this.backCode = backCode;
        this.httpCallback = httpCallback;
    }



    @Override
    public void onSuccess(String response) {
        // If parsing throws, the stack trace is printed, and onHttpError gets PARSE_ERROR.
        try {
            UIResponse uiResponse = parse(response);
            httpCallback.onHttpSuccess(backCode, uiResponse);
        } catch (JSONException e) {
            e.printStackTrace();
            onFail(PARSE_ERROR);
        }
    }
   /**
    * Null or empty data returns an empty list, and page size and total count are left as
    * UIResponse starts them, since both setters run only in the non-empty branch.
    */
   public UIResponse parse(String data) throws JSONException {
        List<MyThinsVO> vos = new ArrayList<MyThinsVO>();
        UIResponse uiResponse = new UIResponse();

        if (!TextUtils.isEmpty(data)) {
            JSONObject dataJson = new JSONObject(data);
            // perpagenum and totalCount are required integers. For
            // {"perpagenum":10,"totalCount":25,"lostgoodList":[...]} the response reports page
            // size 10 and total 25, while data holds only the items lostgoodList carries, which
            // may be fewer than the total.
            uiResponse.setPageSize(dataJson.getInt("perpagenum"));
            uiResponse.setTotalCount(dataJson.getInt("totalCount"));
            // lostgoodList is taken as text and parsed again, so it may arrive as an embedded
            // array or as a string holding array JSON. An empty array gives an empty list with the
            // counts still set.
            String lostgoodList = dataJson.getString("lostgoodList");

            JSONArray goodsArray = new JSONArray(lostgoodList);
            if (goodsArray != null) {
                int len = goodsArray.length();
                if (len > 0) {
                    // Items are added in array order, so list positions follow the reply's order
                    // within the page.
                    for (int i = 0; i < goodsArray.length(); i++) {
                        MyThinsVO vo = new MyThinsVO();
                        // Each element must be a JSON object, and every key read below is
                        // required. One missing field in any item fails the whole page with
                        // PARSE_ERROR rather than skipping that item.
                        JSONObject fObject = (JSONObject) goodsArray.opt(i);
                        // All values are copied as strings, even ones that look numeric like
                        // buyPrice or date-like ones like buyTime. No conversion happens in this
                        // parser.
                        vo.setAppliCrowd(fObject.getString("appliCrowd"));
                        vo.setBatteryCode(fObject.getString("batteryCode"));
                        vo.setBatteryModel(fObject.getString("batteryModel"));

                        vo.setBrands(fObject.getString("brands"));
                        vo.setBuyPrice(fObject.getString("buyPrice"));
                        vo.setBuyShop(fObject.getString("buyShop"));
                        vo.setBuyShopAddress(fObject.getString("buyShopAddress"));
                        vo.setBuyTime(fObject.getString("buyTime"));
                        vo.setCdromType(fObject.getString("cdromType"));

                        vo.setCertCode(fObject.getString("certCode"));
                        vo.setChangeTime(fObject.getString("changeTime"));
                        vo.setChassisCode(fObject.getString("chassisCode"));
                        vo.setColor(fObject.getString("color"));
                        vo.setCreateTime(fObject.getString("createTime"));
                        vo.setDigitalPixel(fObject.getString("digitalPixel"));

                        vo.setGoodsName(fObject.getString("goodsName"));
                        vo.setGoodsSeries(fObject.getString("goodsSeries"));
                        vo.setGoodsSize(fObject.getString("goodsSize"));
                        vo.setGoodsStyle(fObject.getString("goodsStyle"));
                        vo.setGoodsType(fObject.getString("goodsType"));
                        vo.setGraphicsCapacity(fObject.getString("graphicsCapacity"));

                        vo.setGraphicsCardType(fObject.getString("graphicsCardType"));
                        vo.setHarddiskCapacity(fObject.getString("harddiskCapacity"));
                        // hasCallPolice and hasCallPoliceCode are stored as two separate strings,
                        // and nothing here checks one against the other.
                        vo.setHasCallPolice(fObject.getString("hasCallPolice"));
                        vo.setHasCallPoliceCode(fObject.getString("hasCallPoliceCode"));
                        vo.setKeyboardType(fObject.getString("keyboardType"));
                        vo.setLoginName(fObject.getString("loginName"));

                        vo.setLossDate(fObject.getString("lossDate"));
                        // Paired fields, such as macCode1 and macCode2, phoneCode1 and phoneCode2,
                        // or networkCardType1 and networkCardType2, are read independently. Each
                        // key must be present even if an item has no value for it.
                        vo.setMacCode1(fObject.getString("macCode1"));
                        vo.setMacCode2(fObject.getString("macCode2"));
                        vo.setMarketDate(fObject.getString("marketDate"));
                        vo.setMedium(fObject.getString("medium"));
                        vo.setMemo(fObject.getString("memo"));


                        vo.setMemoryCapacity(fObject.getString("memoryCapacity"));
                        vo.setMobilePhone(fObject.getString("mobilePhone"));
                        vo.setMobileThickness(fObject.getString("mobileThickness"));
                        vo.setModel(fObject.getString("model"));
                        vo.setMotorCode(fObject.getString("motorCode"));



                        vo.setNetworkCardNum(fObject.getString("networkCardNum"));
                        vo.setNetworkCardType1(fObject.getString("networkCardType1"));
                        vo.setNetworkCardType2(fObject.getString("networkCardType2"));
                        vo.setNetworkStandard(fObject.getString("networkStandard"));
                        vo.setNuclearLoad(fObject.getString("nuclearLoad"));
                        vo.setOperateSystem(fObject.getString("operateSystem"));


                        vo.setOpticalZoom(fObject.getString("opticalZoom"));
                        vo.setPhoneCode1(fObject.getString("phoneCode1"));
                        vo.setPhoneCode2(fObject.getString("phoneCode2"));
                        vo.setPhoto(fObject.getString("photo"));
                        vo.setPlaceOrigin(fObject.getString("placeOrigin"));
                        vo.setPurchaseState(fObject.getString("purchaseState"));


                        vo.setScreenProportion(fObject.getString("screenProportion"));
                        vo.setScreenResolution(fObject.getString("screenResolution"));
                        vo.setScreenSize(fObject.getString("screenSize"));
                        vo.setScreenType(fObject.getString("screenType"));
                        vo.setSerialCode(fObject.getString("serialCode"));
                        vo.setSfbz(fObject.getString("sfbz"));


                        // status and statusCode are two distinct keys, both kept as given.
                        vo.setStatus(fObject.getString("status"));
                        vo.setStatusCode(fObject.getString("statusCode"));
                        vo.setTouchScreen(fObject.getString("touchScreen"));
                        vo.setUnid(fObject.getString("unid"));
                        vo.setUserIdcard(fObject.getString("userIdcard"));
                        vo.setUserName(fObject.getString("userName"));


                        vo.setWatchShape(fObject.getString("watchShape"));

                        // The item is added only after all its fields are read, so a failing item
                        // never appears half-filled in the list.
                        vos.add(vo);
                    }
                }
            }
        }


        uiResponse.setData(vos);
        return uiResponse;
    }

    /**
     * Also reached from onSuccess with PARSE_ERROR. The message comes from getDesc for the same
     * code.
     */
    @Override
    public void onFail(int statusCode) {

        httpCallback.onHttpError(backCode, statusCode, getDesc(statusCode));
    }
}
