/*
 * Holds two String fields, result and resultvalue, that are set and read independently with no
 * check that they agree; both start null until their setters run.
 */
package com.alvilio.http.response;

public class PwdUpdateVO
{
    private String result;
    private String resultvalue;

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

}
