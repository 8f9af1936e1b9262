/*
 * Bottom bar of a goods page. initData stores the goods map and puts its commission into both
 * money texts. The buy button, the share button and ShareActivityV3_2 all use that stored map, so
 * initData must come before any click. gohome opens the main tabs. The favourite toggle only
 * changes local state and its icon and text.
 */
package com.by.yuquan.app.shopinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.by.yuquan.app.MainTabAcitivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;

import java.util.HashMap;

import butterknife.ButterKnife;

/**
 * The bottom bar of a goods page: home, favourite, share (earning the commission) and buy.
 */
public class GoodPageDownFragment extends BaseFragment {
    LinearLayout shops_down_layout;
    LinearLayout home_layout;
    LinearLayout _colletion_layout;
    TextView _colletion_txt;
    ImageView _colletion_img;
    LinearLayout share_layout;
    TextView share_zhuan_new;
    TextView share_zhuan;
    LinearLayout purchase_btn;
    TextView momeny_txt_1_yang;
    TextView momeny_txt_1;
    TextView momeny_jia;
    TextView momeny_txt_2_yang;
    TextView momeny_txt_2;
    TextView zigou_zhuan;
    LinearLayout new_share_zhuan_layout;
    /**
     * Stored by initData and read at click time by the buy and share handlers.
     */
    private HashMap good;
    /**
     * Starts false each time the fragment is created and is changed only by _colletion_layout.
     */
    private boolean isCollection;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.goodpagedownfragment_layout, container, false);
        unbinder = ButterKnife.bind(this, mView);
        // The lambda reads the field when clicked, not when created, so initData may run after
        // this wiring.
        purchase_btn.setOnClickListener(v -> ShopBaseActivity.buy(getContext(), good));
        return mView;
    }

    public void initData(HashMap good) {
        this.good = good;
        momeny_txt_1.setText(ShopBaseActivity.value(good, "commission"));
        // Both money texts show the same commission value.
        momeny_txt_2.setText(ShopBaseActivity.value(good, "commission"));
    }

    public void gohome() {
        Intent intent = new Intent(getContext(), MainTabAcitivity.class);
        // MainTabAcitivity gets the extra "gohome" with the route "/home".
        intent.putExtra("gohome", "/home");
        startActivity(intent);
    }

    public void _colletion_layout() {
        // Each call flips the flag. A second tap brings back the plain icon and "收藏".
        isCollection = !isCollection;
        _colletion_img.setImageResource(isCollection ? R.mipmap.shoucang_icon_select : R.mipmap.shoucang_icon);
        _colletion_txt.setText(isCollection ? "已收藏" : "收藏");
    }

    public void shareOnClick() {
        Intent intent = new Intent(getContext(), ShareActivityV3_2.class);
        // The HashMap goes in as a Serializable extra "good". BaseShareActivity reads it back with
        // getSerializableExtra and takes its "images" list.
        intent.putExtra("good", good);
        startActivity(intent);
    }
}
