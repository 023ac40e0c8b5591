package com.alvilio.http.response;

/**
 * One car type: id and type name.
 */
public class CarTypeVO
{
    private String id;

    private String typeName;

    public void setId(String id)
    {
        this.id = id;
    }

    public void setTypeName(String typeName)
    {
        this.typeName = typeName;
    }
}
