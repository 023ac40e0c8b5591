/*
 * Holds one banner's fields. title has a setter but no getter here, so it can be stored but not
 * read back through this class.
 */
package com.alvilio.http.response;

/**
 * One home-page ad banner: image address, title and link url.
 */
public class AdVO
{
    private String image;

    private String title;

    private String url;

    public String getImage()
    {
        return image;
    }

    public void setImage(String image)
    {
        this.image = image;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public String getUrl()
    {
        return url;
    }

    public void setUrl(String url)
    {
        this.url = url;
    }
}
