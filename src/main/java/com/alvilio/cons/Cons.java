/*
 * Groups compile-time settings into nested holders: build flags and cache path, server addresses
 * and the client key.
 */
package com.alvilio.cons;

public class Cons {

    //开发模式配置
    public static class Config {
        public static final boolean DEVELOPER_MODE = false; //开发模式
        /**默认访问Token值**/
        public static final String DEF_TOKEN = "000000000";

        public static final String APP_CACHE = "POLICE/apk/";   //App安装存储路径
    }

    //接口地址配置
    public static class Link {
       	/**
       	 * System.getProperty runs once when Link is initialized, so the property must be set
       	 * before Link is first used. The %s makes the value a format pattern that needs one
       	 * argument.
       	 */
       	public static final String INF_URL = System.getProperty("police.inf.url", "http://www.portal.example:8080/was/%s");
   	
    	public static final String HOME_INF_URL = System.getProperty("police.home.url", "http://www.portal.example:8081/index.php");
    }

    //签名秘钥配置
    public static class AppKey {
        public static final String CLIENT_KEY = "YOUR_CLIENT_KEY"; //app签名字符串
    }
}
