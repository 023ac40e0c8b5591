/*
 * CarTypeChooseActivity shows typeName in its list and returns both id and typeName as result
 * extras.
 */
package com.alvilio.http.response;

/**
 * One car type: id and type name.
 */
public class CarTypeVO
{
    private String id;

    private String typeName;

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public String getTypeName()
    {
        return typeName;
    }

    public void setTypeName(String typeName)
    {
        this.typeName = typeName;
    }
}
