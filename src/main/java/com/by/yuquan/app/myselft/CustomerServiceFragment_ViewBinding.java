/*
 * Connects CustomerServiceFragment's layout to the fragment. The constructor fills six view fields
 * and sets click listeners that call three fragment methods, and unbind clears both. The close
 * icon and the add button are each both a field and a click target, so one lookup serves both; the
 * copy link is only a click target.
 */
package com.by.yuquan.app.myselft;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.RoundImageView;

public class CustomerServiceFragment_ViewBinding implements Unbinder {
    /**
     * Set for the lifetime of the binding and nulled by unbind, which is what makes a second
     * unbind fail.
     */
    private CustomerServiceFragment target;

    /**
     * Held only so unbind can remove the listeners.
     */
    private View ivCloseWinView;
    private View btnGoAddView;
    private View fuzhiView;

    @UiThread
    public CustomerServiceFragment_ViewBinding(final CustomerServiceFragment target, View source) {
        this.target = target;

        View view;
        target.service_time = Utils.findRequiredViewAsType(source, R.id.service_time, "field 'service_time'", TextView.class);
        target.service_weixin = Utils.findRequiredViewAsType(source, R.id.service_weixin, "field 'service_weixin'", TextView.class);
        target.rivImageview = Utils.findRequiredViewAsType(source, R.id.riv_imageview, "field 'rivImageview'", RoundImageView.class);
        // The view is looked up once, cast to ImageView for the field and reused for the listener.
        // The description names both the field and the method, so a missing id reports both.
        view = Utils.findRequiredView(source, R.id.iv_closeWin, "field 'ivCloseWin' and method 'onIvCloseWinClicked'");
        target.ivCloseWin = Utils.castView(view, R.id.iv_closeWin, "field 'ivCloseWin'", ImageView.class);
        ivCloseWinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onIvCloseWinClicked();
            }
        });
        // Same single-lookup pattern, here cast to Button.
        view = Utils.findRequiredView(source, R.id.btn_goAdd, "field 'btnGoAdd' and method 'onBtnGoAddClicked'");
        target.btnGoAdd = Utils.castView(view, R.id.btn_goAdd, "field 'btnGoAdd'", Button.class);
        btnGoAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnGoAddClicked();
            }
        });
        target.rlPartA = Utils.findRequiredViewAsType(source, R.id.rl_partA, "field 'rlPartA'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.fuzhi, "method 'fuzhi'");
        fuzhiView = view;
        // Clicks pass through the debouncing listener before reaching fuzhi, which applies its own
        // ClickUtils check as well.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.fuzhi();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomerServiceFragment target = this.target;
        // Throws if unbind already ran, instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releases the fragment's references to the view tree.
        target.service_time = null;
        target.service_weixin = null;
        target.rivImageview = null;
        target.ivCloseWin = null;
        target.btnGoAdd = null;
        target.rlPartA = null;

        // Removing each listener breaks the link from the view back to the fragment that the
        // listener captured.
        ivCloseWinView.setOnClickListener(null);
        ivCloseWinView = null;
        btnGoAddView.setOnClickListener(null);
        btnGoAddView = null;
        fuzhiView.setOnClickListener(null);
        fuzhiView = null;
    }
}
