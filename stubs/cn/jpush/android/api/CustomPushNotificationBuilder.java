package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for the JPush SDK's CustomPushNotificationBuilder (not served by Maven Central): a
 * notification look from a layout (ids of its icon, title, text and time views). Only holds the
 * settings: no pushes arrive here.
 */
public class CustomPushNotificationBuilder extends BasicPushNotificationBuilder {
    public int layoutIconDrawable;

    public CustomPushNotificationBuilder(Context context, int layoutId, int iconViewId, int titleViewId,
                                         int textViewId, int timeViewId) {
        super(context);
    }
}
