/*
 * Banner image loader that stretches each image to fill its view, ignoring aspect ratio. It loads
 * the path with Glide and shows the gray default image while loading and on error.
 */
package com.by.yuquan.app.mobile;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;
import com.youth.banner.loader.ImageLoader;

/**
 * 轮播图片加载器
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(context).load(path).placeholder(R.mipmap.gray_default).error(R.mipmap.gray_default).into(imageView);
    }
}
