package com.alvilio.http.response;

/**
 * One information list row.
 */
public class InfomationVO
{
}
