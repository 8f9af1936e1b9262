/*
 * Binds the points fragment's views from a root view into the fragment's fields and routes four
 * clickable views to the fragment's single onViewClicked handler. The constructor looks up each
 * view by id; a missing view or a view of the wrong type stops binding with an exception that
 * names the field. The four clickable views are also kept in this object's fields so that unbind
 * can later detach their listeners. unbind clears every bound field and listener, and it may run
 * only once per binding.
 */
package com.by.yuquan.app.myselft.extract.jifenbao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.RoundImageView;

/**
 * 积分宝
 */
public class MyIntegralFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; it is set to null in unbind, so a second unbind call can
   * be detected.
   */
  private MyIntegralFragment target;

  /**
   * The four click-wired views are kept here because unbind needs them to remove listeners after
   * the fragment's fields are cleared.
   */
  private View tvTopRuleView;
  private View rlSignLayoutView;
  private View tvClockView;
  private View tvTopExchangeView;

  @UiThread
  public MyIntegralFragment_ViewBinding(final MyIntegralFragment target, View source) {
    this.target = target;

    View view;
    target.tvTopPrice = Utils.findRequiredViewAsType(source, R.id.tv_top_price, "field 'tvTopPrice'", TextView.class);
    // findRequiredView throws when the id is absent, and the quoted text is the description used
    // in that error; castView then checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_top_rule, "field 'tvTopRule' and method 'onViewClicked'");
    target.tvTopRule = Utils.castView(view, R.id.tv_top_rule, "field 'tvTopRule'", TextView.class);
    tvTopRuleView = view;
    // A debouncing listener drops rapid repeat clicks, and each click forwards the clicked view so
    // onViewClicked can tell the four sources apart by id.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopDes = Utils.findRequiredViewAsType(source, R.id.tv_top_des, "field 'tvTopDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sign_layout, "field 'rlSignLayout' and method 'onViewClicked'");
    target.rlSignLayout = Utils.castView(view, R.id.rl_sign_layout, "field 'rlSignLayout'", RelativeLayout.class);
    rlSignLayoutView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The following views are bound only as fields and have no click handling.
    target.rivSignImg = Utils.findRequiredViewAsType(source, R.id.riv_sign_img, "field 'rivSignImg'", RoundImageView.class);
    target.tvSignTitle = Utils.findRequiredViewAsType(source, R.id.tv_sign_title, "field 'tvSignTitle'", TextView.class);
    target.tvSignPrice = Utils.findRequiredViewAsType(source, R.id.tv_sign_price, "field 'tvSignPrice'", TextView.class);
    target.ivSignStateImg = Utils.findRequiredViewAsType(source, R.id.iv_sign_state_img, "field 'ivSignStateImg'", ImageView.class);
    target.tvSignState = Utils.findRequiredViewAsType(source, R.id.tv_sign_state, "field 'tvSignState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_clock, "field 'tvClock' and method 'onViewClicked'");
    target.tvClock = Utils.castView(view, R.id.tv_clock, "field 'tvClock'", TextView.class);
    tvClockView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSignDes = Utils.findRequiredViewAsType(source, R.id.tv_sign_des, "field 'tvSignDes'", TextView.class);
    target.rvRecyclerview1 = Utils.findRequiredViewAsType(source, R.id.rv_recyclerview1, "field 'rvRecyclerview1'", RecyclerView.class);
    target.rvRecyclerview2 = Utils.findRequiredViewAsType(source, R.id.rv_recyclerview2, "field 'rvRecyclerview2'", RecyclerView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
    target.rightTextLayout = Utils.findRequiredViewAsType(source, R.id.right_text_layout, "field 'rightTextLayout'", LinearLayout.class);
    // tv_top_exchange is wired only for clicks and has no matching field on the fragment, so it is
    // reachable only through tvTopExchangeView.
    view = Utils.findRequiredView(source, R.id.tv_top_exchange, "method 'onViewClicked'");
    tvTopExchangeView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyIntegralFragment target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing, because target was
    // set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopPrice = null;
    target.tvTopRule = null;
    target.tvTopDes = null;
    target.rlSignLayout = null;
    target.rivSignImg = null;
    target.tvSignTitle = null;
    target.tvSignPrice = null;
    target.ivSignStateImg = null;
    target.tvSignState = null;
    target.tvClock = null;
    target.tvSignDes = null;
    target.rvRecyclerview1 = null;
    target.rvRecyclerview2 = null;
    target.rightText = null;
    target.rightTextLayout = null;

    // Removing the listeners drops the anonymous classes that hold the fragment, so the views no
    // longer keep it reachable after unbind.
    tvTopRuleView.setOnClickListener(null);
    tvTopRuleView = null;
    rlSignLayoutView.setOnClickListener(null);
    rlSignLayoutView = null;
    tvClockView.setOnClickListener(null);
    tvClockView = null;
    tvTopExchangeView.setOnClickListener(null);
    tvTopExchangeView = null;
  }
}
