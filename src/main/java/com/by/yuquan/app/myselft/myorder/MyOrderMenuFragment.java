/*
 * Shows a menu of order categories built from a list of maps given to the constructor.
 * onCreateView inflates the layout and binds the views. onViewCreated then calls initView, which
 * walks the list and, for each recognised type, shows the matching row, puts the entry's url in
 * that row's tag and sets its label. A click on a row reads that tag, or for the taoke row opens
 * MyOrderMainActivity, and starts the chosen activity. With the no-argument constructor the list
 * is empty, so initView makes no row visible.
 */
package com.by.yuquan.app.myselft.myorder;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.webview.AutoWebViewActivity1;
import com.by.yuquan.base.ClickUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class MyOrderMenuFragment extends BaseFragment {
    @BindView(R.id.taoke_layout)
    public RelativeLayout taoke_layout;
    @BindView(R.id.shangcheng_layout)
    public RelativeLayout shangcheng_layout;
    @BindView(R.id.oto_layout)
    public RelativeLayout oto_layout;
    @BindView(R.id.xingyongka_layout)
    public RelativeLayout xingyongka_layout;

    @BindView(R.id.otoName)
    public TextView otoName;
    @BindView(R.id.shangchengName)
    public TextView shangchengName;
    @BindView(R.id.taokeName)
    public TextView taokeName;
    /**
     * Raw list of HashMap entries read through the keys "type", "url" and "text".
     */
    private ArrayList menuList = new ArrayList();

    public MyOrderMenuFragment() {
    }

    /**
     * When the system re-creates a fragment it calls the no-argument constructor, so a list passed
     * here is not carried over and the menu then starts empty.
     */
    @SuppressLint("ValidFragment")
    public MyOrderMenuFragment(ArrayList menuList) {
        this.menuList = menuList;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, layout params from the container are not applied to the root view.
        mView = inflater.inflate(R.layout.myordermenufragment_layout, null);
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run after binding, because it writes to the bound rows and labels.
        initView();
    }

    private void initView() {
        setTitleName("订单类型");
        for (int i = 0; i < menuList.size(); i++) {
            // String.valueOf turns a missing key into "null": an entry with no "type" matches no
            // branch, and one with no "url" leaves the tag as "null".
            String type = String.valueOf(((HashMap) menuList.get(i)).get("type"));
            String url = String.valueOf(((HashMap) menuList.get(i)).get("url"));
            String text = String.valueOf(((HashMap) menuList.get(i)).get("text"));
            // Only "amoy", "bbc", "oto" and "credit" are shown; other types are ignored and a repeated type
            // overwrites the earlier one.
            if ("amoy".equals(type)) {
                taoke_layout.setVisibility(View.VISIBLE);
                taoke_layout.setTag(url);
                taokeName.setText(text);
            } else if ("bbc".equals(type)) {
                shangcheng_layout.setVisibility(View.VISIBLE);
                shangcheng_layout.setTag(url);
                shangchengName.setText(text);
            } else if ("oto".equals(type)) {
                oto_layout.setVisibility(View.VISIBLE);
                oto_layout.setTag(url);
                otoName.setText(text);
            } else if ("credit".equals(type)) {
                xingyongka_layout.setVisibility(View.VISIBLE);
                // The credit row has no bound label, so its "text" value is not used.
                xingyongka_layout.setTag(url);
            }
        }


    }

    @OnClick({R.id.xingyongka_layout, R.id.taoke_layout, R.id.shangcheng_layout, R.id.oto_layout})
    public void onItemClickLister(View view) {
        // One Intent per click; the target class and extras depend on which row was clicked.
        Intent intent = new Intent();
        switch (view.getId()) {

            case R.id.xingyongka_layout:
                // The click goes on only when isFastClick returns true; otherwise the method
                // returns and nothing starts.
                if (!ClickUtils.isFastClick())
                    return;
                intent.setClass(getActivity(), AutoWebViewActivity1.class);
                // The xingyongka row gets its tag in initView() from the "credit" entry.
                intent.putExtra("url", String.valueOf(xingyongka_layout.getTag()));
                break;
            case R.id.taoke_layout:
                if (!ClickUtils.isFastClick())
                    return;
                intent.setClass(getActivity(), MyOrderMainActivity.class);
                // This row ignores its tag url and opens the order screen with "notmenu" set to
                // true.
                intent.putExtra("notmenu", true);
                break;
            case R.id.shangcheng_layout:
                if (!ClickUtils.isFastClick())
                    return;
                intent.setClass(getActivity(), AutoWebViewActivity1.class);
                intent.putExtra("url", String.valueOf(shangcheng_layout.getTag()));
                break;
            case R.id.oto_layout:
                if (!ClickUtils.isFastClick())
                    return;
                intent.setClass(getActivity(), AutoWebViewActivity1.class);
                intent.putExtra("url", String.valueOf(oto_layout.getTag()));
                break;
        }
        // Any exception from starting the activity, including one from a null context, is caught
        // and dropped, so the click then has no effect.
        try {
            getContext().startActivity(intent);
        } catch (Exception e) {

        }
    }
}
