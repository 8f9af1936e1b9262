package com.kepler.jd.login;

import android.app.Application;

import com.kepler.jd.Listener.AsyncInitListener;

/**
 * Stand-in for the JD Kepler SDK's KeplerApiManager (not served by Maven Central). The SDK and
 * JD's authorisation servers are not here, so asyncInitSdk always fails: onFailure(), called on
 * the caller's thread.
 */
public class KeplerApiManager {
    public static void asyncInitSdk(Application application, String appKey, String keySecret,
                                    AsyncInitListener listener) {
        listener.onFailure();
    }
}
