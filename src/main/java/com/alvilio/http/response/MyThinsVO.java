/*
 * Holds one flat record of sixty-three String properties, each behind its own getter and setter
 * that store and return the value unchanged. It implements Serializable, and none of the fields is
 * transient, so Java serialization writes and restores all of them. No method reads one field to
 * set another, so properties can be set in any order and any subset may stay null.
 */
package com.alvilio.http.response;

import java.io.Serializable;

/**
 * No constructor is declared; the implicit no-argument one leaves every property null, which is
 * what a caller sees for anything never set.
 */
public class MyThinsVO implements Serializable
{
    /**
     * Fixed at 1 so Java serialization treats later edits as the same class version: a field added
     * later reads back as null from older streams, while changing a field's type makes older
     * streams fail to read.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Every property is a String, including ones whose names suggest prices, times, sizes or
     * flags; nothing here parses or validates them, so callers must handle format and null
     * themselves.
     */
    private String appliCrowd;
    private String batteryCode;
    private String batteryModel;
    private String brands;
    /**
     * Kept as text, so no rounding happens here, but comparing two prices as Strings orders them
     * by character, for example "9" sorts after "10".
     */
    private String buyPrice;
    private String buyShop;
    private String buyShopAddress;
    /**
     * Stored as text like createTime, changeTime, lossDate and marketDate, so ordering or
     * comparing these needs parsing first; this class applies no format or time zone.
     */
    private String buyTime;
    private String cdromType;
    private String certCode;
    private String changeTime;
    private String chassisCode;
    private String color;
    private String createTime;
    private String digitalPixel;
    private String goodsName;
    private String goodsSeries;
    private String goodsSize;
    private String goodsStyle;
    private String goodsType;
    private String graphicsCapacity;
    private String graphicsCardType;
    private String harddiskCapacity;
    /**
     * Held as a String rather than a boolean, so null is a possible value beside any text, and
     * code testing it must compare strings and treat null separately.
     */
    private String hasCallPolice;
    private String hasCallPoliceCode;
    private String keyboardType;
    private String loginName;
    private String lossDate;
    /**
     * macCode1 and macCode2 are independent slots, as are networkCardType1/2 and phoneCode1/2;
     * nothing keeps the pair distinct or requires the first to be filled before the second.
     */
    private String macCode1;
    private String macCode2;
    private String marketDate;
    private String medium;
    private String memo;
    private String memoryCapacity;
    private String mobilePhone;
    private String mobileThickness;
    private String model;
    private String motorCode;
    private String networkCardNum;
    private String networkCardType1;
    private String networkCardType2;
    private String networkStandard;
    private String nuclearLoad;
    private String operateSystem;
    private String opticalZoom;
    private String phoneCode1;
    private String phoneCode2;
    /**
     * Whatever it contains, it is one String held as given, so a large value travels with the
     * object, including into every serialized copy.
     */
    private String photo;
    private String placeOrigin;
    private String purchaseState;
    private String screenProportion;
    private String screenResolution;
    private String screenSize;
    private String screenType;
    private String serialCode;
    private String sfbz;
    /**
     * status and statusCode are separate fields that this class never keeps in step, so a caller
     * changing one must update the other itself.
     */
    private String status;
    private String statusCode;
    private String touchScreen;
    private String unid;
    /**
     * These personal fields, like loginName and mobilePhone, are plain text with no masking or
     * format check on set or get.
     */
    private String userIdcard;
    private String userName;
    private String watchShape;

    /**
     * Each accessor pair below follows one pattern: the getter returns the stored reference and
     * the setter replaces it with no null check, trimming or copy, so passing null clears the
     * property.
     */
    public String getAppliCrowd()
    {
        return appliCrowd;
    }

    public void setAppliCrowd(String appliCrowd)
    {
        this.appliCrowd = appliCrowd;
    }

    public String getBatteryCode()
    {
        return batteryCode;
    }

    public void setBatteryCode(String batteryCode)
    {
        this.batteryCode = batteryCode;
    }

    public String getBatteryModel()
    {
        return batteryModel;
    }

    public void setBatteryModel(String batteryModel)
    {
        this.batteryModel = batteryModel;
    }

    public String getBrands()
    {
        return brands;
    }

    public void setBrands(String brands)
    {
        this.brands = brands;
    }

    public String getBuyPrice()
    {
        return buyPrice;
    }

    /**
     * Accepts any text, including an empty string or null; no check links it to buyShop or
     * buyTime.
     */
    public void setBuyPrice(String buyPrice)
    {
        this.buyPrice = buyPrice;
    }

    public String getBuyShop()
    {
        return buyShop;
    }

    public void setBuyShop(String buyShop)
    {
        this.buyShop = buyShop;
    }

    public String getBuyShopAddress()
    {
        return buyShopAddress;
    }

    public void setBuyShopAddress(String buyShopAddress)
    {
        this.buyShopAddress = buyShopAddress;
    }

