package com.by.yuquan.base;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.HashMap;

/**
 * The logged-in user, as stored under USERINFO (the login answer's data as JSON).
 */
public class UserInfoUtils {
    private static UserInfoUtils instance;

    /**
     * The user is read through the app's context, whichever context is given.
     */
    public static synchronized UserInfoUtils getInstance(Context context) {
        if (instance == null) {
            instance = new UserInfoUtils();
        }
        return instance;
    }

    /**
     * The stored user, or null when nobody is logged in.
     */
    public HashMap getUserInfo() {
        String json = String.valueOf(SharedPreferencesUtils.get(null, "USERINFO", ""));
        if (TextUtils.isEmpty(json) || "null".equals(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, HashMap.class);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The user's business id; without a stored one, the app's own.
     */
    public int getBizid() {
        HashMap user = getUserInfo();
        if (user != null && user.get("biz_id") != null) {
            try {
                return (int) Double.parseDouble(String.valueOf(user.get("biz_id")));
            } catch (NumberFormatException e) {
            }
        }
        return Url.getInstance().BIZID;
    }

    public String getMobile() {
        HashMap user = getUserInfo();
        return user == null || user.get("mobile") == null ? "" : String.valueOf(user.get("mobile"));
    }
}
