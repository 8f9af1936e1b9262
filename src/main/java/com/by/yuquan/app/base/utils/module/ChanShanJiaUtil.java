package com.by.yuquan.app.base.utils.module;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;

import com.by.yuquan.base.SharedPreferencesUtils;

/**
 * The union (Pangle) splash ad. The ad SDK is not part of this build (stubs/ has no ad SDK), so
 * no ad can be had: getSplashFragment answers null, as when the ad network gives no ad, and the
 * caller shows the app without one.
 */
public class ChanShanJiaUtil {
    private static String appId = "";

    public static void init(Context context) {
        appId = String.valueOf(SharedPreferencesUtils.get(context, "chuanshanjia_appid", ""));
    }

    /**
     * type 1/2/3 is the ad's layout; onEnd runs when a shown ad ends or is skipped.
     */
    public static Fragment getSplashFragment(int type, String logoUrl, String text, View.OnClickListener onEnd) {
        return null;
    }
}
