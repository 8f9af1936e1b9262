package com.blankj.utilcode.util;

import com.google.gson.Gson;

/**
 * Replacement for blankj utilcode's GsonUtils (the Maven Central build is AndroidX-only): toJson on
 * gson with its default settings.
 */
public final class GsonUtils {
    private static final Gson GSON = new Gson();

    private GsonUtils() {
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
