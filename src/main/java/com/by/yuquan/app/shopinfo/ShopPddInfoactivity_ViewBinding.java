/*
 * Connects ShopPddInfoactivity to the views in its layout using the ButterKnife library, and later
 * disconnects them. The constructor looks up each view by resource ID under a root view, stores it
 * in a field of the activity, and sets a click listener on twelve of those views. Each listener
 * calls a method on the activity. unbind() reverses this: it sets the activity's view fields to
 * null and removes the listeners. The binding must be built after the activity's content view
 * exists, and unbind() can be called only once per instance.
 */
package com.by.yuquan.app.shopinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.banner.Banner;

/**
 * The binding holds the activity only through the target field, and it holds the clickable views
 * through the fields below. Nothing else is shared, so building a new binding for the same
 * activity overwrites every field this one set.
 */
public class ShopPddInfoactivity_ViewBinding implements Unbinder {
  /**
   * This field is non-null from the end of the constructor until unbind(). unbind() uses a null
   * here to detect that the bindings were already cleared.
   */
  private ShopPddInfoactivity target;

  /**
   * Each of these fields keeps a view that got a click listener, so unbind() can detach it.
   */
  private View onGetYhqLayoutView;

  private View shegnjiyunyingshangView;

  private View copyBuView;

  private View shareLayoutView;

  private View gotoShopView;

  /**
   * This view and the next two all call the same handler, onTopShareBtnClick. They are kept in
   * separate fields only so that unbind() can detach each listener.
   */
  private View autoSendPaiduiIvView;

  private View autoSendChaduiIvView;

  private View autoSendPyqIvView;

  private View gotoShopGoodsListView;

  private View colletionLayoutView;

  private View homeLayoutView;

  private View backLayoutView;

