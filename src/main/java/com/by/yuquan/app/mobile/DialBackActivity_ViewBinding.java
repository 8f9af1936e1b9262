/*
 * Binds DialBackActivity's background image, two labels, hint text and layout by id. Taps on
 * img_dialback go to a no-argument onViewClicked. unbind clears the fields and that listener, and
 * may run only once.
 */
package com.by.yuquan.app.mobile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class DialBackActivity_ViewBinding implements Unbinder {
  private DialBackActivity target;

  private View imgDialbackView;

  @UiThread
  public DialBackActivity_ViewBinding(DialBackActivity target) {
    // Searches the activity's window decor view for the required ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialBackActivity_ViewBinding(final DialBackActivity target, View source) {
    this.target = target;

    View view;
    target.dialBg = Utils.findRequiredViewAsType(source, R.id.dial_bg, "field 'dialBg'", ImageView.class);
    target.tvCallphoneName = Utils.findRequiredViewAsType(source, R.id.tv_callphone_name, "field 'tvCallphoneName'", TextView.class);
    target.tvCallNumber = Utils.findRequiredViewAsType(source, R.id.tv_call_number, "field 'tvCallNumber'", TextView.class);
    target.tvCallTishi = Utils.findRequiredViewAsType(source, R.id.tv_call_tishi, "field 'tvCallTishi'", TextView.class);
    target.auto = Utils.findRequiredViewAsType(source, R.id.auto, "field 'auto'", LinearLayout.class);
    // No field receives this view. It is stored only so unbind can remove its listener, and the
    // clicked view is not passed on.
    view = Utils.findRequiredView(source, R.id.img_dialback, "method 'onViewClicked'");
    imgDialbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialBackActivity target = this.target;
    // Calling unbind a second time throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialBg = null;
    target.tvCallphoneName = null;
    target.tvCallNumber = null;
    target.tvCallTishi = null;
    target.auto = null;

    imgDialbackView.setOnClickListener(null);
    imgDialbackView = null;
  }
}
