/*
 * Connects the record activity's fields and click handlers to its views. The one-argument
 * constructor uses the window's decor view as the root, and the two-argument constructor looks up
 * each id inside it. The date row is wired to selectDate and the clear control to reSearchOnclick.
 * unbind clears the fields and detaches both listeners, and a second call to unbind throws.
 */
package com.by.yuquan.app.myselft.extract.jifenbao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

/**
 * 明细 积分记录
 */
public class MyIntegralRecordActivity_ViewBinding implements Unbinder {
  private MyIntegralRecordActivity target;

  /**
   * The two click-wired views are kept so that unbind can remove their listeners after the
   * activity's fields are nulled.
   */
  private View tvDateLayoutView;
  private View cleardataLayoutView;

  @UiThread
  public MyIntegralRecordActivity_ViewBinding(MyIntegralRecordActivity target) {
    // Using the decor view as the root means every id must exist somewhere in the activity's
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyIntegralRecordActivity_ViewBinding(final MyIntegralRecordActivity target, View source) {
    this.target = target;

    View view;
    target.right_text_layout = Utils.findRequiredViewAsType(source, R.id.right_text_layout, "field 'right_text_layout'", LinearLayout.class);
    target.right_text = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'right_text'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // tv_date_layout is both a field and a click source; its listener calls selectDate without
    // passing the view.
    view = Utils.findRequiredView(source, R.id.tv_date_layout, "field 'tv_date_layout' and method 'selectDate'");
    target.tv_date_layout = Utils.castView(view, R.id.tv_date_layout, "field 'tv_date_layout'", LinearLayout.class);
    tvDateLayoutView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectDate();
      }
    });
    target.profit_record_listview = Utils.findRequiredViewAsType(source, R.id.profit_record_listview, "field 'profit_record_listview'", RecyclerView.class);
    target.nomessage_layout = Utils.findRequiredViewAsType(source, R.id.nomessage_layout, "field 'nomessage_layout'", LinearLayout.class);
    target.nomessage_txt = Utils.findRequiredViewAsType(source, R.id.nomessage_txt, "field 'nomessage_txt'", TextView.class);
    target.nomessage_logo = Utils.findRequiredViewAsType(source, R.id.nomessage_logo, "field 'nomessage_logo'", ImageView.class);
    // cleardata_layout is looked up, cast to FrameLayout and wired to reSearchOnclick, which
    // receives the clicked view.
    view = Utils.findRequiredView(source, R.id.cleardata_layout, "field 'cleardata_layout' and method 'reSearchOnclick'");
    target.cleardata_layout = Utils.castView(view, R.id.cleardata_layout, "field 'cleardata_layout'", FrameLayout.class);
    cleardataLayoutView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reSearchOnclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyIntegralRecordActivity target = this.target;
    // target becomes null on the first unbind, so a repeat call fails here before any view is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.right_text_layout = null;
    target.right_text = null;
    target.tvDate = null;
    target.tv_date_layout = null;
    target.profit_record_listview = null;
    target.nomessage_layout = null;
    target.nomessage_txt = null;
    target.nomessage_logo = null;
    target.cleardata_layout = null;

    // Detaching the listeners removes the anonymous classes that hold the activity, so these views
    // no longer keep it reachable after unbind.
    tvDateLayoutView.setOnClickListener(null);
    tvDateLayoutView = null;
    cleardataLayoutView.setOnClickListener(null);
    cleardataLayoutView = null;
  }
}
