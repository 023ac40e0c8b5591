/*
 * Holds three String fields, resultvalue, isbaoan and idno, through plain getters and setters that
 * neither check nor convert values.
 */
package com.alvilio.http.response;

public class SecuritVO
{
    private String resultvalue;
    /**
     * Text rather than a boolean, so null and any other String are possible values that readers
     * must handle.
     */
    private String isbaoan;
    private String idno;
    public String getResultvalue()
    {
        return resultvalue;
    }
    public void setResultvalue(String resultvalue)
    {
        this.resultvalue = resultvalue;
    }
    public String getIsbaoan()
    {
        return isbaoan;
    }
    public void setIsbaoan(String isbaoan)
    {
        this.isbaoan = isbaoan;
    }
    public String getIdno()
    {
        return idno;
    }
    public void setIdno(String idno)
    {
        this.idno = idno;
    }

   
    
   
}
