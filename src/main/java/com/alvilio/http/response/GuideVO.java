/*
 * Serializable holder for one guide entry, so it can travel between screens as an Intent extra.
 * All six fields are Strings that start out null. deadline has a setter but no getter, so it can
 * be stored but not read back through this class.
 */
package com.alvilio.http.response;

import java.io.Serializable;

/**
 * One office guide entry: name, process, fee, materials, department and time limit.
 */
public class GuideVO implements Serializable
{
    /**
     * A fixed serialVersionUID keeps serialized copies readable while the fields stay compatible.
     * Changing it makes older data fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private String name;

    private String process;

    /**
     * fee is kept as text, so no amount is parsed or checked here.
     */
    private String fee;

    private String material;

    private String depart;

    private String deadline;

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getProcess()
    {
        return process;
    }

    public void setProcess(String process)
    {
        this.process = process;
    }

    public String getFee()
    {
        return fee;
    }

    public void setFee(String fee)
    {
        this.fee = fee;
    }

    public String getMaterial()
    {
        return material;
    }

    public void setMaterial(String material)
    {
        this.material = material;
    }

    public String getDepart()
    {
        return depart;
    }

    public void setDepart(String depart)
    {
        this.depart = depart;
    }

    public void setDeadline(String deadline)
    {
        this.deadline = deadline;
    }
}
