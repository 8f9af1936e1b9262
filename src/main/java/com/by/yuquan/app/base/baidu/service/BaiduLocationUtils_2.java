package com.by.yuquan.app.base.baidu.service;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.by.yuquan.app.webview.base1.CompletionHandler;
import com.by.yuquan.base.SharedPreferencesUtils;

import java.util.HashMap;

/**
 * One location fix for a JS-bridge call: the device's last known position is stored in the prefs
 * "lat"/"lon" and handed to complete({lat, lon}); with none (or no permission) complete().
 * The Baidu location SDK is a stand-in here, so the fix comes from the system's LocationManager.
 */
public class BaiduLocationUtils_2 {
    private final Context context;

    public BaiduLocationUtils_2(Context context) {
        this.context = context;
    }

    public void start(CompletionHandler handler, String method) {
        Location location = null;
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            for (String provider : manager.getProviders(true)) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && (location == null || last.getTime() > location.getTime())) {
                    location = last;
                }
            }
        } catch (SecurityException e) {
            location = null;
        }
        if (location == null) {
            handler.complete();
            return;
        }
        HashMap<String, String> result = new HashMap<>();
        result.put("lat", String.valueOf(location.getLatitude()));
        result.put("lon", String.valueOf(location.getLongitude()));
        SharedPreferencesUtils.put(context, "lat", result.get("lat"));
        SharedPreferencesUtils.put(context, "lon", result.get("lon"));
        handler.complete(result);
    }
}
