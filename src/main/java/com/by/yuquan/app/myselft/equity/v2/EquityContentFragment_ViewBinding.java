/*
 * Binds an EquityContentFragment to its layout. The constructor finds the title, grid, root,
 * divider and more-link views by id, stores them in the fragment's fields, and sends debounced
 * taps on the more-link to onViewClickLister. unbind clears those fields and the listener once.
 */
package com.by.yuquan.app.myselft.equity.v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.NoSrollGridView;

public class EquityContentFragment_ViewBinding implements Unbinder {
  private EquityContentFragment target;

  /**
   * Kept only so unbind can detach the listener that captures the fragment.
   */
  private View lookMoreEquityLayoutView;

  @UiThread
  public EquityContentFragment_ViewBinding(final EquityContentFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, so the layout
    // must provide all five ids.
    target.equitycontent_title = Utils.findRequiredViewAsType(source, R.id.equitycontent_title, "field 'equitycontent_title'", TextView.class);
    target.equitycontent_gridview = Utils.findRequiredViewAsType(source, R.id.equitycontent_gridview, "field 'equitycontent_gridview'", NoSrollGridView.class);
    target.equitycontent_root_layout = Utils.findRequiredViewAsType(source, R.id.equitycontent_root_layout, "field 'equitycontent_root_layout'", LinearLayout.class);
    target.line_layout = Utils.findRequiredViewAsType(source, R.id.line_layout, "field 'line_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.look_more_equity_layout, "field 'look_more_equity_layout' and method 'onViewClickLister'");
    target.look_more_equity_layout = Utils.castView(view, R.id.look_more_equity_layout, "field 'look_more_equity_layout'", LinearLayout.class);
    lookMoreEquityLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickLister(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EquityContentFragment target = this.target;
    // Calling unbind twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.equitycontent_title = null;
    target.equitycontent_gridview = null;
    target.equitycontent_root_layout = null;
    target.line_layout = null;
    target.look_more_equity_layout = null;

    // Detached so the view no longer holds the fragment through the listener.
    lookMoreEquityLayoutView.setOnClickListener(null);
    lookMoreEquityLayoutView = null;
  }
}
