package com.baidu.mapapi;

import android.content.Context;

/** Stand-in for the Baidu Map SDK's SDKInitializer (not served by Maven Central): no map engine here, initialize does nothing. */
public class SDKInitializer {
    public static void initialize(Context context) {
    }
}
