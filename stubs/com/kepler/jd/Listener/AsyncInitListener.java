package com.kepler.jd.Listener;

/** Stand-in for the JD Kepler SDK's AsyncInitListener (not served by Maven Central): result of KeplerApiManager.asyncInitSdk. */
public interface AsyncInitListener {
    void onSuccess();

    void onFailure();
}
