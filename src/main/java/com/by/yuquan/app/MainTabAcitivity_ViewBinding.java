/*
 * Connects MainTabAcitivity's fields to their views. The constructor looks up each field's view by
 * id under a root view, and unbind later sets every field back to null. The two calls work as a
 * pair: bind once when the activity's layout exists, then unbind once when it is torn down.
 */
package com.by.yuquan.app;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.by.yuquan.app.component.BottomTab_1;
import com.felipecsl.gifimageview.library.GifImageView;

/**
 * Binds MainTabAcitivity's splash overlay, bottom tabs and content views; no clicks.
 */
public class MainTabAcitivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between binding and unbind; unbind uses it to detect a second call.
   */
  private MainTabAcitivity target;

  @UiThread
  public MainTabAcitivity_ViewBinding(MainTabAcitivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainTabAcitivity_ViewBinding(MainTabAcitivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // its message names the field. Binding therefore fails on the first missing view, and no field
    // is left pointing at the wrong view type.
    target.rl_splash_ad_layout = Utils.findRequiredViewAsType(source, R.id.rl_splash_ad_layout, "field 'rl_splash_ad_layout'", RelativeLayout.class);
    target.custom_ads_layout = Utils.findRequiredViewAsType(source, R.id.custom_ads_layout, "field 'custom_ads_layout'", RelativeLayout.class);
    target.img_top_layout = Utils.findRequiredViewAsType(source, R.id.img_top_layout, "field 'img_top_layout'", LinearLayout.class);
    target.welcome_logo_img = Utils.findRequiredViewAsType(source, R.id.welcome_logo_img, "field 'welcome_logo_img'", ImageView.class);
    target.bottom_tab = Utils.findRequiredViewAsType(source, R.id.bottom_tab, "field 'bottom_tab'", BottomTab_1.class);
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", FrameLayout.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", GifImageView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.ll_jump = Utils.findRequiredViewAsType(source, R.id.ll_jump, "field 'll_jump'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainTabAcitivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binder no longer holds the activity.
    this.target = null;

    // Nulling the fields releases the views once the activity is gone; BaseActivity calls unbind
    // from onDestroy.
    target.rl_splash_ad_layout = null;
    target.custom_ads_layout = null;
    target.img_top_layout = null;
    target.welcome_logo_img = null;
    target.bottom_tab = null;
    target.content_layout = null;
    target.iv_bg = null;
    target.tv_time = null;
    target.ll_jump = null;
  }
}
