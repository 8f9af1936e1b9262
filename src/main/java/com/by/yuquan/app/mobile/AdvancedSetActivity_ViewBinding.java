/*
 * Connects AdvancedSetActivity's annotated fields to views looked up by id and routes taps on
 * order_back and rr_introduction to onViewClicked. The one-argument constructor searches the
 * activity's window decor view. unbind clears every field and listener and may run only once.
 */
package com.by.yuquan.app.mobile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class AdvancedSetActivity_ViewBinding implements Unbinder {
  private AdvancedSetActivity target;

  private View orderBackView;

  private View rrIntroductionView;

  @UiThread
  public AdvancedSetActivity_ViewBinding(AdvancedSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvancedSetActivity_ViewBinding(final AdvancedSetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the description text if the id is absent from the layout. The
    // view is kept in orderBackView so unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.order_back, "field 'order_back' and method 'onViewClicked'");
    target.order_back = Utils.castView(view, R.id.order_back, "field 'order_back'", ImageView.class);
    orderBackView = view;
    // ButterKnife's debouncing listener drops repeat taps that arrive in quick succession, so one
    // tap triggers one onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    target.switchs = Utils.findRequiredViewAsType(source, R.id.switch2, "field 'switchs'", Switch.class);
    target.switches = Utils.findRequiredViewAsType(source, R.id.switch3, "field 'switches'", Switch.class);
    view = Utils.findRequiredView(source, R.id.rr_introduction, "field 'rr_introduction' and method 'onViewClicked'");
    target.rr_introduction = Utils.castView(view, R.id.rr_introduction, "field 'rr_introduction'", RelativeLayout.class);
    rrIntroductionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_banben = Utils.findRequiredViewAsType(source, R.id.tv_banben, "field 'tv_banben'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvancedSetActivity target = this.target;
    // A second unbind call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.order_back = null;
    target.tou = null;
    target.switchs = null;
    target.switches = null;
    target.rr_introduction = null;
    target.tv_banben = null;

    // Removing the listener lets go of the anonymous listener that holds the activity.
    orderBackView.setOnClickListener(null);
    orderBackView = null;
    rrIntroductionView.setOnClickListener(null);
    rrIntroductionView = null;
  }
}
