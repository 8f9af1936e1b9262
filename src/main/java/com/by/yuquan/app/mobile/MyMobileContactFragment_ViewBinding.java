/*
 * Connects a MyMobileContactFragment to the views in a given root by id, failing at once if a view
 * is missing or has the wrong type. It also routes taps on the refresh button to onViewClicked.
 * unbind undoes all of this; a second call throws, since target is then null.
 */
package com.by.yuquan.app.mobile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class MyMobileContactFragment_ViewBinding implements Unbinder {
  private MyMobileContactFragment target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View refreshView;

  @UiThread
  public MyMobileContactFragment_ViewBinding(final MyMobileContactFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not the stated class, and the quoted
    // text names the field in that error.
    target.filterEdit = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'filterEdit'", ClearEditText.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
    target.stickContainer = Utils.findRequiredViewAsType(source, R.id.stick_container, "field 'stickContainer'", LinearLayout.class);
    target.tv_no_friends = Utils.findRequiredViewAsType(source, R.id.title_tishi, "field 'tv_no_friends'", TextView.class);
    target.rvContactList = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'rvContactList'", RecyclerView.class);
    target.pinYinSlideView = Utils.findRequiredViewAsType(source, R.id.pinYinSlideView, "field 'pinYinSlideView'", PinYinSlideView.class);
    target.circleText = Utils.findRequiredViewAsType(source, R.id.circleText, "field 'circleText'", CircleTextView.class);
    target.ic_loading = Utils.findRequiredViewAsType(source, R.id.ic_loading, "field 'ic_loading'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_refrsh, "method 'onViewClicked'");
    refreshView = view;
    // ButterKnife's debouncing listener drops a repeated click that comes before the first one is
    // handled, so one tap refreshes once.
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
    MyMobileContactFragment target = this.target;
    // A null target marks bindings that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterEdit = null;
    target.header = null;
    target.stickContainer = null;
    target.tv_no_friends = null;
    target.rvContactList = null;
    target.pinYinSlideView = null;
    target.circleText = null;
    target.ic_loading = null;

    // The listener is removed before the reference is dropped, so the button no longer holds the
    // fragment.
    refreshView.setOnClickListener(null);
    refreshView = null;
  }
}
