package com.by.yuquan.app.base;

import android.graphics.Color;
import android.widget.TextView;

/**
 * The app's theme colour on a view. Style 5 is a filled button (theme colour behind white text);
 * any other style colours the text only.
 */
public class Theme {
    public static final int THEME_COLOR = Color.parseColor("#FFFF5A3C");

    public static void setThemeColor(TextView view, int styleCode) {
        if (styleCode == 5) {
            view.setBackgroundColor(THEME_COLOR);
            view.setTextColor(Color.WHITE);
        } else {
            view.setTextColor(THEME_COLOR);
        }
    }
}
