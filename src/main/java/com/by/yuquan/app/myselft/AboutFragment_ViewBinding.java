/*
 * Wires AboutFragment's layout to the fragment. The constructor looks up three views into the
 * fragment's fields and attaches click listeners that call its four @OnClick methods, and unbind
 * reverses all of it. The four clickable views are kept in fields only so unbind can remove their
 * listeners.
 */
package com.by.yuquan.app.myselft;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class AboutFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private AboutFragment target;

    private View jiaoyixieyiView;
    private View userxieyiView;
    private View yinsizhengceView;
    private View updateAppView;

    @UiThread
    public AboutFragment_ViewBinding(final AboutFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup is required: if the id is absent from the layout, the library fails and uses
        // the quoted description to name the field or method.
        target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
        target.rl_version = Utils.findRequiredViewAsType(source, R.id.rl_version, "field 'rl_version'", RelativeLayout.class);
        target.isupdate_app_txt = Utils.findRequiredViewAsType(source, R.id.isupdate_app_txt, "field 'isupdate_app_txt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.jiaoyixieyi, "method 'jiaoyixieyi'");
        jiaoyixieyiView = view;
        // Each click goes through the library's debouncing listener and then the fragment method,
        // which applies its own ClickUtils check as well.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.jiaoyixieyi();
            }
        });
        view = Utils.findRequiredView(source, R.id.userxieyi, "method 'userxieyi'");
        userxieyiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.userxieyi();
            }
        });
        view = Utils.findRequiredView(source, R.id.yinsizhengce, "method 'yinsizhengce'");
        yinsizhengceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.yinsizhengce();
            }
        });
        view = Utils.findRequiredView(source, R.id.updateApp, "method 'updateApp'");
        updateAppView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.updateApp();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AboutFragment target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's view fields drops its references to the destroyed view tree.
        target.version = null;
        target.rl_version = null;
        target.isupdate_app_txt = null;

        // Listeners are cleared before the views are dropped, because each anonymous listener
        // captures the fragment and would keep it reachable from the view.
        jiaoyixieyiView.setOnClickListener(null);
        jiaoyixieyiView = null;
        userxieyiView.setOnClickListener(null);
        userxieyiView = null;
        yinsizhengceView.setOnClickListener(null);
        yinsizhengceView = null;
        updateAppView.setOnClickListener(null);
        updateAppView = null;
    }
}
