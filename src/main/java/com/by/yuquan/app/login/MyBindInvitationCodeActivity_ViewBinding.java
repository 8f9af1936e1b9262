/*
 * Connects MyBindInvitationCodeActivity to its layout. The constructor looks up each required view
 * by id, casts it and stores it in the activity's fields, and sends clicks on the scan icon and
 * the rl_next row to the activity's onViewClicked. It keeps its own references to those two
 * clickable views so that unbind can detach their listeners after clearing the activity's fields.
 * unbind may succeed only once per binding; a second call throws.
 */
package com.by.yuquan.app.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.RoundImageView;

public class MyBindInvitationCodeActivity_ViewBinding implements Unbinder {
  private MyBindInvitationCodeActivity target;

  private View ivScanView;

  private View rlNextView;

  @UiThread
  public MyBindInvitationCodeActivity_ViewBinding(MyBindInvitationCodeActivity target) {
    // Uses the activity window's decor view as the search root, so every id must exist somewhere
    // in the content set on that window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBindInvitationCodeActivity_ViewBinding(final MyBindInvitationCodeActivity target,
      View source) {
    this.target = target;

    View view;
    target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
    target.rightTextLayout = Utils.findRequiredViewAsType(source, R.id.right_text_layout, "field 'rightTextLayout'", LinearLayout.class);
    target.etInvitationCode = Utils.findRequiredViewAsType(source, R.id.et_invitation_code, "field 'etInvitationCode'", EditText.class);
    // findRequiredView throws, naming the field and method, if the id is absent. The same view
    // object is then cast, remembered for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    ivScanView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llUserInfo = Utils.findRequiredViewAsType(source, R.id.ll_user_info, "field 'llUserInfo'", LinearLayout.class);
    target.rivImg = Utils.findRequiredViewAsType(source, R.id.riv_img, "field 'rivImg'", RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_next, "field 'rlNext' and method 'onViewClicked'");
    target.rlNext = Utils.castView(view, R.id.rl_next, "field 'rlNext'", RelativeLayout.class);
    rlNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlWrong = Utils.findRequiredViewAsType(source, R.id.rl_wrong, "field 'rlWrong'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBindInvitationCodeActivity target = this.target;
    // Clearing target first makes a second unbind fail fast here rather than reaching views that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightText = null;
    target.rightTextLayout = null;
    target.etInvitationCode = null;
    target.ivScan = null;
    target.llUserInfo = null;
    target.rivImg = null;
    target.tvName = null;
    target.tvDes = null;
    target.rlNext = null;
    target.rlWrong = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity.
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    rlNextView.setOnClickListener(null);
    rlNextView = null;
  }
}
