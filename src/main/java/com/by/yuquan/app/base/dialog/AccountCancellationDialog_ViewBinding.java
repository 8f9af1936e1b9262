/*
 * Connects an AccountCancellationDialog to its views. It fills the dialog's three annotated
 * fields. It also sends clicks on the code button, the close icon and the confirm button to the
 * one onViewClicked method through debouncing listeners, and that method switches on the view id.
 * The close and confirm views are kept only here, so unbind can still clear their listeners.
 * unbind clears the fields and listeners, and a second call throws.
 */
package com.by.yuquan.app.base.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

//        申请注销
public class AccountCancellationDialog_ViewBinding implements Unbinder {
    private AccountCancellationDialog target;

    private View tvGetVerificationView;
    private View ivCloseView;
    private View btnGoView;

    @UiThread
    public AccountCancellationDialog_ViewBinding(AccountCancellationDialog target) {
        // The decor view has the layout only after setContentView, which is why the dialog binds
        // in onCreate after setting its content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccountCancellationDialog_ViewBinding(final AccountCancellationDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // text names the field in that error.
        target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
        target.etVerification = Utils.findRequiredViewAsType(source, R.id.et_verification, "field 'etVerification'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_get_verification, "field 'tvGetVerification' and method 'onViewClicked'");
        target.tvGetVerification = Utils.castView(view, R.id.tv_get_verification, "field 'tvGetVerification'", TextView.class);
        tvGetVerificationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The close icon gets only a click route, with no dialog field.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_go, "method 'onViewClicked'");
        btnGoView = view;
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
        AccountCancellationDialog target = this.target;
        // A second unbind fails here before it can dereference the nulled listener views below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAccount = null;
        target.etVerification = null;
        target.tvGetVerification = null;

        tvGetVerificationView.setOnClickListener(null);
        tvGetVerificationView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        btnGoView.setOnClickListener(null);
        btnGoView = null;
    }
}
