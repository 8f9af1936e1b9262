package com.by.yuquan.app.base.utils.module;

import android.content.Context;

/**
 * The reading module: keeps the app id it is started with.
 */
public class ReadBookUtils {
    private static String appId;

    public static void init(Context context, String id) {
        appId = id;
    }
}
