package com.by.yuquan.app.shopinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.by.yuquan.app.R;

/**
 * The share screen of ShareActivity_2 with a send section (发单): the goods go to the backend's
 * automatic sending in turn, ahead of the queue or to Moments.
 */
public class ShareActivityV3_2 extends ShareActivity_2 {
    LinearLayout share_layout;
    ImageView qq_kongjian_img;
    TextView qq_kongjian_txt;
    LinearLayout fadan_layout;

    @Override
    protected int layoutId() {
        return R.layout.shareactivityv3_2_layout;
    }

    @Override
    public void shareLayoutClick(View view) {
        switch (view.getId()) {
            case R.id.auto_send_paidui_layout:
                ShopBaseActivity.autoSend(this, good, "paidui");
                break;
            case R.id.auto_send_chadui_layout:
                ShopBaseActivity.autoSend(this, good, "chadui");
                break;
            case R.id.auto_send_pyq_layout:
                ShopBaseActivity.autoSend(this, good, "pyq");
                break;
            default:
                super.shareLayoutClick(view);
        }
    }
}
