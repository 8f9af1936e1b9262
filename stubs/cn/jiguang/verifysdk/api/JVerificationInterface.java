package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the JVerification SDK's JVerificationInterface (not served by Maven Central). There
 * is no carrier one-tap verification here: checkVerifyEnable says false, as the real SDK does
 * where verification cannot be used, so callers fall back to SMS login, and loginAuth answers
 * later, on the main thread, with 6001, the SDK's "no login token" code. init and setDebugMode do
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

    public static void loginAuth(Context context, boolean autoFinish, final VerifyListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(6001, "", "");
            }
        });
    }
}
