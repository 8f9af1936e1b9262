package com.by.yuquan.app.base.utils;

import android.webkit.WebView;

import com.by.yuquan.app.AppApplication;

/**
 * The app's caches.
 */
public class CacheUtils {
    private static CacheUtils instance;

    public static synchronized CacheUtils getInstance() {
        if (instance == null) {
            instance = new CacheUtils();
        }
        return instance;
    }

    /**
     * Empties the web pages' cache, so that changed H5 pages are loaded anew.
     */
    public void clearWebViewCacheData() {
        new WebView(AppApplication.getMyAppContext()).clearCache(true);
    }
}
