package cn.jiguang.verifysdk.api;

import android.content.Context;

/**
 * Stand-in for the JVerification SDK's JVerificationInterface (not served by Maven Central). There
 * is no carrier one-tap verification here: checkVerifyEnable says false, as the real SDK does
 * where verification cannot be used, so callers fall back to SMS login. init and setDebugMode do
 * nothing.
 */
public class JVerificationInterface {
    public static void init(Context context) {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static boolean checkVerifyEnable(Context context) {
        return false;
    }
}
