package com.by.yuquan.app.mobile;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class MobileUtils {

    /**
     * Gives the spacer view the height of the status bar.
     */
    public static void setStatusBarHeigh(Activity activity, View view) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
        view.setLayoutParams(params);
    }

    /**
     * True when the query (any case) is in the name's pinyin initials or whole pinyin,
     * e.g. "张三" matches "zs", "zhangs" and "san".
     */
    public static boolean contains(String name, String query) {
        String q = query.toLowerCase();
        return Pinyin4jUtil.convertToFirstSpell(name).toLowerCase().contains(q)
                || Pinyin4jUtil.convertToSpell(name).toLowerCase().contains(q);
    }
}
