/*
 * setUrlList rebuilds the grid on each call: old pictures are removed, then one ImageView per url
 * is added in order and loaded by Glide.
 */
package com.by.yuquan.app.base.ninegrid;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.by.yuquan.base.ScreenTools;

import java.util.List;

/**
 * A grid of three columns showing up to nine pictures from their urls.
 */
public class MyNineGridLayout extends GridLayout {
    public MyNineGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(3);
    }

    public void setUrlList(List<String> urls) {
        removeAllViews();
        // Each picture is a 96dp square with 2dp margins on every side, so one column takes 100dp.
        int size = ScreenTools.instance(getContext()).dip2px(96);
        int margin = ScreenTools.instance(getContext()).dip2px(2);
        // Stops at nine pictures, which is three rows of three; the method expects a non-null
        // list.
        for (int i = 0; i < urls.size() && i < 9; i++) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LayoutParams params = new LayoutParams();
            params.width = size;
            params.height = size;
            params.setMargins(margin, margin, margin, margin);
            addView(image, params);
            Glide.with(getContext()).load(urls.get(i)).into(image);
        }
    }
}
