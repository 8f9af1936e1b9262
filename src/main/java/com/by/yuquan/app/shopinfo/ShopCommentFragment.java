/*
 * Shows one product's review summary and store card. It shows the review count and the first
 * review's text, avatar and photo grid. It also shows the store's icon, name and up to three
 * scores. The host must create the view first, because binding fills the view fields. It then
 * calls initShopLogo, setOrigin_id and initData. The two click handlers share one 1000 ms
 * click-time window and open a web page in a new activity: the store page from shopUrl, or the
 * review list built from origin_id.
 */
package com.by.yuquan.app.shopinfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.CenterCropRoundCornerTransform;
import com.by.yuquan.app.base.Theme;
import com.by.yuquan.app.base.ninegrid.MyNineGridLayout;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.webview.AutoTitleWebViewActivity1;
import com.by.yuquan.app.webview.google.AutoTitleWebViewActiuvity;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.ScreenTools;

import java.util.ArrayList;
import java.util.HashMap;

public class ShopCommentFragment extends BaseFragment {
    @BindView(R.id.shopcomment_layout_nine_grid)
    public MyNineGridLayout shopcomment_layout_nine_grid;//九宫格
    @BindView(R.id.totalCount)
    public TextView totalCount;
    @BindView(R.id.user_logo)
    public ImageView user_logo;
    @BindView(R.id.time_goodinfo)
    public TextView time_goodinfo;
    @BindView(R.id.userName)
    public TextView userName;
    @BindView(R.id.pinglun_content)
    public TextView pinglun_content;
    @BindView(R.id.gotoShop)
    public TextView gotoShop;
    @BindView(R.id.shopName)
    public TextView shopName;
    @BindView(R.id.shopIcon)
    public ImageView shopIcon;
    @BindView(R.id.score_1)
    public TextView score_1;
    @BindView(R.id.score_2)
    public TextView score_2;
    @BindView(R.id.score_3)
    public TextView score_3;
    @BindView(R.id.score_1_txt)
    public TextView score_1_txt;
    @BindView(R.id.score_2_txt)
    public TextView score_2_txt;
    @BindView(R.id.score_3_txt)
    public TextView score_3_txt;
    @BindView(R.id.shopcomment_from_logo)
    public ImageView shopcomment_from_logo;
    /**
     * Shared by gotoShop and lookcomment, so a tap on either button within 1000 ms of the last
     * accepted tap on the other is ignored; starts at 0 so the first tap always passes.
     */
    private long mLastClickTime = 0;
    private String origin_id;
    /**
     * Store type code used by gotoShop; stays 11 when initShopLogo is never called.
     */
    private int type = 11;
    /**
     * Empty means no store link; gotoShop then shows a failure toast instead of opening a page.
     */
    private String shopUrl = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding must come before setThemeColor, since gotoShop is null until ButterKnife fills
        // it from mView.
        mView = inflater.inflate(R.layout.shopcommentfragment_layout, null);
        unbinder = ButterKnife.bind(this, mView);
        Theme.setThemeColor(gotoShop, 5);
        super.onCreateView(inflater, container, savedInstanceState);
        return mView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public void setOrigin_id(String origin_id) {
        this.origin_id = origin_id;
    }

    /**
     * Requires onCreateView to have run, since it writes to a bound view. An unknown code gets the
     * code-11 icon, but the field keeps the unknown value, so gotoShop opens nothing for it.
     */
    public void initShopLogo(int type) {
        this.type = type;
        switch (type) {
            case 11://淘宝
                shopcomment_from_logo.setBackgroundResource(R.mipmap.taobao_icon);
                break;
            case 12://天猫
                shopcomment_from_logo.setBackgroundResource(R.mipmap.tianmao_icon);
                break;
            case 21://京东
                shopcomment_from_logo.setBackgroundResource(R.mipmap.jidong_icon);
                break;
            case 31://拼多多
                shopcomment_from_logo.setBackgroundResource(R.mipmap.pinduoduo_icon);
                break;
            default:
                shopcomment_from_logo.setBackgroundResource(R.mipmap.taobao_icon);
                break;
        }
    }

