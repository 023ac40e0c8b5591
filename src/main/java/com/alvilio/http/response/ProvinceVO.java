/*
 * Pairs two String fields, areacodename and areacode, in a serializable bean; neither setter
 * checks that the two belong together or are non-null.
 */
package com.alvilio.http.response;

import java.io.Serializable;

public class ProvinceVO implements Serializable
{
    /**
     * Fixed at 1, so adding a field later keeps older serialized copies readable, with the new
     * field read back as null.
     */
    private static final long serialVersionUID = 1L;
    private String areacodename;
    private String areacode;

    public String getAreacodename()
    {
        return areacodename;
    }

    public void setAreacodename(String areacodename)
    {
        this.areacodename = areacodename;
    }

    public String getAreacode()
    {
        return areacode;
    }

    public void setAreacode(String areacode)
    {
        this.areacode = areacode;
    }
}
