package com.by.yuquan.base;

/**
 * The calling service (http://api.example:2018/Voip/): the app's agent id and the paths after /Voip/.
 */
public class UrlMobile {
    public static String PARENTID = "1";
    public static String CAROUSEL_URL = "carousel";
    public static String DIALBACK_URL = "dialback";
}
