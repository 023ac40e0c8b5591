package com.alvilio.http.response;

/**
 * One hotline list row.
 */
public class HotlineVO
{
}
