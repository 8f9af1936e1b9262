/*
 * Wires the withdrawal fragment's views to its fields and forwards clicks on six views to the
 * fragment's handler methods, using ButterKnife's lookup helpers on the given root view. The
 * constructor finds each required view by id and casts it to the field's widget type. Where a
 * click handler exists, it keeps the view in a field of its own so unbind can detach the listener
 * later. unbind must run at most once: it drops the fragment reference first, nulls every bound
 * field on the fragment and then clears the listeners it installed.
 */
package com.by.yuquan.app.myselft.extract.jifenbao.tixian;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class ExtractCash_tx_Fragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared, which is how a second
   * unbind call is detected.
   */
  private ExtractCash_tx_Fragment target;

  /**
   * Views that received click listeners are kept here because show_guize_layout and tiquAll_layout
   * have no field on the fragment, yet unbind still has to reach them to remove their listeners.
   */
  private View rightTextLayoutView;
  private View gobingWxView;
  private View gobingZfbView;
  private View submitView;
  private View showGuizeLayoutView;
  private View tiquAllLayoutView;

  @UiThread
  public ExtractCash_tx_Fragment_ViewBinding(final ExtractCash_tx_Fragment target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error raised when the id is missing from the layout,
    // and it names both the field and the method that needed the view.
    view = Utils.findRequiredView(source, R.id.right_text_layout, "field 'right_text_layout' and method 'right_text_layout'");
    target.right_text_layout = Utils.castView(view, R.id.right_text_layout, "field 'right_text_layout'", LinearLayout.class);
    rightTextLayoutView = view;
    // Debounced listener: taps that arrive before the main thread re-enables it are dropped, so a
    // burst of taps calls right_text_layout once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.right_text_layout();
      }
    });
    target.right_text = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'right_text'", TextView.class);
    target.ketixian = Utils.findRequiredViewAsType(source, R.id.ketixian, "field 'ketixian'", TextView.class);
    target.tixian_guize = Utils.findRequiredViewAsType(source, R.id.tixian_guize, "field 'tixian_guize'", TextView.class);
    target.cash_number = Utils.findRequiredViewAsType(source, R.id.cash_number, "field 'cash_number'", EditText.class);
    target.zhifubao_num_txt = Utils.findRequiredViewAsType(source, R.id.zhifubao_num_txt, "field 'zhifubao_num_txt'", TextView.class);
    target.zhifubao_layout = Utils.findRequiredViewAsType(source, R.id.zhifubao_layout, "field 'zhifubao_layout'", RelativeLayout.class);
    target.weixin_layout = Utils.findRequiredViewAsType(source, R.id.weixin_layout, "field 'weixin_layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.gobing_wx, "field 'gobing_wx' and method 'gobing_wxClick'");
    target.gobing_wx = Utils.castView(view, R.id.gobing_wx, "field 'gobing_wx'", TextView.class);
    gobingWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gobing_wxClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.gobing_zfb, "field 'gobing_zfb' and method 'gobing_zfbClick'");
    target.gobing_zfb = Utils.castView(view, R.id.gobing_zfb, "field 'gobing_zfb'", TextView.class);
    gobingZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gobing_zfbClick();
      }
    });
    target.check_zfb = Utils.findRequiredViewAsType(source, R.id.check_zfb, "field 'check_zfb'", CheckBox.class);
    target.check_wx = Utils.findRequiredViewAsType(source, R.id.check_wx, "field 'check_wx'", CheckBox.class);
    target.weixin_num_txt = Utils.findRequiredViewAsType(source, R.id.weixin_num_txt, "field 'weixin_num_txt'", TextView.class);
    target.tixian_name = Utils.findRequiredViewAsType(source, R.id.tixian_name, "field 'tixian_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'tixian'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tixian();
      }
    });
    // Only a method is bound here: the layout is found and given a listener but never assigned to
    // the fragment.
    view = Utils.findRequiredView(source, R.id.show_guize_layout, "method 'showGuizeClick'");
    showGuizeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showGuizeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tiquAll_layout, "method 'tiquAll_layout'");
    tiquAllLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tiquAll_layout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtractCash_tx_Fragment target = this.target;
    // Clearing the field right after this check makes any later call fail here instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment no longer holds references to the views of the
    // hierarchy it was bound to.
    target.right_text_layout = null;
    target.right_text = null;
    target.ketixian = null;
    target.tixian_guize = null;
    target.cash_number = null;
    target.zhifubao_num_txt = null;
    target.zhifubao_layout = null;
    target.weixin_layout = null;
    target.gobing_wx = null;
    target.gobing_zfb = null;
    target.check_zfb = null;
    target.check_wx = null;
    target.weixin_num_txt = null;
    target.tixian_name = null;
    target.submit = null;

    // Each anonymous listener captures the fragment, so listeners are detached before the stored
    // views are dropped; otherwise the views would keep the fragment reachable.
    rightTextLayoutView.setOnClickListener(null);
    rightTextLayoutView = null;
    gobingWxView.setOnClickListener(null);
    gobingWxView = null;
    gobingZfbView.setOnClickListener(null);
    gobingZfbView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    showGuizeLayoutView.setOnClickListener(null);
    showGuizeLayoutView = null;
    tiquAllLayoutView.setOnClickListener(null);
    tiquAllLayoutView = null;
  }
}
