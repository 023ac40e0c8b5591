/*
 * Wraps one list of AdVO entries; the setter keeps the list reference as given and the getter
 * hands back that same list, or null if it was never set.
 */
package com.alvilio.http.response;

import java.util.List;

public class HomeVO
{
    private List<AdVO> adInfoList;

    public List<AdVO> getAdInfoList()
    {
        return adInfoList;
    }

    public void setAdInfoList(List<AdVO> adInfoList)
    {
        this.adInfoList = adInfoList;
    }
    
    
}
