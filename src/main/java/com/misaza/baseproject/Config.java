/*
 * Holds mutable static settings: an app name, base URLs for several servers, two server-name keys,
 * and numeric and string result codes.
 */
package com.misaza.baseproject;

public class Config {

    public static String APPNAME = "heroCutter";
    public static boolean isOnline = true;
    public static String BASE_URL = "https://api.kuyinyun.com/";
    public static String BASE_URL_KIND = "http://policy.sample-vendor.example/";
    /**
     * Chosen once when the class initialises, from isOnline declared just above; changing isOnline
     * later leaves WEB_URL as it was.
     */
    public static String WEB_URL = isOnline ?"http://www.sample-vendor.example/web/audiocutter/" :"http://192.168.1.134:9090/web/audiocutter/";
    public static String POLICY_URL = "http://policy.sample-vendor.example/";
    public static String BASE_HERO_URL = "http://www.sample-vendor.example/api/wallpaper/";
    public static String AD_BASE_URL = "http://adnet.cdn.sample-vendor.example";
    public static String KIND_SERVER = "kind_server";
    public static String HERO_SERVER = "hero_server";

    //返回码
    public static int CODE_SUCESS = 200;
    /**
     * BaseResponse.isSuccessCode compares retcode against this string.
     */
    public static String CODE_SUCCESS_STR = "0000";
    public static int TOKEN_INVALID = 1303;//Token无效
    public static int REPEAT_LOGIN = 1301;//重复登录

}
