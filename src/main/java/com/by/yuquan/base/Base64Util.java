package com.by.yuquan.base;

import android.util.Base64;

import java.util.regex.Pattern;

public class Base64Util {
    private static final Pattern BASE64 =
            Pattern.compile("^([A-Za-z0-9+/]{4})*([A-Za-z0-9+/]{4}|[A-Za-z0-9+/]{3}=|[A-Za-z0-9+/]{2}==)$");

    /**
     * Whether the text is standard Base64 (whole groups of four, padded with '=').
     */
    public static boolean isBase64(String str) {
        return str != null && BASE64.matcher(str).matches();
    }

    public static byte[] decode(String str) {
        return Base64.decode(str, Base64.DEFAULT);
    }
}
