package com.by.yuquan.base;

import android.graphics.Color;

public class ColorUtil {
    /**
     * A colour text such as "#AARRGGBB" or "#RRGGBB" as a colour int.
     */
    public static int formtColor(String color) {
        return Color.parseColor(color);
    }
}
