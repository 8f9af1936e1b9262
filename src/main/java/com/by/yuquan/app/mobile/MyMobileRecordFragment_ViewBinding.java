/*
 * Connects a MyMobileRecordFragment to its layout by assigning the placeholder view and the
 * recycler list to its fields; unbind clears both fields and forgets the fragment.
 */
package com.by.yuquan.app.mobile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class MyMobileRecordFragment_ViewBinding implements Unbinder {
  private MyMobileRecordFragment target;

  @UiThread
  public MyMobileRecordFragment_ViewBinding(MyMobileRecordFragment target, View source) {
    this.target = target;

    // Throws if either id is missing or has the wrong type, naming the field in the error.
    target.icLoading = Utils.findRequiredViewAsType(source, R.id.ic_loading, "field 'icLoading'", LinearLayout.class);
    target.rvWangyi = Utils.findRequiredViewAsType(source, R.id.rv_wangyi, "field 'rvWangyi'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMobileRecordFragment target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icLoading = null;
    target.rvWangyi = null;
  }
}
