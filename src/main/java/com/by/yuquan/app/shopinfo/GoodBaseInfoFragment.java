/*
 * Shows one goods map on the base-info part of a goods page. The host must call initData with that
 * map before any handler runs, because startApp reads the stored map. initData fills the platform
 * logo, name, sales, prices, coupon, earnings, upgrade earnings and description. The copy button,
 * wired in onCreateView, copies whatever initData put into the description view.
 * shegnjiyunyingshang opens the upgrade page, and startApp hands the stored goods map to
 * ShopBaseActivity.buy.
 */
package com.by.yuquan.app.shopinfo;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.by.yuquan.app.ActivityManager;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.google.gson.internal.LinkedTreeMap;

import java.util.HashMap;

import butterknife.ButterKnife;

/**
 * The base info of a goods page: platform, name, sales, prices, coupon, earnings, the upgrade row
 * and the recommendation. The host hands the goods map to initData.
 */
public class GoodBaseInfoFragment extends BaseFragment {
    TextView goodName;
    TextView volume;
    ImageView good_from_logo;
    RelativeLayout shopinfo_jiage_x_layout_layout;
    LinearLayout shopinfo_jiage_x_layout;
    TextView shopinfo_jiage_x_yang;
    TextView shopinfo_jiage_x;
    TextView shopinfo_jiage_y;
    TextView quanhou_tishi_txt;
    RelativeLayout yugushouyi_layout;
    LinearLayout left_row_layout;
    LinearLayout yujishouyi_layout_bg;
    TextView yujishouyi;
    RelativeLayout rl_shengji;
    ImageView shengjizhuan_icon_img;
    TextView shengjizhuan;
    TextView shengjizhuan_zhuan;
    TextView shegnjiyunyingshang;
    ImageView righ_row_shengji;
    LinearLayout ongetyhqlayout;
    LinearLayout youhuaquan_layout_1;
    TextView shopinfo_yhq_num_1;
    TextView noquna_txt_1;
    TextView coupon_at_time_1;
    LinearLayout youhuaquan_layout;
    TextView shopinfo_yhq_num;
    TextView noquna_txt;
    TextView coupon_at_time;
    RelativeLayout pinlun_layout;
    TextView description_title_txt;
    TextView description;
    TextView copy_bu;
    LinearLayout sale_num_layout;
    TextView sale_num_txt;
    LinearLayout goods_name_layout;
    TextView yujishouyi_gone;
    LinearLayout weiph_quan_layout;
    TextView zhekou_txt;
    TextView buy_fan;
    TextView pingtai_fan;
    LinearLayout yugushouyi_layout_new;
    /**
     * Null until initData runs; startApp passes this map on, so it must be set first.
     */
    private HashMap good;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.goodbaseinfofragment_layout, container, false);
        unbinder = ButterKnife.bind(this, mView);
        // Only the copy button is wired here; the other public handlers are not bound in this
        // method.
        copy_bu.setOnClickListener(v -> copyDes());
        return mView;
    }

    public void initData(HashMap good) {
        this.good = good;
        // Type "12" gets tianmao_icon; every other type, including an empty one, gets taobao_icon.
        good_from_logo.setImageResource("12".equals(ShopBaseActivity.value(good, "type")) ? R.mipmap.tianmao_icon : R.mipmap.taobao_icon);
        goodName.setText(ShopBaseActivity.value(good, "title"));
        volume.setText(ShopBaseActivity.value(good, "volume"));
        shopinfo_jiage_x.setText(ShopBaseActivity.value(good, "coupon_price"));
        shopinfo_jiage_y.setText("原价¥" + ShopBaseActivity.value(good, "price"));
        String couponMoney = ShopBaseActivity.value(good, "coupon_money");
        // The coupon row is hidden when coupon_money is empty or "0". Nothing here makes it
        // visible again, so it keeps whatever visibility the layout gave it otherwise.
        if (TextUtils.isEmpty(couponMoney) || "0".equals(couponMoney)) {
            ongetyhqlayout.setVisibility(View.GONE);
        }
        // The coupon texts are filled even when the row was just hidden. With coupon_money "10",
        // this shows "10元优惠券".
        shopinfo_yhq_num_1.setText(couponMoney + "元优惠券");
        coupon_at_time_1.setText("使用期限：" + ShopBaseActivity.value(good, "coupon_start_time") + " - " + ShopBaseActivity.value(good, "coupon_end_time"));
        // With commission "3.5", this reads "预估收益 ¥3.5". up_commission on the next line is the
        // figure for the upgrade row.
        yujishouyi.setText("预估收益 ¥" + ShopBaseActivity.value(good, "commission"));
        shengjizhuan_zhuan.setText("¥" + ShopBaseActivity.value(good, "up_commission"));
        description.setText(ShopBaseActivity.value(good, "description"));
    }

    public void shegnjiyunyingshang() {
        // A LinkedTreeMap link of url "/upgrade" and a label is the form
        // ActivityManager.startActivity takes here to open a page.
        LinkedTreeMap link = new LinkedTreeMap();
        link.put("url", "/upgrade");
        link.put("label", "升级运营商");
        ActivityManager.getInstance().startActivity(getContext(), link);
    }

    /**
     * Takes the coupon: the coupon link opens in the shopping app or the browser.
     */
    public void startApp() {
        // good is null if initData has not run yet.
        ShopBaseActivity.buy(getContext(), good);
    }

    public void copyDes() {
        // Copies the text the description view shows now, not the map's value, so it copies what
        // initData last set.
        ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText("description", description.getText()));
        ToastUtils.showCenter(getContext(), "复制成功");
    }
}
