/*
 * Connects an EquityCenterFragment to its inflated layout. The constructor looks up each required
 * view by id in the source view and stores it in a fragment field. It also attaches debounced
 * click listeners: taps on the level button layout go to onViewClick, and taps on the go-to-top
 * button go to gotoViewTop. unbind reverses this once, clearing the fragment's fields and
 * detaching both listeners, so the fragment keeps no views after its layout is gone.
 */
package com.by.yuquan.app.myselft.equity.v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.RoundImageView;
import com.by.yuquan.app.base.tablayout.SlidingTabLayout;
import com.by.yuquan.base.view.SwipeRefreshLayoutHorizontal;

public class EquityCenterFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks bindings that were already
   * cleared.
   */
  private EquityCenterFragment target;

  /**
   * Held only so unbind can remove the click listener, whose anonymous class keeps a reference to
   * the fragment.
   */
  private View levelBtnLayoutView;

  private View gotoTopBtnView;

  /**
   * Each lookup throws if the id is absent from source or the view is not of the requested type,
   * so the layout must contain every one of these ids.
   */
  @UiThread
  public EquityCenterFragment_ViewBinding(final EquityCenterFragment target, View source) {
    this.target = target;

    View view;
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayoutHorizontal.class);
    // The field name does not follow the id here (titleBarLayout), so renaming either side means
    // updating this lookup.
    target.appbarlayout = Utils.findRequiredViewAsType(source, R.id.titleBarLayout, "field 'appbarlayout'", AppBarLayout.class);
    target.user_logo = Utils.findRequiredViewAsType(source, R.id.user_logo, "field 'user_logo'", RoundImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.iv_leve_img = Utils.findRequiredViewAsType(source, R.id.iv_leve_img, "field 'iv_leve_img'", ImageView.class);
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    target.uplevel_des = Utils.findRequiredViewAsType(source, R.id.uplevel_des, "field 'uplevel_des'", TextView.class);
    target.level_btn = Utils.findRequiredViewAsType(source, R.id.level_btn, "field 'level_btn'", TextView.class);
    // Looked up once as a plain View so the same reference can be cast into the field, kept for
    // unbind and given the click listener.
    view = Utils.findRequiredView(source, R.id.level_btn_layout, "field 'level_btn_layout' and method 'onViewClick'");
    target.level_btn_layout = Utils.castView(view, R.id.level_btn_layout, "field 'level_btn_layout'", LinearLayout.class);
    levelBtnLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, passed on unchanged.
        target.onViewClick(p0);
      }
    });
    // Bound as a SlidingTabLayout under the equity_goodlist_tablayout id, despite the field name.
    target.smartTabLayoutRecyclerView = Utils.findRequiredViewAsType(source, R.id.equity_goodlist_tablayout, "field 'smartTabLayoutRecyclerView'", SlidingTabLayout.class);
    target.goodlist_title_layout = Utils.findRequiredViewAsType(source, R.id.goodlist_title_layout, "field 'goodlist_title_layout'", LinearLayout.class);
    target.growup_layout = Utils.findRequiredViewAsType(source, R.id.growup_layout, "field 'growup_layout'", LinearLayout.class);
    target.user_growup_progressbar = Utils.findRequiredViewAsType(source, R.id.user_growup_progressbar, "field 'user_growup_progressbar'", ProgressBar.class);
    target.user_growup_value = Utils.findRequiredViewAsType(source, R.id.user_growup_value, "field 'user_growup_value'", TextView.class);
    // Same pattern as the level button: one lookup feeds the field, the stored reference and the
    // listener.
    view = Utils.findRequiredView(source, R.id.gotoTop_btn, "field 'floatingactionbutton' and method 'gotoViewTop'");
    target.floatingactionbutton = Utils.castView(view, R.id.gotoTop_btn, "field 'floatingactionbutton'", FloatingActionButton.class);
    gotoTopBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoViewTop(p0);
      }
    });
    target.equitycentertop_layout = Utils.findRequiredViewAsType(source, R.id.equitycentertop_layout, "field 'equitycentertop_layout'", RelativeLayout.class);
    // Another field whose name differs from its id (equity_coordinatorlayout).
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.equity_coordinatorlayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.equity_pager = Utils.findRequiredViewAsType(source, R.id.equity_pager, "field 'equity_pager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EquityCenterFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this binding no longer references the fragment.
    this.target = null;

    target.swiperefreshlayout = null;
    target.appbarlayout = null;
    target.user_logo = null;
    target.userName = null;
    target.iv_leve_img = null;
    target.tv_level = null;
    target.uplevel_des = null;
    target.level_btn = null;
    target.level_btn_layout = null;
    target.smartTabLayoutRecyclerView = null;
    target.goodlist_title_layout = null;
    target.growup_layout = null;
    target.user_growup_progressbar = null;
    target.user_growup_value = null;
    target.floatingactionbutton = null;
    target.equitycentertop_layout = null;
    target.coordinatorLayout = null;
    target.equity_pager = null;

    // Removing the listeners matters as well as nulling the fields: each listener captures the
    // fragment, so a view that outlives it would otherwise keep it reachable.
    levelBtnLayoutView.setOnClickListener(null);
    levelBtnLayoutView = null;
    gotoTopBtnView.setOnClickListener(null);
    gotoTopBtnView = null;
  }
}
