package com.by.yuquan.app.shopinfo;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;

import java.util.HashMap;
import java.util.List;

/**
 * Taobao / Tmall goods: shows the goods of the "good" extra (title, price, first picture).
 */
public class ShopTaobaoInfoactivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shoptaobaoinfoactivity_layout);
        setTitleName("商品详情");
        HashMap good = (HashMap) getIntent().getSerializableExtra("good");
        if (good == null) {
            return;
        }
        ((TextView) findViewById(R.id.taobao_title)).setText(String.valueOf(good.get("title")));
        ((TextView) findViewById(R.id.taobao_price)).setText("¥" + good.get("price"));
        if (good.get("images") instanceof List && !((List) good.get("images")).isEmpty()) {
            Glide.with(this).load(String.valueOf(((List) good.get("images")).get(0)))
                    .into((ImageView) findViewById(R.id.taobao_img));
        }
    }
}
