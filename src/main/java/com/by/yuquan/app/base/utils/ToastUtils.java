/*
 * Shows short toasts, either at the default spot or centred; a null context shows nothing.
 */
package com.by.yuquan.app.base.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtils {
    public static void show(Context context, String msg) {
        if (context != null) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showCenter(Context context, String msg) {
        // Uses Toast.LENGTH_SHORT; pass Toast.LENGTH_LONG to the three-argument form for a longer
        // toast.
        showCenter(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showCenter(Context context, String msg, int duration) {
        if (context == null) {
            return;
        }
        Toast toast = Toast.makeText(context, msg, duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
