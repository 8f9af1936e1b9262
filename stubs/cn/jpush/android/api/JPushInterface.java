package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;

/**
 * Stand-in for the JPush SDK's JPushInterface (not served by Maven Central). There is no push
 * service here, so the device never registers: getRegistrationID gives "" (as the real SDK before
 * registration), and setAliasAndTags answers later, on the main thread, with 6002, JPush's
 * "set timed out, retry" code. The other calls accept their settings and do nothing.
 */
public class JPushInterface {
    private static final int CODE_TIMEOUT = 6002;

    public static void init(Context context) {
    }

    public static void setDefaultPushNotificationBuilder(BasicPushNotificationBuilder builder) {
    }

    public static void setPushNotificationBuilder(Integer builderId, BasicPushNotificationBuilder builder) {
    }

    public static String getRegistrationID(Context context) {
        return "";
    }

    public static void setChannel(Context context, String channel) {
    }

    public static void setAliasAndTags(Context context, final String alias, final Set<String> tags,
                                       final TagAliasCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(CODE_TIMEOUT, alias, tags);
            }
        });
    }
}
