/*
 * Connects a ShareActivityV3_2 instance to its inflated layout. The constructor looks up each
 * required view by id, stores typed references in the activity's fields, and attaches listeners
 * that forward clicks and check changes to the activity's handler methods. Views that carry only
 * listeners are also kept in this binder's own fields, because unbind later needs them to detach
 * those listeners. The expected order is to construct once after the layout is in place, then call
 * unbind once when the views are no longer used; a second unbind throws.
 */
package com.by.yuquan.app.shopinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

/**
 * Implements Unbinder so callers can hold it by that interface and release the bindings without
 * knowing the activity type.
 */
public class ShareActivityV3_2_ViewBinding implements Unbinder {
  /**
   * The bound activity. It stays non-null from construction until the first unbind, and unbind
   * uses a null value here to detect a repeated call.
   */
  private ShareActivityV3_2 target;

  /**
   * Each view below gets a listener from the constructor. The references are kept so unbind can
   * remove those listeners, since the activity has no field for most of these views.
   */
  private View copeTklView;
  private View showShouyiBoxView;
  private View showPathBoxView;
  private View showTklBoxView;
  private View showTjwaBoxView;
  private View bcLayoutView;
  private View pyqLayoutView;
  private View weinxinLayoutView;
  private View qqLayoutView;
  private View qqkongjianLayoutView;
  private View downCopyWenanLayoutView;
  private View autoSendPaiduiLayoutView;
  private View autoSendChaduiLayoutView;
  private View autoSendPyqLayoutView;
  private View copyWenanButtonView;

