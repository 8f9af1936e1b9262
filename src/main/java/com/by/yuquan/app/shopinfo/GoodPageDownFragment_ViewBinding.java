/*
 * Binds the views of a layout into fields of a GoodPageDownFragment and routes clicks on three of
 * them to its gohome(), _colletion_layout() and shareOnClick() methods. Each clickable view is
 * kept in its own field so unbind() can detach its listener after the fragment's fields are
 * nulled. Any missing or wrongly typed view makes the constructor throw, and unbind() may run only
 * once.
 */
package com.by.yuquan.app.shopinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class GoodPageDownFragment_ViewBinding implements Unbinder {
  private GoodPageDownFragment target;

  /**
   * Held views: one for each of the three click handlers; each is set in the constructor and
   * cleared, with its listener removed, in unbind().
   */
  private View homeLayoutView;

  private View colletionLayoutView;

  private View shareLayoutView;

  /**
   * Must run on the UI thread; every lookup is made under source and throws IllegalStateException
   * if the ID is absent or the view is not the expected type.
   */
  @UiThread
  public GoodPageDownFragment_ViewBinding(final GoodPageDownFragment target, View source) {
    this.target = target;

    View view;
    target.shops_down_layout = Utils.findRequiredViewAsType(source, R.id.shops_down_layout, "field 'shops_down_layout'", LinearLayout.class);
    // Clicks on home_layout call gohome(); the debouncing listener drops repeats until the main
    // thread re-enables clicks.
    view = Utils.findRequiredView(source, R.id.home_layout, "field 'home_layout' and method 'gohome'");
    target.home_layout = Utils.castView(view, R.id.home_layout, "field 'home_layout'", LinearLayout.class);
    homeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gohome();
      }
    });
    // The field, the resource ID and the handler method all share the name _colletion_layout; the
    // view itself is kept in colletionLayoutView.
    view = Utils.findRequiredView(source, R.id._colletion_layout, "field '_colletion_layout' and method '_colletion_layout'");
    target._colletion_layout = Utils.castView(view, R.id._colletion_layout, "field '_colletion_layout'", LinearLayout.class);
    colletionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target._colletion_layout();
      }
    });
    target._colletion_txt = Utils.findRequiredViewAsType(source, R.id._colletion_txt, "field '_colletion_txt'", TextView.class);
    target._colletion_img = Utils.findRequiredViewAsType(source, R.id._colletion_img, "field '_colletion_img'", ImageView.class);
    // Clicks here call shareOnClick(); purchase_btn below is bound as a field only, with no
    // listener attached.
    view = Utils.findRequiredView(source, R.id.share_layout, "field 'share_layout' and method 'shareOnClick'");
    target.share_layout = Utils.castView(view, R.id.share_layout, "field 'share_layout'", LinearLayout.class);
    shareLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareOnClick();
      }
    });
    target.share_zhuan_new = Utils.findRequiredViewAsType(source, R.id.share_zhuan_new, "field 'share_zhuan_new'", TextView.class);
    target.share_zhuan = Utils.findRequiredViewAsType(source, R.id.share_zhuan, "field 'share_zhuan'", TextView.class);
    target.purchase_btn = Utils.findRequiredViewAsType(source, R.id.purchase_btn, "field 'purchase_btn'", LinearLayout.class);
    target.momeny_txt_1_yang = Utils.findRequiredViewAsType(source, R.id.momeny_txt_1_yang, "field 'momeny_txt_1_yang'", TextView.class);
    target.momeny_txt_1 = Utils.findRequiredViewAsType(source, R.id.momeny_txt_1, "field 'momeny_txt_1'", TextView.class);
    target.momeny_jia = Utils.findRequiredViewAsType(source, R.id.momeny_jia, "field 'momeny_jia'", TextView.class);
    target.momeny_txt_2_yang = Utils.findRequiredViewAsType(source, R.id.momeny_txt_2_yang, "field 'momeny_txt_2_yang'", TextView.class);
    target.momeny_txt_2 = Utils.findRequiredViewAsType(source, R.id.momeny_txt_2, "field 'momeny_txt_2'", TextView.class);
    target.zigou_zhuan = Utils.findRequiredViewAsType(source, R.id.zigou_zhuan, "field 'zigou_zhuan'", TextView.class);
    target.new_share_zhuan_layout = Utils.findRequiredViewAsType(source, R.id.new_share_zhuan_layout, "field 'new_share_zhuan_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodPageDownFragment target = this.target;
    // A second call fails here because the first one set this.target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned, so adding a binding above needs a matching line
    // here.
    target.shops_down_layout = null;
    target.home_layout = null;
    target._colletion_layout = null;
    target._colletion_txt = null;
    target._colletion_img = null;
    target.share_layout = null;
    target.share_zhuan_new = null;
    target.share_zhuan = null;
    target.purchase_btn = null;
    target.momeny_txt_1_yang = null;
    target.momeny_txt_1 = null;
    target.momeny_jia = null;
    target.momeny_txt_2_yang = null;
    target.momeny_txt_2 = null;
    target.zigou_zhuan = null;
    target.new_share_zhuan_layout = null;

    // Uses the held references because the target's matching fields are already null; this stops
    // the views from calling a fragment that has been unbound.
    homeLayoutView.setOnClickListener(null);
    homeLayoutView = null;
    colletionLayoutView.setOnClickListener(null);
    colletionLayoutView = null;
    shareLayoutView.setOnClickListener(null);
    shareLayoutView = null;
  }
}
