package com.tencent.stat;

/** Stand-in for the Tencent MTA SDK's StatConfig (not served by Maven Central): no analytics here, the setting is ignored. */
public class StatConfig {
    public static void setDebugEnable(boolean enable) {
    }
}