  @UiThread
  public ShareActivityV3_2_ViewBinding(ShareActivityV3_2 target) {
    // Binds against the window's decor view, so the activity's content layout must already be set;
    // any id not found under it makes the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs all lookups on the UI thread. The first missing or wrongly typed view stops binding with
   * an exception, which leaves fields assigned before it in place and the rest unset.
   */
  @UiThread
  public ShareActivityV3_2_ViewBinding(final ShareActivityV3_2 target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call both finds the id and casts the view to the given class.
    // The quoted text names the field, so the exception message points at it when the layout lacks
    // the id or the view has another type.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tv_before_price = Utils.findRequiredViewAsType(source, R.id.tv_before_price, "field 'tv_before_price'", TextView.class);
    target.tv_after_price = Utils.findRequiredViewAsType(source, R.id.tv_after_price, "field 'tv_after_price'", TextView.class);
    target.tishi = Utils.findRequiredViewAsType(source, R.id.tishi, "field 'tishi'", TextView.class);
    target.coupon_money_txt = Utils.findRequiredViewAsType(source, R.id.coupon_money_txt, "field 'coupon_money_txt'", TextView.class);
    target.top_coupon_money_layout = Utils.findRequiredViewAsType(source, R.id.top_coupon_money_layout, "field 'top_coupon_money_layout'", RelativeLayout.class);
    target.zaisheng_left_txt = Utils.findRequiredViewAsType(source, R.id.zaisheng_left_txt, "field 'zaisheng_left_txt'", TextView.class);
    target.zaisheng_txt = Utils.findRequiredViewAsType(source, R.id.zaisheng_txt, "field 'zaisheng_txt'", TextView.class);
    // One lookup serves both the field and the click handler, so the description names both.
    // castView then checks that the same view is a Button before it goes into the field.
    view = Utils.findRequiredView(source, R.id.cope_tkl, "field 'cope_tkl' and method 'cope_tkl'");
    target.cope_tkl = Utils.castView(view, R.id.cope_tkl, "field 'cope_tkl'", Button.class);
    copeTklView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still waiting for its re-enable post on the main thread. That gate is shared by all such
    // listeners, so two quick taps on different buttons here run only the first handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.cope_tkl();
      }
    });
    target.downloadpath_left_txt = Utils.findRequiredViewAsType(source, R.id.downloadpath_left_txt, "field 'downloadpath_left_txt'", TextView.class);
    target.downloadpath_txt = Utils.findRequiredViewAsType(source, R.id.downloadpath_txt, "field 'downloadpath_txt'", TextView.class);
    target.show_path_box_layout = Utils.findRequiredViewAsType(source, R.id.show_path_box_layout, "field 'show_path_box_layout'", LinearLayout.class);
    target.lingquan_txt = Utils.findRequiredViewAsType(source, R.id.lingquan_txt, "field 'lingquan_txt'", TextView.class);
    target.tuijian_txt = Utils.findRequiredViewAsType(source, R.id.tuijian_txt, "field 'tuijian_txt'", TextView.class);
    target.zaisheng_layout = Utils.findRequiredViewAsType(source, R.id.zaisheng_layout, "field 'zaisheng_layout'", LinearLayout.class);
    target.downloadpath_layout = Utils.findRequiredViewAsType(source, R.id.downloadpath_layout, "field 'downloadpath_layout'", LinearLayout.class);
    target.tishi_layout = Utils.findRequiredViewAsType(source, R.id.tishi_layout, "field 'tishi_layout'", LinearLayout.class);
    target.tuijian_layout = Utils.findRequiredViewAsType(source, R.id.tuijian_layout, "field 'tuijian_layout'", LinearLayout.class);
    target.quanxuan_layout = Utils.findRequiredViewAsType(source, R.id.quanxuan_layout, "field 'quanxuan_layout'", LinearLayout.class);
    target.quanxuan_box = Utils.findRequiredViewAsType(source, R.id.quanxuan_box, "field 'quanxuan_box'", CheckBox.class);
    target.scrollview_layout = Utils.findRequiredViewAsType(source, R.id.scrollview_layout, "field 'scrollview_layout'", ScrollView.class);
    target.tkl_checkbox_layout = Utils.findRequiredViewAsType(source, R.id.tkl_checkbox_layout, "field 'tkl_checkbox_layout'", LinearLayout.class);
    target.show_tjwa_box_layout = Utils.findRequiredViewAsType(source, R.id.show_tjwa_box_layout, "field 'show_tjwa_box_layout'", LinearLayout.class);
    target.selectImg_txt = Utils.findRequiredViewAsType(source, R.id.selectImg_txt, "field 'selectImg_txt'", TextView.class);
    target.share_layout = Utils.findRequiredViewAsType(source, R.id.share_layout, "field 'share_layout'", LinearLayout.class);
    target.qq_kongjian_img = Utils.findRequiredViewAsType(source, R.id.qq_kongjian_img, "field 'qq_kongjian_img'", ImageView.class);
    target.qq_kongjian_txt = Utils.findRequiredViewAsType(source, R.id.qq_kongjian_txt, "field 'qq_kongjian_txt'", TextView.class);
    target.fadan_layout = Utils.findRequiredViewAsType(source, R.id.fadan_layout, "field 'fadan_layout'", LinearLayout.class);
    // The four check boxes get no field on the activity. The view is cast to CompoundButton
    // without a type check, so a layout that uses another view class for these ids fails here with
    // ClassCastException.
    view = Utils.findRequiredView(source, R.id.show_shouyi_box, "method 'onCheckBoxCheckedChanged'");
    showShouyiBoxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        // All four boxes call the same handler and pass the button, so the handler can tell which
        // box changed. The listener also fires when code calls setChecked with a new value, not
        // only on taps.
        target.onCheckBoxCheckedChanged(button, checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.show_path_box, "method 'onCheckBoxCheckedChanged'");
    showPathBoxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onCheckBoxCheckedChanged(button, checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.show_tkl_box, "method 'onCheckBoxCheckedChanged'");
    showTklBoxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onCheckBoxCheckedChanged(button, checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.show_tjwa_box, "method 'onCheckBoxCheckedChanged'");
    showTjwaBoxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onCheckBoxCheckedChanged(button, checked);
      }
    });
    // Nine layouts, from bc_layout through auto_send_pyq_layout, route to shareLayoutClick. The
    // clicked view passed in is the only thing that tells these calls apart.
    view = Utils.findRequiredView(source, R.id.bc_layout, "method 'shareLayoutClick'");
    bcLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.shareLayoutClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.pyq_layout, "method 'shareLayoutClick'");
    pyqLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.shareLayoutClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.weinxin_layout, "method 'shareLayoutClick'");
    weinxinLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.shareLayoutClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_layout, "method 'shareLayoutClick'");
    qqLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.shareLayoutClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.qqkongjian_layout, "method 'shareLayoutClick'");
    qqkongjianLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.shareLayoutClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.down_copy_wenan_layout, "method 'shareLayoutClick'");
    downCopyWenanLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.shareLayoutClick(clicked);
      }
    });
    // The three auto-send layouts use the same debounced click path and the same handler as the
    // share layouts above.
    view = Utils.findRequiredView(source, R.id.auto_send_paidui_layout, "method 'shareLayoutClick'");
    autoSendPaiduiLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.shareLayoutClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.auto_send_chadui_layout, "method 'shareLayoutClick'");
    autoSendChaduiLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.shareLayoutClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.auto_send_pyq_layout, "method 'shareLayoutClick'");
    autoSendPyqLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.shareLayoutClick(clicked);
      }
    });
    // Only this view routes to onFuzhiClick, and that handler is called without the clicked view.
    view = Utils.findRequiredView(source, R.id.copy_wenan_button, "method 'onFuzhiClick'");
    copyWenanButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onFuzhiClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local and clearing the field before anything else makes any later
    // unbind throw IllegalStateException instead of running twice. @CallSuper requires overriding
    // subclasses to call this version.
    ShareActivityV3_2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the view tree. Activity code that
    // reads these fields after unbind sees null.
    target.listView = null;
    target.title = null;
    target.tv_before_price = null;
    target.tv_after_price = null;
    target.tishi = null;
    target.coupon_money_txt = null;
    target.top_coupon_money_layout = null;
    target.zaisheng_left_txt = null;
    target.zaisheng_txt = null;
    target.cope_tkl = null;
    target.downloadpath_left_txt = null;
    target.downloadpath_txt = null;
    target.show_path_box_layout = null;
    target.lingquan_txt = null;
    target.tuijian_txt = null;
    target.zaisheng_layout = null;
    target.downloadpath_layout = null;
    target.tishi_layout = null;
    target.tuijian_layout = null;
    target.quanxuan_layout = null;
    target.quanxuan_box = null;
    target.scrollview_layout = null;
    target.tkl_checkbox_layout = null;
    target.show_tjwa_box_layout = null;
    target.selectImg_txt = null;
    target.share_layout = null;
    target.qq_kongjian_img = null;
    target.qq_kongjian_txt = null;
    target.fadan_layout = null;

    // Each stored view has its listener set to null before the reference is dropped, because the
    // anonymous listeners capture the final target and would keep the activity reachable from the
    // views. The check boxes need the same CompoundButton cast as at bind time, since their field
    // type is View and setOnCheckedChangeListener exists only on CompoundButton.
    copeTklView.setOnClickListener(null);
    copeTklView = null;
    ((CompoundButton) showShouyiBoxView).setOnCheckedChangeListener(null);
    showShouyiBoxView = null;
    ((CompoundButton) showPathBoxView).setOnCheckedChangeListener(null);
    showPathBoxView = null;
    ((CompoundButton) showTklBoxView).setOnCheckedChangeListener(null);
    showTklBoxView = null;
    ((CompoundButton) showTjwaBoxView).setOnCheckedChangeListener(null);
    showTjwaBoxView = null;
    bcLayoutView.setOnClickListener(null);
    bcLayoutView = null;
    pyqLayoutView.setOnClickListener(null);
    pyqLayoutView = null;
    weinxinLayoutView.setOnClickListener(null);
    weinxinLayoutView = null;
    qqLayoutView.setOnClickListener(null);
    qqLayoutView = null;
    qqkongjianLayoutView.setOnClickListener(null);
    qqkongjianLayoutView = null;
    downCopyWenanLayoutView.setOnClickListener(null);
    downCopyWenanLayoutView = null;
    autoSendPaiduiLayoutView.setOnClickListener(null);
    autoSendPaiduiLayoutView = null;
    autoSendChaduiLayoutView.setOnClickListener(null);
    autoSendChaduiLayoutView = null;
    autoSendPyqLayoutView.setOnClickListener(null);
    autoSendPyqLayoutView = null;
    // This is the last listener removal; after it the binder holds neither the activity nor any
    // view.
    copyWenanButtonView.setOnClickListener(null);
    copyWenanButtonView = null;
  }
}
