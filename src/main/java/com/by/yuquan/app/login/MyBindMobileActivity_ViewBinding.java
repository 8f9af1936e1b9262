/*
 * Connects MyBindMobileActivity to its layout. The constructor finds each required view by id,
 * stores it in the activity's fields, and sends clicks on the code button and the rl_go_login row
 * to onViewClicked, which tells them apart by id. unbind clears those fields, detaches both
 * listeners, and throws if it is called a second time.
 */
package com.by.yuquan.app.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class MyBindMobileActivity_ViewBinding implements Unbinder {
  private MyBindMobileActivity target;

  private View tvVerificationCodeView;

  private View rlGoLoginView;

  @UiThread
  public MyBindMobileActivity_ViewBinding(MyBindMobileActivity target) {
    // Searches from the activity window's decor view, so every id must exist within that window's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBindMobileActivity_ViewBinding(final MyBindMobileActivity target, View source) {
    this.target = target;

    View view;
    target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
    target.rightTextLayout = Utils.findRequiredViewAsType(source, R.id.right_text_layout, "field 'rightTextLayout'", LinearLayout.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_verification_code, "field 'tvVerificationCode' and method 'onViewClicked'");
    target.tvVerificationCode = Utils.castView(view, R.id.tv_verification_code, "field 'tvVerificationCode'", TextView.class);
    tvVerificationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_go_login has no field on the activity, so only the reference kept here lets unbind reach
    // it.
    view = Utils.findRequiredView(source, R.id.rl_go_login, "method 'onViewClicked'");
    rlGoLoginView = view;
    // Debouncing ignores a rapid second tap, so one press submits the bind request once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBindMobileActivity target = this.target;
    // Clearing target before anything else makes a repeated unbind fail here instead of touching
    // views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightText = null;
    target.rightTextLayout = null;
    target.etAccount = null;
    target.etVerificationCode = null;
    target.tvVerificationCode = null;

    // Detaching the listeners drops the views' references to the anonymous listeners, which hold
    // the activity.
    tvVerificationCodeView.setOnClickListener(null);
    tvVerificationCodeView = null;
    rlGoLoginView.setOnClickListener(null);
    rlGoLoginView = null;
  }
}
