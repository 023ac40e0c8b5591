/*
 * Carries one app upgrade offer: the new version's code and name, whether the update is forced,
 * where to download it, its text, and its size already formatted as a string. Each getter and
 * setter only reads or stores its field, with no checking or conversion.
 */
package com.alvilio.http.response;

/**
 * App upgrade info: version, force flag, download path and texts.
 */
public class UpgradeVO
{
    private int versionCode;

    /**
     * An int flag rather than a boolean, so callers compare it against a number; it reads 0 until
     * set.
     */
    private int isForce;

    private String downPath;

    private String versionName;

    private String versionText;

    /**
     * The size is held only as display text; no numeric size is kept to compute with.
     */
    private String downSizeStr;

    public int getVersionCode()
    {
        return versionCode;
    }

    public void setVersionCode(int versionCode)
    {
        this.versionCode = versionCode;
    }

    public int getIsForce()
    {
        return isForce;
    }

    public void setIsForce(int isForce)
    {
        this.isForce = isForce;
    }

    public String getDownPath()
    {
        return downPath;
    }

    public void setDownPath(String downPath)
    {
        this.downPath = downPath;
    }

    public String getVersionName()
    {
        return versionName;
    }

    public void setVersionName(String versionName)
    {
        this.versionName = versionName;
    }

    public String getVersionText()
    {
        return versionText;
    }

    public void setVersionText(String versionText)
    {
        this.versionText = versionText;
    }

    public String getDownSizeStr()
    {
        return downSizeStr;
    }

    public void setDownSizeStr(String downSizeStr)
    {
        this.downSizeStr = downSizeStr;
    }
}
