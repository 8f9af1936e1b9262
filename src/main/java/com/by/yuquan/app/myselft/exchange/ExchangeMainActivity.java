/*
 * Shows the exchange screen with a title, an input field, a balance text and a right-side header
 * link that opens ExchangeRecordActivity.
 */
package com.by.yuquan.app.myselft.exchange;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;

public class ExchangeMainActivity extends BaseActivity{
    @BindView(R.id.right_text)
    public TextView right_text;

    @BindView(R.id.right_text_layout)
    public LinearLayout right_text_layout;
    @BindView(R.id.kami_edit)
    public EditText kami_edit;
    @BindView(R.id.balance_txt)
    public TextView balance_txt;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exchangemainactivity_layout);
        // Must follow setContentView, since binding searches the window's views for each id.
        this.unbinder = ButterKnife.bind(this);
        initView();
    }

    /**
     * Sets the title and makes the right-hand header text, shown in grey, visible as the link to
     * the exchange records.
     */
    private void initView() {
        setTitleName("兑换");
        right_text.setTextColor(Color.parseColor("#FF666666"));
        right_text.setText("兑换记录");
        right_text_layout.setVisibility(View.VISIBLE);
    }


    @OnClick({R.id.sm_layout})
    public void smClick(){

    }


    @OnClick({R.id.right_text_layout})
    public void onExchanggeRecordClick(){
        startActivity(new Intent(this, ExchangeRecordActivity.class));
    }

    @Override
    public void onClick(View v) {

    }
}
