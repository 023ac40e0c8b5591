/*
 * Groups the contacts of one city. The list is stored as given and stays null until setList is
 * called.
 */
package com.alvilio.http.response;

import java.util.List;

/**
 * One investment city with its contact list.
 */
public class InvestmentVO
{
    private String cityName;

    private List<HourseVO> list;

    public String getCityName()
    {
        return cityName;
    }

    public void setCityName(String cityName)
    {
        this.cityName = cityName;
    }

    public List<HourseVO> getList()
    {
        return list;
    }

    public void setList(List<HourseVO> list)
    {
        this.list = list;
    }
}
