package com.ali.auth.third.core.util;

/**
 * Replacement for AliAuth's StringUtil (part of the Baichuan SDK, not served by Maven Central):
 * isEmpty is true for null or "".
 */
public class StringUtil {
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
