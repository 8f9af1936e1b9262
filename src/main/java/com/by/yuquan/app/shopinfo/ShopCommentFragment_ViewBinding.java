/*
 * Binds a ShopCommentFragment to its inflated view. It fills sixteen view fields and wires two
 * click targets to the fragment's gotoShop and lookcomment methods. There is no window-based
 * constructor; the fragment supplies its own root view, as in ButterKnife.bind(this, mView).
 * unbind() nulls every field and listener, and may run only once.
 */
package com.by.yuquan.app.shopinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.ninegrid.MyNineGridLayout;

public class ShopCommentFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; nulled by unbind() to mark the binding cleared.
   */
  private ShopCommentFragment target;

  /**
   * Held only so unbind() can remove the click listener; the fragment also keeps gotoShop as a
   * field, but lookcomment has none.
   */
  private View gotoShopView;

  private View lookcommentView;

  @UiThread
  public ShopCommentFragment_ViewBinding(final ShopCommentFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw IllegalStateException with the quoted description if the id is
    // missing or the view's type differs.
    target.shopcomment_layout_nine_grid = Utils.findRequiredViewAsType(source, R.id.shopcomment_layout_nine_grid, "field 'shopcomment_layout_nine_grid'", MyNineGridLayout.class);
    target.totalCount = Utils.findRequiredViewAsType(source, R.id.totalCount, "field 'totalCount'", TextView.class);
    target.user_logo = Utils.findRequiredViewAsType(source, R.id.user_logo, "field 'user_logo'", ImageView.class);
    target.time_goodinfo = Utils.findRequiredViewAsType(source, R.id.time_goodinfo, "field 'time_goodinfo'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.pinglun_content = Utils.findRequiredViewAsType(source, R.id.pinglun_content, "field 'pinglun_content'", TextView.class);
    // One lookup serves both the gotoShop field and its click handler, so the view is cast and
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.gotoShop, "field 'gotoShop' and method 'gotoShop'");
    target.gotoShop = Utils.castView(view, R.id.gotoShop, "field 'gotoShop'", TextView.class);
    gotoShopView = view;
    // This debounce is in addition to the fragment's own ClickUtils and 1000 ms checks inside
    // gotoShop().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoShop();
      }
    });
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shopName, "field 'shopName'", TextView.class);
    target.shopIcon = Utils.findRequiredViewAsType(source, R.id.shopIcon, "field 'shopIcon'", ImageView.class);
    target.score_1 = Utils.findRequiredViewAsType(source, R.id.score_1, "field 'score_1'", TextView.class);
    target.score_2 = Utils.findRequiredViewAsType(source, R.id.score_2, "field 'score_2'", TextView.class);
    target.score_3 = Utils.findRequiredViewAsType(source, R.id.score_3, "field 'score_3'", TextView.class);
    target.score_1_txt = Utils.findRequiredViewAsType(source, R.id.score_1_txt, "field 'score_1_txt'", TextView.class);
    target.score_2_txt = Utils.findRequiredViewAsType(source, R.id.score_2_txt, "field 'score_2_txt'", TextView.class);
    target.score_3_txt = Utils.findRequiredViewAsType(source, R.id.score_3_txt, "field 'score_3_txt'", TextView.class);
    target.shopcomment_from_logo = Utils.findRequiredViewAsType(source, R.id.shopcomment_from_logo, "field 'shopcomment_from_logo'", ImageView.class);
    // The lookcomment view is clickable but not stored on the fragment, so only this binding holds
    // it.
    view = Utils.findRequiredView(source, R.id.lookcomment, "method 'lookcomment'");
    lookcommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lookcomment();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCommentFragment target = this.target;
    // Calling unbind() twice throws; the fragment stores the Unbinder and should call it once when
    // its view is destroyed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopcomment_layout_nine_grid = null;
    target.totalCount = null;
    target.user_logo = null;
    target.time_goodinfo = null;
    target.userName = null;
    target.pinglun_content = null;
    target.gotoShop = null;
    target.shopName = null;
    target.shopIcon = null;
    target.score_1 = null;
    target.score_2 = null;
    target.score_3 = null;
    target.score_1_txt = null;
    target.score_2_txt = null;
    target.score_3_txt = null;
    target.shopcomment_from_logo = null;

    // Removing listeners keeps a click from reaching a fragment whose view fields are now null.
    gotoShopView.setOnClickListener(null);
    gotoShopView = null;
    lookcommentView.setOnClickListener(null);
    lookcommentView = null;
  }
}
