/*
 * NationChooseActivity lists the nation values and returns the chosen entry's nation and id as
 * result extras.
 */
package com.alvilio.http.response;

/**
 * One nation: id and name.
 */
public class NationVO
{
    private String id;

    private String nation;

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public String getNation()
    {
        return nation;
    }

    public void setNation(String nation)
    {
        this.nation = nation;
    }
}
