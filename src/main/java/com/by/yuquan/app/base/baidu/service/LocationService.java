package com.by.yuquan.app.base.baidu.service;

import android.content.Context;

/**
 * The app's Baidu location service, kept by AppApplication.
 */
public class LocationService {
    private final Context context;

    public LocationService(Context context) {
        this.context = context.getApplicationContext();
    }
}
