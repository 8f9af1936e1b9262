package com.zzhoujay.richtext;

import android.content.Context;

import java.io.File;

/**
 * Replacement for zzhoujay RichText's RichText (not served by Maven Central), for the one call the
 * app makes: initCacheDir creates the image cache folder "richText" under the app's cache dir.
 */
public class RichText {
    public static void initCacheDir(Context context) {
        new File(context.getCacheDir(), "richText").mkdirs();
    }
}
