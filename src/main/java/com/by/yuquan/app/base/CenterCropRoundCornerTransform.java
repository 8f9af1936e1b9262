/*
 * A Glide transformation that crops the bitmap to the requested size around its centre and then
 * rounds its corners. Its equality, hash and disk-cache key depend only on the radius, so Glide
 * treats two instances with the same radius as the same transformation.
 */
package com.by.yuquan.app.base;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Crops the picture to the target size around its centre, then rounds its corners.
 */
public class CenterCropRoundCornerTransform extends BitmapTransformation {
    /**
     * A fixed identity that goes into both the hash and the disk-cache key.
     */
    private static final String ID = "com.by.yuquan.app.base.CenterCropRoundCornerTransform";
    private final int radius;

    public CenterCropRoundCornerTransform(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping comes first, so the corners are rounded on the final size, not on the source.
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radius);
    }

    @Override
    public boolean equals(Object o) {
        // Equal whenever radii match, which lets Glide reuse memory-cache entries.
        return o instanceof CenterCropRoundCornerTransform && ((CenterCropRoundCornerTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        // Consistent with equals: same radius, same hash.
        return ID.hashCode() + radius;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The key is ID followed by the radius; radius 8 hashes the text ID + "8", so each radius
        // has its own disk entries.
        messageDigest.update((ID + radius).getBytes(Charset.forName("UTF-8")));
    }
}
