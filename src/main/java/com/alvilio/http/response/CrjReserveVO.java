/*
 * Serializable holder for a reservation reply, so it can be put in an Intent or Bundle as a
 * Serializable extra. Every field is a String that starts out null. sex and iskservant have
 * setters but no getters, so they can be set but not read back through this class.
 */
package com.alvilio.http.response;

import java.io.Serializable;

/**
 * Entry-exit reservation reply: result, message and the applicant's data.
 */
public class CrjReserveVO implements Serializable
{
    /**
     * A fixed serialVersionUID keeps serialized instances readable while the fields stay
     * compatible. Changing the value makes data written before the change fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private String chnname;

    /**
     * birthday is plain text, and no date format is enforced here.
     */
    private String birthday;

    private String ensurname;

    private String engivename;

    private String nation;

    private String birthplace;

    private String regiareacode;

    private String linkid;

    /**
     * resultvalue and result are independent fields; nothing in this class ties one to the other
     * or checks their values.
     */
    private String resultvalue;

    private String result;

    private String sex;

    private String iskservant;

    public String getChnname()
    {
        return chnname;
    }

    public void setChnname(String chnname)
    {
        this.chnname = chnname;
    }

    public String getBirthday()
    {
        return birthday;
    }

    public void setBirthday(String birthday)
    {
        this.birthday = birthday;
    }

    public String getEnsurname()
    {
        return ensurname;
    }

    public void setEnsurname(String ensurname)
    {
        this.ensurname = ensurname;
    }

    public String getEngivename()
    {
        return engivename;
    }

    public void setEngivename(String engivename)
    {
        this.engivename = engivename;
    }

    public String getNation()
    {
        return nation;
    }

    public void setNation(String nation)
    {
        this.nation = nation;
    }

    public String getBirthplace()
    {
        return birthplace;
    }

    public void setBirthplace(String birthplace)
    {
        this.birthplace = birthplace;
    }

    public String getRegiareacode()
    {
        return regiareacode;
    }

    public void setRegiareacode(String regiareacode)
    {
        this.regiareacode = regiareacode;
    }

    public String getLinkid()
    {
        return linkid;
    }

    public void setLinkid(String linkid)
    {
        this.linkid = linkid;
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

    public void setResult(String result)
    {
        this.result = result;
    }

    public void setSex(String sex)
    {
        this.sex = sex;
    }

    public void setIskservant(String iskservant)
    {
        this.iskservant = iskservant;
    }
}