    public String getBuyTime()
    {
        return buyTime;
    }

    public void setBuyTime(String buyTime)
    {
        this.buyTime = buyTime;
    }

    public String getCdromType()
    {
        return cdromType;
    }

    public void setCdromType(String cdromType)
    {
        this.cdromType = cdromType;
    }

    public String getCertCode()
    {
        return certCode;
    }

    public void setCertCode(String certCode)
    {
        this.certCode = certCode;
    }

    public String getChangeTime()
    {
        return changeTime;
    }

    public void setChangeTime(String changeTime)
    {
        this.changeTime = changeTime;
    }

    public String getChassisCode()
    {
        return chassisCode;
    }

    public void setChassisCode(String chassisCode)
    {
        this.chassisCode = chassisCode;
    }

    public String getColor()
    {
        return color;
    }

    public void setColor(String color)
    {
        this.color = color;
    }

    public String getCreateTime()
    {
        return createTime;
    }

    public void setCreateTime(String createTime)
    {
        this.createTime = createTime;
    }

    public String getDigitalPixel()
    {
        return digitalPixel;
    }

    public void setDigitalPixel(String digitalPixel)
    {
        this.digitalPixel = digitalPixel;
    }

    public String getGoodsName()
    {
        return goodsName;
    }

    public void setGoodsName(String goodsName)
    {
        this.goodsName = goodsName;
    }

    public String getGoodsSeries()
    {
        return goodsSeries;
    }

    public void setGoodsSeries(String goodsSeries)
    {
        this.goodsSeries = goodsSeries;
    }

    public String getGoodsSize()
    {
        return goodsSize;
    }

    public void setGoodsSize(String goodsSize)
    {
        this.goodsSize = goodsSize;
    }

    public String getGoodsStyle()
    {
        return goodsStyle;
    }

    public void setGoodsStyle(String goodsStyle)
    {
        this.goodsStyle = goodsStyle;
    }

    public String getGoodsType()
    {
        return goodsType;
    }

    public void setGoodsType(String goodsType)
    {
        this.goodsType = goodsType;
    }

    public String getGraphicsCapacity()
    {
        return graphicsCapacity;
    }

    public void setGraphicsCapacity(String graphicsCapacity)
    {
        this.graphicsCapacity = graphicsCapacity;
    }

    public String getGraphicsCardType()
    {
        return graphicsCardType;
    }

    public void setGraphicsCardType(String graphicsCardType)
    {
        this.graphicsCardType = graphicsCardType;
    }

    public String getHarddiskCapacity()
    {
        return harddiskCapacity;
    }

    public void setHarddiskCapacity(String harddiskCapacity)
    {
        this.harddiskCapacity = harddiskCapacity;
    }

    public String getHasCallPolice()
    {
        return hasCallPolice;
    }

    public void setHasCallPolice(String hasCallPolice)
    {
        this.hasCallPolice = hasCallPolice;
    }

    public String getHasCallPoliceCode()
    {
        return hasCallPoliceCode;
    }

    public void setHasCallPoliceCode(String hasCallPoliceCode)
    {
        this.hasCallPoliceCode = hasCallPoliceCode;
    }

    public String getKeyboardType()
    {
        return keyboardType;
    }

    public void setKeyboardType(String keyboardType)
    {
        this.keyboardType = keyboardType;
    }

    public String getLoginName()
    {
        return loginName;
    }

    public void setLoginName(String loginName)
    {
        this.loginName = loginName;
    }

    public String getLossDate()
    {
        return lossDate;
    }

    public void setLossDate(String lossDate)
    {
        this.lossDate = lossDate;
    }

    public String getMacCode1()
    {
        return macCode1;
    }

    /**
     * Overwrites only the first slot; macCode2 keeps whatever it held before.
     */
    public void setMacCode1(String macCode1)
    {
        this.macCode1 = macCode1;
    }

    public String getMacCode2()
    {
        return macCode2;
    }

    public void setMacCode2(String macCode2)
    {
        this.macCode2 = macCode2;
    }

    public String getMarketDate()
    {
        return marketDate;
    }

    public void setMarketDate(String marketDate)
    {
        this.marketDate = marketDate;
    }

    public String getMedium()
    {
        return medium;
    }

    public void setMedium(String medium)
    {
        this.medium = medium;
    }

    public String getMemo()
    {
        return memo;
    }

    public void setMemo(String memo)
    {
        this.memo = memo;
    }

    public String getMemoryCapacity()
    {
        return memoryCapacity;
    }

    public void setMemoryCapacity(String memoryCapacity)
    {
        this.memoryCapacity = memoryCapacity;
    }

    public String getMobilePhone()
    {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone)
    {
        this.mobilePhone = mobilePhone;
    }

    public String getMobileThickness()
    {
        return mobileThickness;
    }

    public void setMobileThickness(String mobileThickness)
    {
        this.mobileThickness = mobileThickness;
    }

