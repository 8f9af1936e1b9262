/*
 * Connects a SplashAdvertisementActivity to its layout. The constructor finds the background GIF
 * view and the skip text view, stores both in the activity's fields, and sends clicks on either
 * one to the activity's single onViewClicked handler through debouncing listeners. The
 * one-argument form searches the activity window's decor view. unbind undoes all of this and may
 * run only once.
 */
package com.by.yuquan.app;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.felipecsl.gifimageview.library.GifImageView;

//启动广告页
public class SplashAdvertisementActivity_ViewBinding implements Unbinder {
    private SplashAdvertisementActivity target;

    private View ivBgView;
    private View tvJumpView;

    @UiThread
    public SplashAdvertisementActivity_ViewBinding(SplashAdvertisementActivity target) {
        // The decor view holds the layout only after setContentView, so constructing earlier makes
        // the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SplashAdvertisementActivity_ViewBinding(final SplashAdvertisementActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_bg, "field 'ivBg' and method 'onViewClicked'");
        target.ivBg = Utils.castView(view, R.id.iv_bg, "field 'ivBg'", GifImageView.class);
        // The view is kept here as well so unbind can detach its listener after the activity field
        // is cleared.
        ivBgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_jump, "field 'tvJump' and method 'onViewClicked'");
        target.tvJump = Utils.castView(view, R.id.tv_jump, "field 'tvJump'", TextView.class);
        tvJumpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SplashAdvertisementActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means a repeated unbind stops at the exception above instead of
        // reaching the already nulled view fields.
        this.target = null;

        target.ivBg = null;
        target.tvJump = null;

        ivBgView.setOnClickListener(null);
        ivBgView = null;
        tvJumpView.setOnClickListener(null);
        tvJumpView = null;
    }
}
