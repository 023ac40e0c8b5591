package com.alvilio.http.response;

/**
 * Driver identity check reply, with the same fields as RealCognitivieVO.
 */
public class DriverRealCognitivieVO extends RealCognitivieVO
{
}
