package com.by.yuquan.app.shopinfo;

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

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.banner.Banner;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.GoodService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;
import java.util.List;

import butterknife.ButterKnife;

/**
 * A goods page from the goods map of the extra "good": its pictures in the banner, then the parts
 * GoodBaseInfoFragment (name, prices, coupon, earnings), ShopCommentFragment (first review, shop
 * card) and GoodPageDownFragment (the bottom bar). The three title-bar buttons hand the goods to
 * the backend's automatic sending: in turn (paidui), ahead of the queue (chadui) or to Moments (pyq).
 */
public class ShopBaseActivity extends BaseActivity {
    TabLayout shopinfo_tablayout;
    Banner shopinfo_banner;
    RelativeLayout superTitleLayout;
    NestedScrollView shopinfo_scrollView;
    FloatingActionButton gotoTop_btn;
    LinearLayout rightTextLayout;
    LinearLayout titleBar_close;
    ImageView back_icon;
    LinearLayout pl_webView_layout;
    LinearLayout titleBar_back;
    TextView titleBar_title;
    TextView rightText;
    LinearLayout layout_shopping_detail_share;
    protected HashMap good;
    private final GoodBaseInfoFragment goodBaseInfoFragment = new GoodBaseInfoFragment();
    private final ShopCommentFragment shopCommentFragment = new ShopCommentFragment();
    private final GoodPageDownFragment goodPageDownFragment = new GoodPageDownFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shopbaseactivity_layout);
        unbinder = ButterKnife.bind(this);
        good = (HashMap) getIntent().getSerializableExtra("good");
        shopinfo_banner.setImages((List<String>) good.get("images"));
        getSupportFragmentManager().beginTransaction()
                .add(R.id.goodbaseinfo_container, goodBaseInfoFragment)
                .add(R.id.shopcomment_container, shopCommentFragment)
                .add(R.id.goodpagedown_container, goodPageDownFragment)
                .commit();
    }

    /**
     * The parts' views exist once the activity has started: they get the goods here.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        goodBaseInfoFragment.initData(good);
        shopCommentFragment.setOrigin_id(value(good, "origin_id"));
        shopCommentFragment.initShopLogo(Integer.parseInt(value(good, "type")));
        shopCommentFragment.initData(good);
        goodPageDownFragment.initData(good);
    }

    public void onTopShareBtnClick(View view) {
        switch (view.getId()) {
            case R.id.auto_send_paidui_iv:
                autoSend(this, good, "paidui");
                break;
            case R.id.auto_send_chadui_iv:
                autoSend(this, good, "chadui");
                break;
            case R.id.auto_send_pyq_iv:
                autoSend(this, good, "pyq");
                break;
        }
    }

    public void onBackClick() {
        finish();
    }

    static String value(HashMap good, String key) {
        Object o = good.get(key);
        return o == null ? "" : String.valueOf(o);
    }

    /**
     * The coupon link, or the goods link when there is no coupon.
     */
    static String buyUrl(HashMap good) {
        String url = value(good, "coupon_url");
        return TextUtils.isEmpty(url) ? value(good, "url") : url;
    }

    /**
     * Opens the buy link in the shopping app or the browser.
     */
    static void buy(Context context, HashMap good) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(buyUrl(good))));
    }

    /**
     * Hands the goods to the backend's automatic sending and shows the answer's msg.
     */
    static void autoSend(final BaseActivity activity, HashMap good, String sendType) {
        OnLoadListener<HashMap> listener = new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap answer) {
                activity.runOnUiThread(() -> ToastUtils.showCenter(activity, String.valueOf(answer.get("msg"))));
            }

            @Override
            public void fail(HashMap answer) {
                success(answer);
            }
        };
        GoodService.getInstance(activity).autoSend(value(good, "type"), value(good, "origin_id"), sendType,
                new OnLoadLifefulListener<>(listener, activity));
    }
}
