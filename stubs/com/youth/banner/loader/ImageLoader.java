package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Replacement for youth Banner's loader.ImageLoader (not served by Maven Central): shows one
 * banner item (path = an element of Banner.setImages) in the ImageView of its page.
 */
public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