    public String getModel()
    {
        return model;
    }

    public void setModel(String model)
    {
        this.model = model;
    }

    public String getMotorCode()
    {
        return motorCode;
    }

    public void setMotorCode(String motorCode)
    {
        this.motorCode = motorCode;
    }

    public String getNetworkCardNum()
    {
        return networkCardNum;
    }

    public void setNetworkCardNum(String networkCardNum)
    {
        this.networkCardNum = networkCardNum;
    }

    public String getNetworkCardType1()
    {
        return networkCardType1;
    }

    public void setNetworkCardType1(String networkCardType1)
    {
        this.networkCardType1 = networkCardType1;
    }

    public String getNetworkCardType2()
    {
        return networkCardType2;
    }

    public void setNetworkCardType2(String networkCardType2)
    {
        this.networkCardType2 = networkCardType2;
    }

    public String getNetworkStandard()
    {
        return networkStandard;
    }

    public void setNetworkStandard(String networkStandard)
    {
        this.networkStandard = networkStandard;
    }

    public String getNuclearLoad()
    {
        return nuclearLoad;
    }

    public void setNuclearLoad(String nuclearLoad)
    {
        this.nuclearLoad = nuclearLoad;
    }

    public String getOperateSystem()
    {
        return operateSystem;
    }

    public void setOperateSystem(String operateSystem)
    {
        this.operateSystem = operateSystem;
    }

    public String getOpticalZoom()
    {
        return opticalZoom;
    }

    public void setOpticalZoom(String opticalZoom)
    {
        this.opticalZoom = opticalZoom;
    }

    /**
     * Returns only the first slot; callers wanting both values must also read getPhoneCode2.
     */
    public String getPhoneCode1()
    {
        return phoneCode1;
    }

    public void setPhoneCode1(String phoneCode1)
    {
        this.phoneCode1 = phoneCode1;
    }

    public String getPhoneCode2()
    {
        return phoneCode2;
    }

    public void setPhoneCode2(String phoneCode2)
    {
        this.phoneCode2 = phoneCode2;
    }

    public String getPhoto()
    {
        return photo;
    }

    public void setPhoto(String photo)
    {
        this.photo = photo;
    }

    public String getPlaceOrigin()
    {
        return placeOrigin;
    }

    public void setPlaceOrigin(String placeOrigin)
    {
        this.placeOrigin = placeOrigin;
    }

    public String getPurchaseState()
    {
        return purchaseState;
    }

    public void setPurchaseState(String purchaseState)
    {
        this.purchaseState = purchaseState;
    }

    public String getScreenProportion()
    {
        return screenProportion;
    }

    public void setScreenProportion(String screenProportion)
    {
        this.screenProportion = screenProportion;
    }

    public String getScreenResolution()
    {
        return screenResolution;
    }

    public void setScreenResolution(String screenResolution)
    {
        this.screenResolution = screenResolution;
    }

    public String getScreenSize()
    {
        return screenSize;
    }

    public void setScreenSize(String screenSize)
    {
        this.screenSize = screenSize;
    }

    public String getScreenType()
    {
        return screenType;
    }

    public void setScreenType(String screenType)
    {
        this.screenType = screenType;
    }

    public String getSerialCode()
    {
        return serialCode;
    }

    public void setSerialCode(String serialCode)
    {
        this.serialCode = serialCode;
    }

    public String getSfbz()
    {
        return sfbz;
    }

    public void setSfbz(String sfbz)
    {
        this.sfbz = sfbz;
    }

    public String getStatus()
    {
        return status;
    }

    /**
     * Changes status alone; statusCode keeps its old value until setStatusCode is called.
     */
    public void setStatus(String status)
    {
        this.status = status;
    }

    public String getStatusCode()
    {
        return statusCode;
    }

    /**
     * Changes statusCode alone; status is left as it was.
     */
    public void setStatusCode(String statusCode)
    {
        this.statusCode = statusCode;
    }

    public String getTouchScreen()
    {
        return touchScreen;
    }

    public void setTouchScreen(String touchScreen)
    {
        this.touchScreen = touchScreen;
    }

    public String getUnid()
    {
        return unid;
    }

    public void setUnid(String unid)
    {
        this.unid = unid;
    }

    public String getUserIdcard()
    {
        return userIdcard;
    }

    /**
     * Stores the value as given, and that same text is then returned by getUserIdcard and carried
     * into any serialized copy of the object.
     */
    public void setUserIdcard(String userIdcard)
    {
        this.userIdcard = userIdcard;
    }

    public String getUserName()
    {
        return userName;
    }

    public void setUserName(String userName)
    {
        this.userName = userName;
    }

    public String getWatchShape()
    {
        return watchShape;
    }

    /**
     * Like every setter here it returns void, so calls cannot be chained and each property needs
     * its own statement.
     */
    public void setWatchShape(String watchShape)
    {
        this.watchShape = watchShape;
    }
}
