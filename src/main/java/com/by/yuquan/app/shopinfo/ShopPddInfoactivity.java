/*
 * Fills a PDD goods page once from the map in the "good" extra, much like the JD page, and adds
 * the shop's scores. onCreate reads the map, wires the buy button and calls initData, which reads
 * each shown field through value, so a missing key shows as empty text. The "score" list is copied
 * in order into at most three score views. Taps open the buy link through a view intent, open the
 * shop or upgrade path through openLink and ActivityManager, or hand the whole map to
 * ShareActivity; the collection mark is only a field of this activity.
 */
package com.by.yuquan.app.shopinfo;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.by.yuquan.app.ActivityManager;
import com.by.yuquan.app.MainTabAcitivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.banner.Banner;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.ButterKnife;

/**
 * PDD goods detail: shows the goods map of the extra "good" (images, prices, coupon, earnings,
 * shop and its three scores). Opened by MainTabAcitivity for goods type 31.
 */
public class ShopPddInfoactivity extends BaseActivity {
    ImageView good_from_logo;
    ImageView shopcomment_from_logo;
    TabLayout shopinfo_tablayout;
    Banner shopinfo_banner;
    LinearLayout layout_shopping_detail_share;
    ImageView back_icon;
    RelativeLayout superTitleLayout;
    NestedScrollView shopinfo_scrollView;
    FloatingActionButton gotoTop_btn;
    TextView volume;
    TextView shopinfo_jiage_x;
    TextView yujishouyi;
    TextView shopinfo_jiage_y;
    TextView shopinfo_yhq_num;
    TextView coupon_at_time;
    TextView coupon_at_time_1;
    TextView description;
    TextView share_zhuan;
    TextView zigou_zhuan;
    TextView noquna_txt;
    TextView shengjizhuan;
    TextView shengjizhuan_zhuan;
    TextView shopName;
    ImageView shopIcon;
    TextView score_1;
    TextView score_2;
    TextView score_3;
    TextView score_1_txt;
    RelativeLayout rl_score1;
    RelativeLayout rl_score2;
    RelativeLayout rl_score3;
    TextView score_2_txt;
    TextView score_3_txt;
    TextView goodName;
    LinearLayout purchase_btn;
    ImageView _colletion_img;
    TextView _colletion_txt;
    LinearLayout ongetyhqlayout;
    RelativeLayout rl_shengji;
    LinearLayout shops_down_layout;
    RelativeLayout yugushouyi_layout;
    TextView shegnjiyunyingshang;
    TextView copy_bu;
    ImageView form_shop_icon_img;
    LinearLayout youhuaquan_layout_1;
    LinearLayout youhuaquan_layout;
    TextView shopinfo_jiage_x_yang;
    ImageView shengjizhuan_icon_img;
    ImageView righ_row_shengji;
    LinearLayout share_layout;
    LinearLayout new_share_zhuan_layout;
    TextView share_zhuan_new;
    TextView momeny_txt_1_yang;
    TextView momeny_txt_1;
    TextView momeny_jia;
    TextView momeny_txt_2_yang;
    TextView momeny_txt_2;
    TextView description_title_txt;
    RelativeLayout pinlun_layout;
    LinearLayout sale_num_layout;
    TextView sale_num_txt;
    LinearLayout goods_name_layout;
    TextView quanhou_tishi_txt;
    TextView shopinfo_yhq_num_1;
    TextView noquna_txt_1;
    TextView gotoShop;
    LinearLayout left_row_layout;
    LinearLayout yujishouyi_layout_bg;
    TextView yujishouyi_gone;
    TextView buy_fan;
    TextView pingtai_fan;
    LinearLayout yugushouyi_layout_new;
    /**
     * The goods map from the intent; the source of every text, link and score on this page, and
     * handed as it is to the share screen.
     */
    private HashMap good;
    /**
     * Collection mark; false for each new instance and changed only by _colletion_layout.
     */
    private boolean isCollection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shoppddinfoactivity_layout);
        unbinder = ButterKnife.bind(this);
        // The "good" extra must be present, because initData and value call methods on this map
        // without a null check.
        good = (HashMap) getIntent().getSerializableExtra("good");
        // The buy button is wired in code before the fields are filled; taps go to startApp.
        purchase_btn.setOnClickListener(v -> startApp());
        initData();
    }

    private void initData() {
        good_from_logo.setImageResource(R.mipmap.pinduoduo_icon);
        form_shop_icon_img.setImageResource(R.mipmap.pinduoduo_icon);
        // All three platform logos on the page get the same PDD icon.
        shopcomment_from_logo.setImageResource(R.mipmap.pinduoduo_icon);
        // The "images" entry must be a list of image address strings; the cast is unchecked.
        shopinfo_banner.setImages((List<String>) good.get("images"));
        goodName.setText(value("title"));
        shopinfo_jiage_x.setText(value("coupon_price"));
        shopinfo_jiage_y.setText("原价¥" + value("price"));
        volume.setText(value("volume"));
        String couponMoney = value("coupon_money");
        // Compared as text: an absent value ("") and "0" hide the coupon row; any other amount,
        // such as "3", keeps it.
        if (TextUtils.isEmpty(couponMoney) || "0".equals(couponMoney)) {
            ongetyhqlayout.setVisibility(View.GONE);
        }
        // Filled even when the row is hidden, so the text is ready either way.
        shopinfo_yhq_num_1.setText(couponMoney + "元优惠券");
        // A missing start or end date stays blank around the separator.
        coupon_at_time_1.setText("使用期限：" + value("coupon_start_time") + " - " + value("coupon_end_time"));
        yujishouyi.setText("预估收益 ¥" + value("commission"));
        shengjizhuan_zhuan.setText("¥" + value("up_commission"));
        description.setText(value("description"));
        // Both amount fields repeat the "commission" value shown in the earnings line.
        momeny_txt_1.setText(value("commission"));
        momeny_txt_2.setText(value("commission"));
        shopName.setText(value("shopName"));
        // The placeholder shows until the "shopIcon" image has loaded.
        Glide.with(this).load(value("shopIcon")).apply(RequestOptions.placeholderOf(R.mipmap.gray_default)).into(shopIcon);
        // The "score" entry must be a list; a missing entry gives null and the size call below
        // fails.
        ArrayList score = (ArrayList) good.get("score");
        TextView[] scores = {score_1, score_2, score_3};
        // Stops at the shorter of the three views and the list: a list of two fills score_1 and
        // score_2 and leaves score_3 as laid out, and a list of five uses only the first three.
        for (int i = 0; i < scores.length && i < score.size(); i++) {
            // Each score is shown through String.valueOf, so 4.8 reads "4.8".
            scores[i].setText(String.valueOf(score.get(i)));
        }
    }

    /**
     * One map entry as text: null or absent gives "", everything else goes through String.valueOf.
     */
    private String value(String key) {
        Object o = good.get(key);
        return o == null ? "" : String.valueOf(o);
    }

    /**
     * The coupon link, or the goods link when there is no coupon.
     */
    private String buyUrl() {
        // For example, with "coupon_url" absent or "", the plain "url" is returned; a non-empty
        // coupon link always wins.
        String url = value("coupon_url");
        return TextUtils.isEmpty(url) ? value("url") : url;
    }

    /**
     * Wraps a target and title in a map with the keys "url" and "label" for ActivityManager; used
     * for the shop address as well as the in-app path "/upgrade".
     */
    private void openLink(String url, String label) {
        LinkedTreeMap link = new LinkedTreeMap();
        link.put("url", url);
        link.put("label", label);
        ActivityManager.getInstance().startActivity(this, link);
    }

    public void copyDes() {
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the text the description view shows now, under the clip label "description", then
        // shows a centred toast.
        cmb.setPrimaryClip(ClipData.newPlainText("description", description.getText()));
        ToastUtils.showCenter(this, "复制成功");
    }

    /**
     * Hands the coupon link to the PDD app, or to the browser when it is not installed.
     */
    public void startApp() {
        // A plain view intent, so the system decides which app opens the link.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(buyUrl())));
    }

    public void gotoShop(View view) {
        // Opens the shop page titled with the shop's name; gotoShopGoods opens the same target.
        openLink(value("shopUrl"), value("shopName"));
    }

    public void shegnjiyunyingshang() {
        // The in-app upgrade path with a fixed title, not a shop address.
        openLink("/upgrade", "升级运营商");
    }

    public void shareOnClick() {
        Intent intent = new Intent(this, ShareActivity.class);
        // The goods map goes along as a Serializable extra, so the share screen reads the same
        // keys.
        intent.putExtra("good", good);
        startActivity(intent);
    }

    /**
     * The three send buttons of the title bar all hand the goods to the share screen.
     */
    public void onTopShareBtnClick(View view) {
        // The tapped view is ignored; every button opens the same share screen.
        shareOnClick();
    }

    public void _colletion_layout() {
        // Toggles the local mark; icon and label follow it, selected icon with the collected label
        // for true.
        isCollection = !isCollection;
        _colletion_img.setImageResource(isCollection ? R.mipmap.shoucang_icon_select : R.mipmap.shoucang_icon);
        _colletion_txt.setText(isCollection ? "已收藏" : "收藏");
    }

    public void gohome() {
        Intent intent = new Intent(this, MainTabAcitivity.class);
        // The main screen receives the path "/home" in its "gohome" extra.
        intent.putExtra("gohome", "/home");
        startActivity(intent);
    }

    public void gotoShopGoods(View view) {
        // Same target as gotoShop; the view argument is unused.
        openLink(value("shopUrl"), value("shopName"));
    }

    public void onBackClick() {
        // Closes only this page and returns to the screen below it.
        finish();
    }
}
