package com.by.yuquan.app.shopinfo;

import android.widget.ImageView;
import android.widget.TextView;

import com.by.yuquan.app.R;

/**
 * Shares a goods: its pictures, platform, title and prices, the text with the buy link, and five
 * share targets (save, WeChat Moments, WeChat, QQ, Qzone).
 */
public class ShareActivity extends BaseShareActivity {
    TextView fuzhi;
    ImageView from_logo;
    TextView yang_icon_text;
    TextView home_tuijian_jiage;

    @Override
    protected int layoutId() {
        return R.layout.shareactivity_layout;
    }

    @Override
    protected void showData() {
        super.showData();
        switch (value(good, "type")) {
            case "12":
                from_logo.setImageResource(R.mipmap.tianmao_icon);
                break;
            case "21":
                from_logo.setImageResource(R.mipmap.jidong_icon);
                break;
            case "31":
                from_logo.setImageResource(R.mipmap.pinduoduo_icon);
                break;
            default:
                from_logo.setImageResource(R.mipmap.taobao_icon);
                break;
        }
    }

    @Override
    protected String shareText() {
        return goodsText() + "\n【下单链接】" + link();
    }
}
