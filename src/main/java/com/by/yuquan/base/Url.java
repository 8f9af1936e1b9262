package com.by.yuquan.base;

/**
 * The backend's addresses: set from the manifest at start, changed by the server-address settings.
 */
public class Url {
    private static Url instance;

    public int BIZID;
    public String BASEURL;
    public String BASE_HTML_URL;
    public String MALL_HOME;

    public static synchronized Url getInstance() {
        if (instance == null) {
            instance = new Url();
        }
        return instance;
    }

    public void init(int bizId, String baseUrl, String htmlBaseUrl) {
        BIZID = bizId;
        BASEURL = baseUrl;
        BASE_HTML_URL = htmlBaseUrl;
        setAttributeValue();
    }

    /**
     * Rebuilds the addresses derived from BASEURL, BASE_HTML_URL and BIZID.
     */
    public void setAttributeValue() {
        MALL_HOME = BASE_HTML_URL + "/mall/home";
    }
}
