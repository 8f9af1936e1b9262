/*
 * Shows a short toast in the middle of the screen; with a null context it shows nothing and
 * returns.
 */
package com.by.yuquan.base;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtils {
    public static void showCenter(Context context, String msg) {
        if (context == null) {
            return;
        }
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
