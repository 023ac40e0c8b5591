/*
 * Carries six text fields as a plain bean: each private String is reached only through its own
 * getter and setter, which store and return the reference unchanged with no parsing, trimming or
 * checks. UserVO holds one instance of it beside its other nested records.
 */
package com.alvilio.http.response;

/**
 * No constructor is declared, so the implicit one leaves every field null until its setter runs,
 * and any getter may return null.
 */
public class CrjverifyinfoVO
{
    private String capplareacode;
    private String chnname;
    private String cpasstype;
    /**
     * Like every field here it is raw text, so whatever format it carries is neither checked nor
     * converted, and callers needing another type must parse it themselves.
     */
    private String p_apprdate;
    private String p_passno;
    private String p_passvali;
    public String getCapplareacode()
    {
        return capplareacode;
    }
    public void setCapplareacode(String capplareacode)
    {
        this.capplareacode = capplareacode;
    }
    public String getChnname()
    {
        return chnname;
    }
    public void setChnname(String chnname)
    {
        this.chnname = chnname;
    }
    public String getCpasstype()
    {
        return cpasstype;
    }
    public void setCpasstype(String cpasstype)
    {
        this.cpasstype = cpasstype;
    }
    public String getP_apprdate()
    {
        return p_apprdate;
    }
    public void setP_apprdate(String p_apprdate)
    {
        this.p_apprdate = p_apprdate;
    }
    public String getP_passno()
    {
        return p_passno;
    }
    public void setP_passno(String p_passno)
    {
        this.p_passno = p_passno;
    }
    public String getP_passvali()
    {
        return p_passvali;
    }
    public void setP_passvali(String p_passvali)
    {
        this.p_passvali = p_passvali;
    }
    
    
    
  
}
