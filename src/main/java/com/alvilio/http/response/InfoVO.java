/*
 * A tree node for categories. The two-argument constructor makes a leaf whose list is null, and
 * the three-argument constructor attaches child nodes. Only choose can change after construction,
 * and it starts out false.
 */
package com.alvilio.http.response;

import java.util.List;

/**
 * One information category: title, page url, sub-categories and selection flag.
 */
public class InfoVO
{
    private String title;

    private String url;

    private List<InfoVO> list;

    private boolean choose;

    public InfoVO(String title, String url)
    {
        this(title, url, null);
    }

    public InfoVO(String title, String url, List<InfoVO> list)
    {
        this.title = title;
        this.url = url;
        this.list = list;
    }

    public String getTitle()
    {
        return title;
    }

    public String getUrl()
    {
        return url;
    }

    /**
     * Returns the list given at construction, which is null for a leaf, so callers must check it
     * before iterating.
     */
    public List<InfoVO> getList()
    {
        return list;
    }

    public boolean isChoose()
    {
        return choose;
    }

    public void setChoose(boolean choose)
    {
        this.choose = choose;
    }
}
