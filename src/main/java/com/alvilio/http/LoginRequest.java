/*
 * Handles the login reply. onSuccess parses the body into a UserVO and passes it to the
 * HttpCallback under backCode, or reports PARSE_ERROR through onFail. When result is "success",
 * parse also writes chosen fields of userinfo, crjverifyinfo, identificationcardinfo and
 * licenseinfo into four preference stores opened on ctx. It copies the same objects into four VOs
 * attached to the UserVO. Any other result keeps only result and resultvalue. The preference
 * writes happen inside parse, so each parse of a success body writes them again.
 */
package com.alvilio.http;

import android.content.Context;
import android.text.TextUtils;

import com.alvilio.http.base.BaseRequest;
import com.alvilio.http.base.UIResponse;
import com.alvilio.http.handle.HttpCallback;
import com.alvilio.http.response.CrjverifyinfoVO;
import com.alvilio.http.response.IdentificationcardinfoVO;
import com.alvilio.http.response.LicenseinfoVO;
import com.alvilio.http.response.UserInfoVO;
import com.alvilio.http.response.UserVO;
import com.alvilio.preference.CrjverifyPreference;
import com.alvilio.preference.IdentifyCardPreference;
import com.alvilio.preference.InfArgPreference;
import com.alvilio.preference.LicenseinfoPreference;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginRequest extends BaseRequest {
    public static final int LOGIN_CODE = 10;
    private int backCode;
    private HttpCallback httpCallback;
    /**
     * Unlike some sibling requests, ctx is used here beyond the superclass: parse needs it to open
     * the four preference stores.
     */
    private Context ctx;

    public LoginRequest(Context ctx, int backCode, HttpCallback httpCallback) {
        super(ctx);
        this.backCode = backCode;
        this.ctx = ctx;
        this.httpCallback = httpCallback;
    }

    @Override
    public void onSuccess(String response) {
        // On a parse failure the stack trace is printed, and onHttpError gets PARSE_ERROR.
        try {
            UIResponse uiResponse = parse(response);
            httpCallback.onHttpSuccess(backCode, uiResponse);
        } catch (JSONException e) {
            e.printStackTrace();
            onFail(PARSE_ERROR);
        }
    }

   /**
    * Null or empty data returns a UserVO with nothing set. Otherwise the body must be an object
    * with result. Example: {"result":"fail","resultvalue":"msg"} gives a UserVO with just those
    * two fields. A "success" body must also carry all four nested objects.
    */
   public UIResponse parse(String data) throws JSONException {
        UIResponse uiResponse = new UIResponse();

        UserVO vo = new UserVO();
        if (!TextUtils.isEmpty(data)) {
            JSONObject jsonObject = new JSONObject(data);
            String result = jsonObject.getString("result");
            vo.setResult(result);
            // The comparison is exact and case-sensitive, so any other value, "Success" included,
            // takes the else branch.
            if (result.equals("success")) {
                vo.setResultvalue(jsonObject.getString("resultvalue"));
                // The four nested values are read as text and parsed again, so each may be an
                // embedded object or a string holding object JSON. If one is missing or malformed,
                // the exception comes here, before any preference is written.
                String userinfo = jsonObject.getString("userinfo");
                String identificationcardinfo = jsonObject.getString("identificationcardinfo");
                String licenseinfo = jsonObject.getString("licenseinfo");
                String crjverifyinfo = jsonObject.getString("crjverifyinfo");
                JSONObject userObject = new JSONObject(userinfo);
                JSONObject identifyObject = new JSONObject(identificationcardinfo);
                JSONObject licenseObject = new JSONObject(licenseinfo);
                JSONObject crjverifyObject = new JSONObject(crjverifyinfo);
                UserInfoVO userInfoVO = new UserInfoVO();
                CrjverifyinfoVO crjverifyinfoVO = new CrjverifyinfoVO();
                IdentificationcardinfoVO identificationcardinfoVO = new IdentificationcardinfoVO();
                LicenseinfoVO licenseinfoVO = new LicenseinfoVO();

                   /*初始化存储登录信息的preference*/
                InfArgPreference pf = new InfArgPreference(ctx);
                // From here on, preferences are written as fields are read. If a later getString
                // throws, the earlier writes remain while parse fails and the callback gets
                // PARSE_ERROR.
                pf.setString(InfArgPreference.InfArgPreferenceType.LOGIN_UUID.name(), userObject.getString("unid"));
                pf.setString(InfArgPreference.InfArgPreferenceType.NICK_NAME.name(), userObject.getString("username"));
                pf.setString(InfArgPreference.InfArgPreferenceType.UNIT.name(), userObject.getString("unit"));
                pf.setString(InfArgPreference.InfArgPreferenceType.MOBILE.name(), userObject.getString("mobilephone"));
                pf.setString(InfArgPreference.InfArgPreferenceType.EMAIL.name(), userObject.getString("email"));
                pf.setString(InfArgPreference.InfArgPreferenceType.LOGIN_NAME.name(), userObject.getString("loginname"));

                // userInfoVO takes every userinfo key listed below, and each key is required. A
                // reply lacking one, say zipcode, fails the login parse after the six values above
                // have been saved.
                userInfoVO.setAddress(userObject.getString("address"));
                userInfoVO.setAreacode(userObject.getString("areacode"));
                userInfoVO.setCity(userObject.getString("city"));
                userInfoVO.setContactname(userObject.getString("contactname"));

                userInfoVO.setCsrq(userObject.getString("csrq"));
                userInfoVO.setDistrict(userObject.getString("district"));
                userInfoVO.setEmail(userObject.getString("email"));
                userInfoVO.setIdnum(userObject.getString("idnum"));
                userInfoVO.setIdsext_bgzx(userObject.getString("idsext_bgzx"));
                userInfoVO.setIdsext_idno(userObject.getString("idsext_idno"));
                userInfoVO.setIdsext_qcreditid(userObject.getString("idsext_qcreditid"));
                userInfoVO.setIdsext_xnwh(userObject.getString("idsext_xnwh"));
                userInfoVO.setIsshenhe(userObject.getString("isshenhe"));
                userInfoVO.setLastloginip(userObject.getString("lastloginip"));
                userInfoVO.setLastlogintime(userObject.getString("lastlogintime"));
                userInfoVO.setLoginailas(userObject.getString("loginailas"));
                userInfoVO.setLoginname(userObject.getString("loginname"));
                userInfoVO.setLoginquantity(userObject.getString("loginquantity"));
                userInfoVO.setMinzhu(userObject.getString("minzhu"));
                userInfoVO.setMobilephone(userObject.getString("mobilephone"));
                userInfoVO.setProvince(userObject.getString("province"));
                userInfoVO.setPwd(userObject.getString("pwd"));
                userInfoVO.setRemark(userObject.getString("remark"));
                userInfoVO.setSafetylevel(userObject.getString("safetylevel"));
                userInfoVO.setSex(userObject.getString("sex"));
                userInfoVO.setSfzyxq(userObject.getString("sfzyxq"));
                userInfoVO.setTelphone(userObject.getString("telphone"));
                userInfoVO.setUnid(userObject.getString("unid"));
                userInfoVO.setUnit(userObject.getString("unit"));
                userInfoVO.setUsername(userObject.getString("username"));
                userInfoVO.setUsertype(userObject.getString("usertype"));
                userInfoVO.setXzqh(userObject.getString("xzqh"));
                userInfoVO.setZipcode(userObject.getString("zipcode"));

                // The crjverifyinfo block is first saved to CrjverifyPreference and then copied
                // into crjverifyinfoVO. Each key is read twice from the same object, so the two
                // copies match.
                CrjverifyPreference cpf = new CrjverifyPreference(ctx);

                cpf.setString(CrjverifyPreference.CrjverifyPreferenceType.CAPPLAREACODE.name(), crjverifyObject.getString("capplareacode"));
                cpf.setString(CrjverifyPreference.CrjverifyPreferenceType.CHNNAME.name(), crjverifyObject.getString("chnname"));
                cpf.setString(CrjverifyPreference.CrjverifyPreferenceType.CPASSTYPE.name(), crjverifyObject.getString("cpasstype"));
                cpf.setString(CrjverifyPreference.CrjverifyPreferenceType.P_APPRDATE.name(), crjverifyObject.getString("p_apprdate"));
                cpf.setString(CrjverifyPreference.CrjverifyPreferenceType.P_PASSNO.name(), crjverifyObject.getString("p_passno"));
                cpf.setString(CrjverifyPreference.CrjverifyPreferenceType.P_PASSVALI.name(), crjverifyObject.getString("p_passvali"));



                crjverifyinfoVO.setCapplareacode(crjverifyObject.getString("capplareacode"));
                crjverifyinfoVO.setChnname(crjverifyObject.getString("chnname"));
                crjverifyinfoVO.setCpasstype(crjverifyObject.getString("cpasstype"));
                crjverifyinfoVO.setP_apprdate(crjverifyObject.getString("p_apprdate"));
                crjverifyinfoVO.setP_passno(crjverifyObject.getString("p_passno"));
                crjverifyinfoVO.setP_passvali(crjverifyObject.getString("p_passvali"));

                // The identity-card preference keys differ from the JSON names: minzhu is saved
                // under NATION, csrq under BIRTHDAY and username under NAME.
                IdentifyCardPreference ipf = new IdentifyCardPreference(ctx);

                ipf.setString(IdentifyCardPreference.IdentifyCardPreferenceType.IDENTIFY_CARD_NO.name(), identifyObject.getString("idnum"));
                ipf.setString(IdentifyCardPreference.IdentifyCardPreferenceType.SEX.name(), identifyObject.getString("sex"));
                ipf.setString(IdentifyCardPreference.IdentifyCardPreferenceType.NATION.name(), identifyObject.getString("minzhu"));
                ipf.setString(IdentifyCardPreference.IdentifyCardPreferenceType.BIRTHDAY.name(), identifyObject.getString("csrq"));
                ipf.setString(IdentifyCardPreference.IdentifyCardPreferenceType.NAME.name(), identifyObject.getString("username"));


                // The VO keeps the JSON field names, unlike the preference keys just written.
                identificationcardinfoVO.setCsrq(identifyObject.getString("csrq"));
                identificationcardinfoVO.setIdnum(identifyObject.getString("idnum"));
                identificationcardinfoVO.setMinzhu(identifyObject.getString("minzhu"));
                identificationcardinfoVO.setSex(identifyObject.getString("sex"));
                identificationcardinfoVO.setUsername(identifyObject.getString("username"));


                // Only dabh, sfzmhm and xm are taken from licenseinfo, both for the preference and
                // for licenseinfoVO.
                LicenseinfoPreference lpf = new LicenseinfoPreference(ctx);

                lpf.setString(LicenseinfoPreference.LicensePreferenceType.DABH.name(), licenseObject.getString("dabh"));
                lpf.setString(LicenseinfoPreference.LicensePreferenceType.SFZMHM.name(), licenseObject.getString("sfzmhm"));
                lpf.setString(LicenseinfoPreference.LicensePreferenceType.XM.name(), licenseObject.getString("xm"));


                licenseinfoVO.setDabh(licenseObject.getString("dabh"));
                licenseinfoVO.setSfzmhm(licenseObject.getString("sfzmhm"));
                licenseinfoVO.setXm(licenseObject.getString("xm"));


                // The four nested VOs are set only on this success path. For any other result the
                // UserVO carries no nested data from this parse.
                vo.setUserInfoVO(userInfoVO);
                vo.setCrjverifyinfoVO(crjverifyinfoVO);
                vo.setIdentificationcardinfoVO(identificationcardinfoVO);
                vo.setLicenseinfoVO(licenseinfoVO);

            } else {
                // Non-success replies must still carry resultvalue. Without it, parse throws and
                // the callback gets PARSE_ERROR instead of the server's message.
                vo.setResultvalue(jsonObject.getString("resultvalue"));
            }

        }

        // data is a UserVO on every return path, including empty input, so callers tell outcomes
        // apart by its result field.
        uiResponse.setData(vo);
        return uiResponse;
    }

    /**
     * Also the path onSuccess takes for PARSE_ERROR. The message comes from getDesc for the same
     * code.
     */
    @Override
    public void onFail(int statusCode) {

        httpCallback.onHttpError(backCode, statusCode, getDesc(statusCode));
    }
}