    /**
     * Expects map to hold "rate" with "totalCount" and "rateList", plus "shopIcon", "shopName",
     * "shopUrl" and "score". Any exception, such as a missing "score", stops filling the views at
     * that point and is swallowed.
     */
    public void initData(HashMap map) {
        try {
            ArrayList<HashMap> listray = new ArrayList<>();
            // The inner catch lets store and score data still load when "rate" is missing; if
            // "rate" itself is absent, listray stays the empty list and no review is shown.
            try {
                // If "rate" exists but lacks "rateList", listray becomes null, which the check
                // below handles.
                listray = (ArrayList<HashMap>) ((HashMap) map.get("rate")).get("rateList");
                //设置宝贝评论数
                totalCount.setText("宝贝评论(" + ((HashMap) map.get("rate")).get("totalCount") + ")");
            } catch (Exception e) {
            }
            ////店铺logo
            Glide.with(getContext()).load(String.valueOf(map.get("shopIcon"))).into(shopIcon);
            //店铺title
            shopName.setText(String.valueOf(map.get("shopName")));
            //店铺链接地址
            shopUrl = map.get("shopUrl") == null ? "" : String.valueOf(map.get("shopUrl"));
            //店铺评分
            ArrayList scoreList = (ArrayList) map.get("score");
            // Only the first three scores are used. A two-entry list fills score_1 and score_2 and
            // leaves score_3 as it was.
            if (scoreList.size() > 0) {
                score_1.setText(String.valueOf(scoreList.get(0)));
            }
            if (scoreList.size() > 1) {
                score_2.setText(String.valueOf(scoreList.get(1)));
            }
            if (scoreList.size() > 2) {
                score_3.setText(String.valueOf(scoreList.get(2)));
            }

            if (listray != null && listray.size() > 0) {
                // Only the first review in rateList is displayed.
                HashMap hashMap = listray.get(0);
                //评价内容
                pinglun_content.setText(String.valueOf(hashMap.get("content")));
                //评价时间
                time_goodinfo.setText(hashMap.get("dateTime") + "  " + hashMap.get("skuInfo"));
                //用户头像
                //这里进行拼接过后的URL:
                GlideUrl glideUrl = new GlideUrl("http:" + (hashMap).get("headPic"), new LazyHeaders.Builder()
                        .build());
                RequestOptions myOptions = RequestOptions
                        //图片变换
                        .bitmapTransform(new RoundedCorners(ScreenTools.instance(getContext()).dip2px(16)))
                        //这里进行缓存
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        //不跳过内存缓存
                        .skipMemoryCache(false)
                        //圆角裁剪
                        .transform(new CenterCropRoundCornerTransform(ScreenTools.instance(getContext()).dip2px(16)));
                Glide.with(getContext()).load(glideUrl).apply(myOptions).into(user_logo);
                //用户昵称
                userName.setText(String.valueOf(hashMap.get("userName")));
                //九宫格图片
                ArrayList<String> urllist = new ArrayList<>();
                ArrayList listPic = (ArrayList) hashMap.get("images");
                // When "images" is absent, the grid receives an empty list.
                if (listPic != null)
                    for (int i = 0; i < listPic.size(); i++) {
                        urllist.add("http:" + ((ArrayList) hashMap.get("images")).get(i));
                    }
                // The grid is updated only when a review exists, so with no reviews it keeps its
                // previous contents.
                shopcomment_layout_nine_grid.setUrlList(urllist);
            }
        } catch (Exception e) {
        }
    }

    @OnClick(R.id.gotoShop)
    public void gotoShop() {
        //优化点击
        if (!ClickUtils.isFastClick()) {
            // First gate: ClickUtils.isFastClick() must return true, then the shared 1000 ms
            // window below must also pass.
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - mLastClickTime > 1000) {
            mLastClickTime = currentTimeMillis;
            if (!TextUtils.isEmpty(shopUrl)) {
                // Only codes 11 and 12 open the store page; every other code accepts the tap and
                // does nothing more.
                switch (type) {
                    case 11://淘宝
                    case 12://天猫
                        if (TextUtils.isEmpty(shopUrl)) {
                            ToastUtils.showCenter(getContext(), "店铺地址获取失败");
                            return;
                        }
                        Intent intent = new Intent(getContext(), AutoTitleWebViewActivity1.class);
                        intent.putExtra("url", shopUrl);
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            } else {
                ToastUtils.showCenter(getContext(), "获取店铺地址失败");
            }
        }
    }

    /**
     * Unlike gotoShop, no ClickUtils gate is used here, only the shared 1000 ms window.
     */
    @OnClick(R.id.lookcomment)
    public void lookcomment() {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - mLastClickTime > 1000) {
            mLastClickTime = currentTimeMillis;
            // Does nothing when setOrigin_id was never called or received an empty value.
            if (!TextUtils.isEmpty(origin_id)) {
                // origin_id is appended unencoded as the query value, so the page receives the id
                // exactly as stored.
                String url = "https://h5.m.taobao.com/app/rate/www/rate-list/index.html?auctionNumId=" + origin_id;
                Intent intent = new Intent(getContext(), AutoTitleWebViewActiuvity.class);
                intent.putExtra("url", url);
                startActivity(intent);
            }
        }
    }
}
