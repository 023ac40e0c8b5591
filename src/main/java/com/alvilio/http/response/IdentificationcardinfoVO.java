/*
 * Holds five String fields as a bean whose getters and setters pass values through unchanged;
 * UserVO keeps one instance of it as a nested part.
 */
package com.alvilio.http.response;

//身份证信息
public class IdentificationcardinfoVO
{
    /**
     * Each field, starting with csrq, is raw text with no format or length check, and stays null
     * until its setter runs.
     */
    private String csrq;
    private String idnum;
    private String minzhu;
    private String sex;
    private String username;
    public String getCsrq()
    {
        return csrq;
    }
    public void setCsrq(String csrq)
    {
        this.csrq = csrq;
    }
    public String getIdnum()
    {
        return idnum;
    }
    public void setIdnum(String idnum)
    {
        this.idnum = idnum;
    }
    public String getMinzhu()
    {
        return minzhu;
    }
    public void setMinzhu(String minzhu)
    {
        this.minzhu = minzhu;
    }
    public String getSex()
    {
        return sex;
    }
    public void setSex(String sex)
    {
        this.sex = sex;
    }
    public String getUsername()
    {
        return username;
    }
    public void setUsername(String username)
    {
        this.username = username;
    }
    
    

}
