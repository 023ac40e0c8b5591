/*
 * The constructor sets all four fields and only getters follow, so each instance keeps its values
 * for its whole life. pic is an int resource id, not image data.
 */
package com.alvilio.http.response;

/**
 * One service row: drawable id, title, description and intent action.
 */
public class HomeItemVO
{
    private int pic;

    private String title;

    private String desc;

    private String action;

    public HomeItemVO(int pic, String title, String desc, String action)
    {
        this.pic = pic;
        this.title = title;
        this.desc = desc;
        this.action = action;
    }

    public int getPic()
    {
        return pic;
    }

    public String getTitle()
    {
        return title;
    }

    public String getDesc()
    {
        return desc;
    }

    public String getAction()
    {
        return action;
    }
}
