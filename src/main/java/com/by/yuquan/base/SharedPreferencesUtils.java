/*
 * Stores and reads values in one private preferences file, opened through the given context or,
 * when that is null, through the application's. put picks the typed setter from the value's
 * runtime class, and get picks the typed getter from the default's. Reading a key with a default
 * of another type than it was written with makes the preferences getter throw ClassCastException.
 */
package com.by.yuquan.base;

import android.content.Context;
import android.content.SharedPreferences;

import com.by.yuquan.app.AppApplication;

/**
 * The app's stored settings; a value is read back with the type of the given default.
 */
public class SharedPreferencesUtils {
    private static final String FILE_NAME = "share_data";

    private static SharedPreferences getSp(Context context) {
        if (context == null) {
            context = AppApplication.getMyAppContext();
        }
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = getSp(context).edit();
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Any other value is stored as its String.valueOf text: a null becomes "null" and a
            // Double 1.5 becomes "1.5".
            editor.putString(key, String.valueOf(object));
        }
        // apply updates the in-memory values at once and writes the file in the background.
        editor.apply();
    }

    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = getSp(context);
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // A null default reads back as null when the key is missing.
        return sp.getString(key, defaultObject == null ? null : String.valueOf(defaultObject));
    }
}
