package com.alvilio.http.response;

/**
 * One illegal record list row.
 */
public class IllegalRecordVO
{
}
