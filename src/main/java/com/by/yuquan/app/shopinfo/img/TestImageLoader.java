package com.by.yuquan.app.shopinfo.img;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.previewlibrary.loader.IZoomMediaLoader;

/**
 * Loads the images of the picture preview with Glide.
 */
public class TestImageLoader implements IZoomMediaLoader {
    @Override
    public void displayImage(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
