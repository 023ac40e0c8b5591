/*
 * Groups four nested records, UserInfoVO, IdentificationcardinfoVO, LicenseinfoVO and
 * CrjverifyinfoVO, with two String fields, result and resultvalue, into one object. Each setter
 * stores the reference it receives, so a nested object is shared with the caller rather than
 * copied, and any part may be null.
 */
package com.alvilio.http.response;

public class UserVO
{
    /**
     * The nested parts are independent: setting one neither fills nor clears another, and nothing
     * ties result or resultvalue to which parts are present.
     */
    private UserInfoVO userInfoVO;

    private IdentificationcardinfoVO identificationcardinfoVO;

    private LicenseinfoVO licenseinfoVO;

    private CrjverifyinfoVO crjverifyinfoVO;
    
    /**
     * Plain text, kept apart from result; neither field is derived from the other or from the
     * nested parts.
     */
    private String resultvalue;
    
    private String result;

    public UserInfoVO getUserInfoVO()
    {
        return userInfoVO;
    }

    public void setUserInfoVO(UserInfoVO userInfoVO)
    {
        this.userInfoVO = userInfoVO;
    }

    public IdentificationcardinfoVO getIdentificationcardinfoVO()
    {
        return identificationcardinfoVO;
    }

    public void setIdentificationcardinfoVO(IdentificationcardinfoVO identificationcardinfoVO)
    {
        this.identificationcardinfoVO = identificationcardinfoVO;
    }

    public LicenseinfoVO getLicenseinfoVO()
    {
        return licenseinfoVO;
    }

    public void setLicenseinfoVO(LicenseinfoVO licenseinfoVO)
    {
        this.licenseinfoVO = licenseinfoVO;
    }

    /**
     * Returns the stored CrjverifyinfoVO itself, so changes made through its setters also show up
     * when this UserVO is read.
     */
    public CrjverifyinfoVO getCrjverifyinfoVO()
    {
        return crjverifyinfoVO;
    }

    public void setCrjverifyinfoVO(CrjverifyinfoVO crjverifyinfoVO)
    {
        this.crjverifyinfoVO = crjverifyinfoVO;
    }

    public String getResultvalue()
    {
        return resultvalue;
    }

    public void setResultvalue(String resultvalue)
    {
        this.resultvalue = resultvalue;
    }

    public String getResult()
    {
        return result;
    }

    /**
     * Replaces only result; resultvalue and the nested parts keep their current values.
     */
    public void setResult(String result)
    {
        this.result = result;
    }
}
