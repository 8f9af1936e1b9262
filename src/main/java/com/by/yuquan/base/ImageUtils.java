package com.by.yuquan.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;

public class ImageUtils {
    /**
     * Sets a large picture as the view's background, decoded no larger than the screen.
     */
    public static void setBigImgBackground(Context context, View view, int resId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), resId, options);
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int sampleSize = 1;
        while (screenWidth > 0 && options.outWidth / (sampleSize * 2) >= screenWidth) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId, options);
        view.setBackground(new BitmapDrawable(context.getResources(), bitmap));
    }

    /**
     * The picture of an empty list: the app configures none of its own, so the given default.
     */
    public static Drawable getNodata_img(Context context, int defaultResId) {
        return ContextCompat.getDrawable(context, defaultResId);
    }

    /**
     * The bytes of a loading animation of the app's own; none is configured, so null (callers
     * show their bundled one).
     */
    public static byte[] getLoading_img(Context context) {
        return null;
    }
}
