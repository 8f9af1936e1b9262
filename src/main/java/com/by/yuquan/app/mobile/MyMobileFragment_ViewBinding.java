/*
 * Connects a MyMobileFragment to its inflated layout by looking up views by id, storing the tab
 * layout and view pager in the fragment and sending taps on the "mine" view to onViewClicked;
 * unbind undoes all of it.
 */
package com.by.yuquan.app.mobile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class MyMobileFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a second unbind call is detected.
   */
  private MyMobileFragment target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View tvMobileMineView;

  @UiThread
  public MyMobileFragment_ViewBinding(final MyMobileFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted field name goes into
    // that error message.
    target.tlTablayout = Utils.findRequiredViewAsType(source, R.id.tl_tablayout, "field 'tlTablayout'", TabLayout.class);
    target.vpViewpager = Utils.findRequiredViewAsType(source, R.id.vp_viewpager, "field 'vpViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_mobile_mine, "method 'onViewClicked'");
    tvMobileMineView = view;
    // The debouncing listener drops repeated taps that arrive too quickly before forwarding one to
    // the fragment.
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
    MyMobileFragment target = this.target;
    // A second unbind fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTablayout = null;
    target.vpViewpager = null;

    tvMobileMineView.setOnClickListener(null);
    tvMobileMineView = null;
  }
}
