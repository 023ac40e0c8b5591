/*
 * A plain code-and-name pair with an empty constructor for setter-based filling and a two-argument
 * constructor that sets both fields. It does not implement Serializable.
 */
package com.alvilio.http.response;

/**
 * 报警 公司vo
 *
 */
public class CompanyVO {
    /**
     * 公司类型
     */
    private String areacode;
    /***公司名称**/
    private String areacodename;

    /**
     * Both fields stay null until their setters are called.
     */
    public CompanyVO() {
    }

    public CompanyVO(String areacode, String areacodename) {
        this.areacode = areacode;
        this.areacodename = areacodename;
    }

    public String getAreacode() {
        return areacode;
    }

    public void setAreacode(String areacode) {
        this.areacode = areacode;
    }

    public String getAreacodename() {
        return areacodename;
    }

    public void setAreacodename(String areacodename) {
        this.areacodename = areacodename;
    }
}
