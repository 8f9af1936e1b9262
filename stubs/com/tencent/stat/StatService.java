package com.tencent.stat;

import android.app.Application;

/** Stand-in for the Tencent MTA SDK's StatService (not served by Maven Central): no analytics server here, nothing is tracked. */
public class StatService {
    public static void registerActivityLifecycleCallbacks(Application application) {
    }
}
