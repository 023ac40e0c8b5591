/*
 * Declares no fields or methods, so an instance holds no data.
 */
package com.alvilio.http.response;

public class EmptyResponse
{
}
