/*
 * Sets the fragment's three @BindView fields from the inflated layout and clears them again on
 * unbind. The constructor looks up each view by id and casts it to the field's type, failing when
 * a required view is missing.
 */
package com.by.yuquan.app.mobile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;
import com.youth.banner.Banner;

public class MyMobileCallFragment_ViewBinding implements Unbinder {
  private MyMobileCallFragment target;

  @UiThread
  public MyMobileCallFragment_ViewBinding(MyMobileCallFragment target, View source) {
    this.target = target;

    target.rvRecyclerview = Utils.findRequiredViewAsType(source, R.id.rv_recyclerview, "field 'rvRecyclerview'", RecyclerView.class);
    target.bBanner = Utils.findRequiredViewAsType(source, R.id.b_banner, "field 'bBanner'", Banner.class);
    target.dpvCallview = Utils.findRequiredViewAsType(source, R.id.dpv_callview, "field 'dpvCallview'", DialPadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMobileCallFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind reach the IllegalStateException above instead of
    // nulling the fields again.
    this.target = null;

    target.rvRecyclerview = null;
    target.bBanner = null;
    target.dpvCallview = null;
  }
}
