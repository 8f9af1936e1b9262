package com.tencent.smtt.sdk;

import java.util.Map;

/**
 * Stand-in for the Tencent X5 (TBS) SDK's QbSdk (not served by Maven Central). No X5 browser core
 * is here; pages use the system WebView (see WebView), so the core settings are ignored.
 */
public class QbSdk {
    public static void initTbsSettings(Map<String, Object> settings) {
    }
}
