/*
 * Carries three String fields, idno, authenticationResult and resultvalue, as a bean whose
 * accessors store and return values unchanged.
 */
package com.alvilio.http.response;

public class RealCognitivieVO
{
    private String idno;

    /**
     * Kept as text, not a boolean or enum, so callers must compare the String themselves and
     * handle null when it was never set.
     */
    private String authenticationResult;

    private String resultvalue;

    public String getIdno()
    {
        return idno;
    }

    public void setIdno(String idno)
    {
        this.idno = idno;
    }

    public String getAuthenticationResult()
    {
        return authenticationResult;
    }

    public void setAuthenticationResult(String authenticationResult)
    {
        this.authenticationResult = authenticationResult;
    }

    public String getResultvalue()
    {
        return resultvalue;
    }

    public void setResultvalue(String resultvalue)
    {
        this.resultvalue = resultvalue;
    }

}
