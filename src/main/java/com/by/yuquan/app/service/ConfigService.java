package com.by.yuquan.app.service;

import android.content.Context;

import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/**
 * The app's configuration: start-up settings and the splash advertisement.
 */
public class ConfigService extends BaseService {
    private static ConfigService instance;

    private ConfigService(Context context) {
        super(context);
    }

    public static synchronized ConfigService getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigService(context);
        }
        return instance;
    }

    /**
     * data: footer (the bottom tabs), h5_shouye, home_child_content, user_config and the
     * other app-wide settings WelComeActivity keeps in AppApplication.
     */
    public void getAppConfig(OnLoadListener<HashMap> listener) {
        post("/api/config/app", null, listener);
    }

    /**
     * data: "ad-config" (the splash ad) and "chuanshanjia-config" (the union ad's ids).
     */
    public void getAdInfo(OnLoadListener<HashMap> listener) {
        post("/api/config/ad", null, listener);
    }
}
