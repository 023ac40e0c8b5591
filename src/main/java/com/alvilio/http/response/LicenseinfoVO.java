/*
 * Write-only holder with three String setters and no getters, so values set here cannot be read
 * back through this class.
 */
package com.alvilio.http.response;

/**
 * Driving licence block of the login reply.
 */
public class LicenseinfoVO
{
    private String dabh;

    private String sfzmhm;

    private String xm;

    public void setDabh(String dabh)
    {
        this.dabh = dabh;
    }

    public void setSfzmhm(String sfzmhm)
    {
        this.sfzmhm = sfzmhm;
    }

    public void setXm(String xm)
    {
        this.xm = xm;
    }
}
