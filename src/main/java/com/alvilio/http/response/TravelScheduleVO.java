/*
 * Serializable holder for the fields of a progress query, so it can be passed as an Intent extra.
 * All seven fields are Strings, each with a getter and a setter, and start out null. Nothing here
 * validates or converts them, so birthday and sex stay in whatever form they were set.
 */
package com.alvilio.http.response;

import java.io.Serializable;

/**
 * Entry-exit progress query result.
 */
public class TravelScheduleVO implements Serializable
{
    /**
     * A fixed serialVersionUID keeps serialized copies readable while the fields stay compatible.
     * Changing it makes data written before the change fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private String applytype;

    private String barcode;

    private String chnname;

    private String enname;

    private String birthday;

    private String sex;

    /**
     * cpace is stored and returned unchanged.
     */
    private String cpace;

    public String getApplytype()
    {
        return applytype;
    }

    public void setApplytype(String applytype)
    {
        this.applytype = applytype;
    }

    public String getBarcode()
    {
        return barcode;
    }

    public void setBarcode(String barcode)
    {
        this.barcode = barcode;
    }

    public String getChnname()
    {
        return chnname;
    }

    public void setChnname(String chnname)
    {
        this.chnname = chnname;
    }

    public String getEnname()
    {
        return enname;
    }

    public void setEnname(String enname)
    {
        this.enname = enname;
    }

    public String getBirthday()
    {
        return birthday;
    }

    public void setBirthday(String birthday)
    {
        this.birthday = birthday;
    }

    public String getSex()
    {
        return sex;
    }

    public void setSex(String sex)
    {
        this.sex = sex;
    }

    public String getCpace()
    {
        return cpace;
    }

    public void setCpace(String cpace)
    {
        this.cpace = cpace;
    }
}
