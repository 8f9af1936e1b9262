/*
 * Opens the app's greenDAO database file once per process, on the first getInstance call and on
 * the caller's thread, and holds one session on it. The application context is used, so no
 * activity is kept.
 */
package com.by.yuquan.base.greendao.entity;

import android.content.Context;

import com.youquanyun.app.greendao.DaoMaster;
import com.youquanyun.app.greendao.DaoSession;

/**
 * The app's greenDAO database, opened once.
 */
public class DbManager {
    private static final String DB_NAME = "yuquan.db";
    private static DbManager instance;
    private final DaoSession daoSession;

    private DbManager(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), DB_NAME);
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public static synchronized DbManager getInstance(Context context) {
        if (instance == null) {
            instance = new DbManager(context);
        }
        return instance;
    }
}
