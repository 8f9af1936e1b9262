package com.by.yuquan.app.base;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Started at launch to load the X5 browser core ahead of the first web page. With the X5
 * stand-in (stubs/) pages use the system WebView, so there is nothing to load and it stops.
 */
public class PreLoadX5Service extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
