/*
 * Holds the user block of a login reply as 33 string fields that have setters only; nothing in
 * this class reads a field back. Each setter stores its argument exactly as given, with no
 * trimming, checking or conversion, and a null argument simply clears the field. Any field that is
 * never set stays null.
 */
package com.alvilio.http.response;

/**
 * User block of the login reply.
 */
public class UserInfoVO
{
    private String address;

    private String areacode;

    private String city;

    private String contactname;

    private String csrq;

    private String district;

    private String email;

    private String idnum;

    /**
     * These four keep their underscores in both the field and the setter name (setIdsext_bgzx and
     * so on), so any caller must use those exact names.
     */
    private String idsext_bgzx;

    private String idsext_idno;

    private String idsext_qcreditid;

    private String idsext_xnwh;

    private String isshenhe;

    /**
     * Held as plain text; nothing here parses or checks the address format.
     */
    private String lastloginip;

    /**
     * A time kept as a string, not parsed into a date, so its format is whatever the setter was
     * given.
     */
    private String lastlogintime;

    private String loginailas;

    private String loginname;

    /**
     * A count held as a string; parse it before comparing or adding.
     */
    private String loginquantity;

    private String minzhu;

    private String mobilephone;

    private String province;

    private String pwd;

    private String remark;

    private String safetylevel;

    private String sex;

    private String sfzyxq;

    private String telphone;

    /**
     * Like every field here, a string stored as given; uniqueness is not checked in this class.
     */
    private String unid;

    private String unit;

    private String username;

    private String usertype;

    private String xzqh;

    private String zipcode;

    /**
     * Every setter in this class follows this one: a single assignment, with no side effects and
     * no notification to anyone.
     */
    public void setAddress(String address)
    {
        this.address = address;
    }

    public void setAreacode(String areacode)
    {
        this.areacode = areacode;
    }

    public void setCity(String city)
    {
        this.city = city;
    }

    public void setContactname(String contactname)
    {
        this.contactname = contactname;
    }

    public void setCsrq(String csrq)
    {
        this.csrq = csrq;
    }

    public void setDistrict(String district)
    {
        this.district = district;
    }

    public void setEmail(String email)
    {
        this.email = email;
    }

    public void setIdnum(String idnum)
    {
        this.idnum = idnum;
    }

    public void setIdsext_bgzx(String idsext_bgzx)
    {
        this.idsext_bgzx = idsext_bgzx;
    }

    public void setIdsext_idno(String idsext_idno)
    {
        this.idsext_idno = idsext_idno;
    }

    public void setIdsext_qcreditid(String idsext_qcreditid)
    {
        this.idsext_qcreditid = idsext_qcreditid;
    }

    public void setIdsext_xnwh(String idsext_xnwh)
    {
        this.idsext_xnwh = idsext_xnwh;
    }

    public void setIsshenhe(String isshenhe)
    {
        this.isshenhe = isshenhe;
    }

    public void setLastloginip(String lastloginip)
    {
        this.lastloginip = lastloginip;
    }

    public void setLastlogintime(String lastlogintime)
    {
        this.lastlogintime = lastlogintime;
    }

    public void setLoginailas(String loginailas)
    {
        this.loginailas = loginailas;
    }

    public void setLoginname(String loginname)
    {
        this.loginname = loginname;
    }

    public void setLoginquantity(String loginquantity)
    {
        this.loginquantity = loginquantity;
    }

    public void setMinzhu(String minzhu)
    {
        this.minzhu = minzhu;
    }

    public void setMobilephone(String mobilephone)
    {
        this.mobilephone = mobilephone;
    }

    public void setProvince(String province)
    {
        this.province = province;
    }

    /**
     * Stores the value exactly as received, with no hashing or other change.
     */
    public void setPwd(String pwd)
    {
        this.pwd = pwd;
    }

    public void setRemark(String remark)
    {
        this.remark = remark;
    }

    public void setSafetylevel(String safetylevel)
    {
        this.safetylevel = safetylevel;
    }

    public void setSex(String sex)
    {
        this.sex = sex;
    }

    public void setSfzyxq(String sfzyxq)
    {
        this.sfzyxq = sfzyxq;
    }

    public void setTelphone(String telphone)
    {
        this.telphone = telphone;
    }

    public void setUnid(String unid)
    {
        this.unid = unid;
    }

    public void setUnit(String unit)
    {
        this.unit = unit;
    }

    public void setUsername(String username)
    {
        this.username = username;
    }

    public void setUsertype(String usertype)
    {
        this.usertype = usertype;
    }

    public void setXzqh(String xzqh)
    {
        this.xzqh = xzqh;
    }

    public void setZipcode(String zipcode)
    {
        this.zipcode = zipcode;
    }
}
