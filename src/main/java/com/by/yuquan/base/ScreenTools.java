/*
 * Gives screen measurements. A single process-wide instance reads the status bar height, the
 * screen size in pixels and dp conversion from the application context's resources. Notch
 * detection is static and needs an activity whose window is attached.
 */
package com.by.yuquan.base;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.WindowInsets;

public class ScreenTools {
    private static ScreenTools instance;
    private final Context context;

    private ScreenTools(Context context) {
        // Keeping the application context means the singleton holds no activity alive.
        this.context = context.getApplicationContext();
    }

    public static synchronized ScreenTools instance(Context context) {
        if (instance == null) {
            instance = new ScreenTools(context);
        }
        return instance;
    }

    /**
     * Whether the screen has a cut-out (notch) at the top.
     */
    public static boolean hasNotchScreen(Activity activity) {
        // DisplayCutout exists from API 28 on, so older devices report no notch; a window with no
        // insets yet reports none either.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return false;
        }
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
        return cutout != null && cutout.getSafeInsetTop() > 0;
    }

    public int getStatusBarHeight() {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public int getScreenWidth() {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public int getScreenHeight() {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public int dip2px(float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
