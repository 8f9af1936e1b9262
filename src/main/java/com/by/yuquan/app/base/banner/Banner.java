/*
 * Each setImages call replaces the held url list and sets a fresh PagerAdapter that reads that
 * list, so the pager rebuilds its pages from the new urls. ViewPager creates pages on demand
 * through instantiateItem and drops them through destroyItem, and the ImageView itself serves as
 * each page's key.
 */
package com.by.yuquan.app.base.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.by.yuquan.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods image carousel of the detail pages: one swipeable page per image url, loaded by Glide.
 */
public class Banner extends ViewPager {
    private final List<String> images = new ArrayList<>();

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A null or empty list leaves the pager with zero pages; the urls are copied in, so later
     * changes to the caller's list do not reach the pager.
     */
    public void setImages(List<String> urls) {
        images.clear();
        if (urls != null) {
            images.addAll(urls);
        }
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // This works because instantiateItem returns the page view itself as its key
                // object.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView page = new ImageView(getContext());
                page.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The gray placeholder shows until Glide has loaded the image.
                Glide.with(getContext()).load(images.get(position))
                        .apply(RequestOptions.placeholderOf(R.mipmap.gray_default))
                        .into(page);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }
}
