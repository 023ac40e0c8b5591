/*
 * Plain holder for an ad's detail fields. Each field has a getter and a setter with no checks, so
 * any field is null until it is set.
 */
package com.alvilio.http.response;

/**
 * Ad detail page: title, time and content.
 */
public class AdDetailVO
{
    private String title;

    /**
     * creatTime is kept exactly as the text it was set to; nothing here parses or formats it.
     */
    private String creatTime;

    private String content;

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public String getCreatTime()
    {
        return creatTime;
    }

    public void setCreatTime(String creatTime)
    {
        this.creatTime = creatTime;
    }

    public String getContent()
    {
        return content;
    }

    public void setContent(String content)
    {
        this.content = content;
    }
}