  /**
   * Passes the window's decor view as the root, so lookups search the whole activity window. This
   * only works once setContentView has run; before that the IDs cannot be found and the first
   * lookup throws.
   */
  @UiThread
  public ShopPddInfoactivity_ViewBinding(ShopPddInfoactivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The root can be any view that contains the layout. Lookups run in the order written, and a
   * missing ID throws at that point. The activity is then left with only the fields before it set,
   * and no listeners after it are attached.
   */
  @UiThread
  public ShopPddInfoactivity_ViewBinding(final ShopPddInfoactivity target, View source) {
    this.target = target;

    // This one local is reused for each clickable view. Each value is copied into its own
    // field right after the lookup, so reusing it does not lose the earlier views.
    View view;
    // findRequiredViewAsType looks up the ID and casts the result to the given class. It throws
    // IllegalStateException if the view is missing or has another type, and the quoted text names
    // the field in that error. For example, if the layout declared good_from_logo as a TextView,
    // the cast to ImageView would fail here, and the message would cite field 'good_from_logo'.
    target.good_from_logo = Utils.findRequiredViewAsType(source, R.id.good_from_logo, "field 'good_from_logo'", ImageView.class);
    target.shopcomment_from_logo = Utils.findRequiredViewAsType(source, R.id.shopcomment_from_logo, "field 'shopcomment_from_logo'", ImageView.class);
    target.shopinfo_tablayout = Utils.findRequiredViewAsType(source, R.id.shopinfo_tablayout, "field 'shopinfo_tablayout'", TabLayout.class);
    target.shopinfo_banner = Utils.findRequiredViewAsType(source, R.id.shopinfo_banner, "field 'shopinfo_banner'", Banner.class);
    target.layout_shopping_detail_share = Utils.findRequiredViewAsType(source, R.id.layout_shopping_detail_share, "field 'layout_shopping_detail_share'", LinearLayout.class);
    target.back_icon = Utils.findRequiredViewAsType(source, R.id.back_icon, "field 'back_icon'", ImageView.class);
    target.superTitleLayout = Utils.findRequiredViewAsType(source, R.id.superTitleLayout, "field 'superTitleLayout'", RelativeLayout.class);
    target.shopinfo_scrollView = Utils.findRequiredViewAsType(source, R.id.shopinfo_scrollView, "field 'shopinfo_scrollView'", NestedScrollView.class);
    target.gotoTop_btn = Utils.findRequiredViewAsType(source, R.id.gotoTop_btn, "field 'gotoTop_btn'", FloatingActionButton.class);
    target.volume = Utils.findRequiredViewAsType(source, R.id.volume, "field 'volume'", TextView.class);
    target.shopinfo_jiage_x = Utils.findRequiredViewAsType(source, R.id.shopinfo_jiage_x, "field 'shopinfo_jiage_x'", TextView.class);
    target.yujishouyi = Utils.findRequiredViewAsType(source, R.id.yujishouyi, "field 'yujishouyi'", TextView.class);
    target.shopinfo_jiage_y = Utils.findRequiredViewAsType(source, R.id.shopinfo_jiage_y, "field 'shopinfo_jiage_y'", TextView.class);
    target.shopinfo_yhq_num = Utils.findRequiredViewAsType(source, R.id.shopinfo_yhq_num, "field 'shopinfo_yhq_num'", TextView.class);
    target.coupon_at_time = Utils.findRequiredViewAsType(source, R.id.coupon_at_time, "field 'coupon_at_time'", TextView.class);
    target.coupon_at_time_1 = Utils.findRequiredViewAsType(source, R.id.coupon_at_time_1, "field 'coupon_at_time_1'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.share_zhuan = Utils.findRequiredViewAsType(source, R.id.share_zhuan, "field 'share_zhuan'", TextView.class);
    target.zigou_zhuan = Utils.findRequiredViewAsType(source, R.id.zigou_zhuan, "field 'zigou_zhuan'", TextView.class);
    target.noquna_txt = Utils.findRequiredViewAsType(source, R.id.noquna_txt, "field 'noquna_txt'", TextView.class);
    target.shengjizhuan = Utils.findRequiredViewAsType(source, R.id.shengjizhuan, "field 'shengjizhuan'", TextView.class);
    target.shengjizhuan_zhuan = Utils.findRequiredViewAsType(source, R.id.shengjizhuan_zhuan, "field 'shengjizhuan_zhuan'", TextView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shopName, "field 'shopName'", TextView.class);
    target.shopIcon = Utils.findRequiredViewAsType(source, R.id.shopIcon, "field 'shopIcon'", ImageView.class);
    target.score_1 = Utils.findRequiredViewAsType(source, R.id.score_1, "field 'score_1'", TextView.class);
    target.score_2 = Utils.findRequiredViewAsType(source, R.id.score_2, "field 'score_2'", TextView.class);
    target.score_3 = Utils.findRequiredViewAsType(source, R.id.score_3, "field 'score_3'", TextView.class);
    target.score_1_txt = Utils.findRequiredViewAsType(source, R.id.score_1_txt, "field 'score_1_txt'", TextView.class);
    target.rl_score1 = Utils.findRequiredViewAsType(source, R.id.rl_score1, "field 'rl_score1'", RelativeLayout.class);
    target.rl_score2 = Utils.findRequiredViewAsType(source, R.id.rl_score2, "field 'rl_score2'", RelativeLayout.class);
    target.rl_score3 = Utils.findRequiredViewAsType(source, R.id.rl_score3, "field 'rl_score3'", RelativeLayout.class);
    target.score_2_txt = Utils.findRequiredViewAsType(source, R.id.score_2_txt, "field 'score_2_txt'", TextView.class);
    target.score_3_txt = Utils.findRequiredViewAsType(source, R.id.score_3_txt, "field 'score_3_txt'", TextView.class);
    target.goodName = Utils.findRequiredViewAsType(source, R.id.goodName, "field 'goodName'", TextView.class);
    target.purchase_btn = Utils.findRequiredViewAsType(source, R.id.purchase_btn, "field 'purchase_btn'", LinearLayout.class);
    target._colletion_img = Utils.findRequiredViewAsType(source, R.id._colletion_img, "field '_colletion_img'", ImageView.class);
    target._colletion_txt = Utils.findRequiredViewAsType(source, R.id._colletion_txt, "field '_colletion_txt'", TextView.class);
    // Clickable views that are also stored on the activity take two steps. findRequiredView
    // returns the plain View for the listener, and castView then checks its type for the field.
    // The description names both the field and the method, so a lookup error points at both uses.
    view = Utils.findRequiredView(source, R.id.onGetYhqLayout, "field 'ongetyhqlayout' and method 'startApp'");
    target.ongetyhqlayout = Utils.castView(view, R.id.onGetYhqLayout, "field 'ongetyhqlayout'", LinearLayout.class);
    // The view is kept in the binding's own field as well. unbind() clears the activity's field
    // first and still needs this reference to remove the listener.
    onGetYhqLayoutView = view;
    // DebouncingOnClickListener runs doClick for a click, then ignores further clicks until a task
    // it posts to the main thread runs. That flag is shared by every instance, so two fast taps on
    // different bound views in the same frame run only the first handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // startApp takes no arguments, so the clicked view p0 is dropped.
        target.startApp();
      }
    });
    target.rl_shengji = Utils.findRequiredViewAsType(source, R.id.rl_shengji, "field 'rl_shengji'", RelativeLayout.class);
    target.shops_down_layout = Utils.findRequiredViewAsType(source, R.id.shops_down_layout, "field 'shops_down_layout'", LinearLayout.class);
    target.yugushouyi_layout = Utils.findRequiredViewAsType(source, R.id.yugushouyi_layout, "field 'yugushouyi_layout'", RelativeLayout.class);
    // The resource ID, the activity field and the handler method all use the same name,
    // shegnjiyunyingshang. Renaming any one of them means updating this line and unbind().
    view = Utils.findRequiredView(source, R.id.shegnjiyunyingshang, "field 'shegnjiyunyingshang' and method 'shegnjiyunyingshang'");
    target.shegnjiyunyingshang = Utils.castView(view, R.id.shegnjiyunyingshang, "field 'shegnjiyunyingshang'", TextView.class);
    shegnjiyunyingshangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shegnjiyunyingshang();
      }
    });
    // The handler copyDes takes no arguments, so the view passed to doClick is not forwarded.
    view = Utils.findRequiredView(source, R.id.copy_bu, "field 'copy_bu' and method 'copyDes'");
    target.copy_bu = Utils.castView(view, R.id.copy_bu, "field 'copy_bu'", TextView.class);
    copyBuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copyDes();
      }
    });
    target.form_shop_icon_img = Utils.findRequiredViewAsType(source, R.id.form_shop_icon_img, "field 'form_shop_icon_img'", ImageView.class);
    target.youhuaquan_layout_1 = Utils.findRequiredViewAsType(source, R.id.youhuaquan_layout_1, "field 'youhuaquan_layout_1'", LinearLayout.class);
    target.youhuaquan_layout = Utils.findRequiredViewAsType(source, R.id.youhuaquan_layout, "field 'youhuaquan_layout'", LinearLayout.class);
    target.shopinfo_jiage_x_yang = Utils.findRequiredViewAsType(source, R.id.shopinfo_jiage_x_yang, "field 'shopinfo_jiage_x_yang'", TextView.class);
    target.shengjizhuan_icon_img = Utils.findRequiredViewAsType(source, R.id.shengjizhuan_icon_img, "field 'shengjizhuan_icon_img'", ImageView.class);
    target.righ_row_shengji = Utils.findRequiredViewAsType(source, R.id.righ_row_shengji, "field 'righ_row_shengji'", ImageView.class);
    // share_layout is stored on the activity as a LinearLayout, and clicks on it go to
    // shareOnClick.
    view = Utils.findRequiredView(source, R.id.share_layout, "field 'share_layout' and method 'shareOnClick'");
    target.share_layout = Utils.castView(view, R.id.share_layout, "field 'share_layout'", LinearLayout.class);
    shareLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareOnClick();
      }
    });
    target.new_share_zhuan_layout = Utils.findRequiredViewAsType(source, R.id.new_share_zhuan_layout, "field 'new_share_zhuan_layout'", LinearLayout.class);
    target.share_zhuan_new = Utils.findRequiredViewAsType(source, R.id.share_zhuan_new, "field 'share_zhuan_new'", TextView.class);
    target.momeny_txt_1_yang = Utils.findRequiredViewAsType(source, R.id.momeny_txt_1_yang, "field 'momeny_txt_1_yang'", TextView.class);
    target.momeny_txt_1 = Utils.findRequiredViewAsType(source, R.id.momeny_txt_1, "field 'momeny_txt_1'", TextView.class);
    target.momeny_jia = Utils.findRequiredViewAsType(source, R.id.momeny_jia, "field 'momeny_jia'", TextView.class);
    target.momeny_txt_2_yang = Utils.findRequiredViewAsType(source, R.id.momeny_txt_2_yang, "field 'momeny_txt_2_yang'", TextView.class);
    target.momeny_txt_2 = Utils.findRequiredViewAsType(source, R.id.momeny_txt_2, "field 'momeny_txt_2'", TextView.class);
    target.description_title_txt = Utils.findRequiredViewAsType(source, R.id.description_title_txt, "field 'description_title_txt'", TextView.class);
    target.pinlun_layout = Utils.findRequiredViewAsType(source, R.id.pinlun_layout, "field 'pinlun_layout'", RelativeLayout.class);
    target.sale_num_layout = Utils.findRequiredViewAsType(source, R.id.sale_num_layout, "field 'sale_num_layout'", LinearLayout.class);
    target.sale_num_txt = Utils.findRequiredViewAsType(source, R.id.sale_num_txt, "field 'sale_num_txt'", TextView.class);
    target.goods_name_layout = Utils.findRequiredViewAsType(source, R.id.goods_name_layout, "field 'goods_name_layout'", LinearLayout.class);
    target.quanhou_tishi_txt = Utils.findRequiredViewAsType(source, R.id.quanhou_tishi_txt, "field 'quanhou_tishi_txt'", TextView.class);
    target.shopinfo_yhq_num_1 = Utils.findRequiredViewAsType(source, R.id.shopinfo_yhq_num_1, "field 'shopinfo_yhq_num_1'", TextView.class);
    target.noquna_txt_1 = Utils.findRequiredViewAsType(source, R.id.noquna_txt_1, "field 'noquna_txt_1'", TextView.class);
    // gotoShop is the one handler in the typed-field group that receives the clicked view. Its
    // field is cast to TextView.
    view = Utils.findRequiredView(source, R.id.gotoShop, "field 'gotoShop' and method 'gotoShop'");
    target.gotoShop = Utils.castView(view, R.id.gotoShop, "field 'gotoShop'", TextView.class);
    gotoShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoShop(p0);
      }
    });
    target.left_row_layout = Utils.findRequiredViewAsType(source, R.id.left_row_layout, "field 'left_row_layout'", LinearLayout.class);
    target.yujishouyi_layout_bg = Utils.findRequiredViewAsType(source, R.id.yujishouyi_layout_bg, "field 'yujishouyi_layout_bg'", LinearLayout.class);
    target.yujishouyi_gone = Utils.findRequiredViewAsType(source, R.id.yujishouyi_gone, "field 'yujishouyi_gone'", TextView.class);
    target.buy_fan = Utils.findRequiredViewAsType(source, R.id.buy_fan, "field 'buy_fan'", TextView.class);
    target.pingtai_fan = Utils.findRequiredViewAsType(source, R.id.pingtai_fan, "field 'pingtai_fan'", TextView.class);
    target.yugushouyi_layout_new = Utils.findRequiredViewAsType(source, R.id.yugushouyi_layout_new, "field 'yugushouyi_layout_new'", LinearLayout.class);
    // This view is not stored on the activity, because the description names only a method. It is
    // found, given a listener, and kept here only so that unbind() can detach it.
    view = Utils.findRequiredView(source, R.id.auto_send_paidui_iv, "method 'onTopShareBtnClick'");
    autoSendPaiduiIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The same call is made for auto_send_paidui_iv, auto_send_chadui_iv and auto_send_pyq_iv.
        // The only thing that tells them apart inside onTopShareBtnClick is the View passed in as
        // p0.
        target.onTopShareBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.auto_send_chadui_iv, "method 'onTopShareBtnClick'");
    autoSendChaduiIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopShareBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.auto_send_pyq_iv, "method 'onTopShareBtnClick'");
    autoSendPyqIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopShareBtnClick(p0);
      }
    });
    // gotoShopGoods receives the clicked view. The ID gotoshopgoods_list has no matching field on
    // the activity.
    view = Utils.findRequiredView(source, R.id.gotoshopgoods_list, "method 'gotoShopGoods'");
    gotoShopGoodsListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoShopGoods(p0);
      }
    });
    // The ID and the handler share the name _colletion_layout, with its spelling as written. The
    // ImageView and TextView inside it were bound separately above, as _colletion_img and
    // _colletion_txt.
    view = Utils.findRequiredView(source, R.id._colletion_layout, "method '_colletion_layout'");
    colletionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target._colletion_layout();
      }
    });
    // gohome takes no arguments, and its view is bound only to get the click.
    view = Utils.findRequiredView(source, R.id.home_layout, "method 'gohome'");
    homeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gohome();
      }
    });
    // onBackClick is bound to back_layout rather than to back_icon. back_icon was stored above as
    // a plain ImageView with no listener.
    view = Utils.findRequiredView(source, R.id.back_layout, "method 'onBackClick'");
    backLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  /**
   * unbind() must run on the UI thread, like the constructor. After it returns, every view field
   * it lists on the activity is null, so any activity code that reads those fields later gets a
   * NullPointerException.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShopPddInfoactivity target = this.target;
    // A second call finds target already null and throws, so callers must keep track of whether
    // they have already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other work, so a repeat call is rejected even if something
    // below throws partway through.
    this.target = null;

    // These assignments follow the same order as the lookups in the constructor. Adding a binding
    // means adding a lookup there and a matching null assignment here, or the activity keeps a
    // reference to that view after unbind.
    target.good_from_logo = null;
    target.shopcomment_from_logo = null;
    target.shopinfo_tablayout = null;
    target.shopinfo_banner = null;
    target.layout_shopping_detail_share = null;
    target.back_icon = null;
    target.superTitleLayout = null;
    target.shopinfo_scrollView = null;
    target.gotoTop_btn = null;
    target.volume = null;
    target.shopinfo_jiage_x = null;
    target.yujishouyi = null;
    target.shopinfo_jiage_y = null;
    target.shopinfo_yhq_num = null;
    target.coupon_at_time = null;
    target.coupon_at_time_1 = null;
    target.description = null;
    target.share_zhuan = null;
    target.zigou_zhuan = null;
    target.noquna_txt = null;
    target.shengjizhuan = null;
    target.shengjizhuan_zhuan = null;
    target.shopName = null;
    target.shopIcon = null;
    target.score_1 = null;
    target.score_2 = null;
    target.score_3 = null;
    target.score_1_txt = null;
    target.rl_score1 = null;
    target.rl_score2 = null;
    target.rl_score3 = null;
    target.score_2_txt = null;
    target.score_3_txt = null;
    target.goodName = null;
    target.purchase_btn = null;
    target._colletion_img = null;
    target._colletion_txt = null;
    target.ongetyhqlayout = null;
    target.rl_shengji = null;
    target.shops_down_layout = null;
    target.yugushouyi_layout = null;
    target.shegnjiyunyingshang = null;
    target.copy_bu = null;
    target.form_shop_icon_img = null;
    target.youhuaquan_layout_1 = null;
    target.youhuaquan_layout = null;
    target.shopinfo_jiage_x_yang = null;
    target.shengjizhuan_icon_img = null;
    target.righ_row_shengji = null;
    target.share_layout = null;
    target.new_share_zhuan_layout = null;
    target.share_zhuan_new = null;
    target.momeny_txt_1_yang = null;
    target.momeny_txt_1 = null;
    target.momeny_jia = null;
    target.momeny_txt_2_yang = null;
    target.momeny_txt_2 = null;
    target.description_title_txt = null;
    target.pinlun_layout = null;
    target.sale_num_layout = null;
    target.sale_num_txt = null;
    target.goods_name_layout = null;
    target.quanhou_tishi_txt = null;
    target.shopinfo_yhq_num_1 = null;
    target.noquna_txt_1 = null;
    target.gotoShop = null;
    target.left_row_layout = null;
    target.yujishouyi_layout_bg = null;
    target.yujishouyi_gone = null;
    target.buy_fan = null;
    target.pingtai_fan = null;
    target.yugushouyi_layout_new = null;

    // The listeners are anonymous classes that capture target. Removing them stops a view from
    // keeping the activity reachable, and stops a later click from calling a handler on an
    // activity whose fields are now null.
    onGetYhqLayoutView.setOnClickListener(null);
    onGetYhqLayoutView = null;
    shegnjiyunyingshangView.setOnClickListener(null);
    shegnjiyunyingshangView = null;
    copyBuView.setOnClickListener(null);
    copyBuView = null;
    shareLayoutView.setOnClickListener(null);
    shareLayoutView = null;
    gotoShopView.setOnClickListener(null);
    gotoShopView = null;
    // Each of the three views sharing onTopShareBtnClick has its own listener instance, so each
    // one has to be detached separately.
    autoSendPaiduiIvView.setOnClickListener(null);
    autoSendPaiduiIvView = null;
    autoSendChaduiIvView.setOnClickListener(null);
    autoSendChaduiIvView = null;
    autoSendPyqIvView.setOnClickListener(null);
    autoSendPyqIvView = null;
    gotoShopGoodsListView.setOnClickListener(null);
    gotoShopGoodsListView = null;
    colletionLayoutView.setOnClickListener(null);
    colletionLayoutView = null;
    homeLayoutView.setOnClickListener(null);
    homeLayoutView = null;
    backLayoutView.setOnClickListener(null);
    // Once this runs, every clickable-view field in the binding is null, and the binding holds no
    // reference to the activity or its views.
    backLayoutView = null;
  }
}
