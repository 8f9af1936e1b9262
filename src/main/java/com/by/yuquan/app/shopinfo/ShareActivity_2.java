/*
 * Builds the share text from four optional parts: earnings, download path, tkl with its tip, and
 * recommendation. Each part is shown only while its box is ticked. shareText reads the parts'
 * visibility and not the flags, so whatever refresh hides stays out of the copied or shared text.
 * showData runs once with an empty shareInfo and again when the backend answer arrives, filling
 * the tkl and download path. The select-all row ticks or unticks every picture through the
 * adapter.
 */
package com.by.yuquan.app.shopinfo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.by.yuquan.app.R;

/**
 * Shares a goods with a text built from parts the user ticks: the earnings (再省), the app's
 * download path, the tkl (or the buy link when there is none) and the recommendation. The picked
 * pictures are saved or shared; the tkl and the text can be copied.
 */
public class ShareActivity_2 extends BaseShareActivity {
    TextView coupon_money_txt;
    RelativeLayout top_coupon_money_layout;
    TextView zaisheng_left_txt;
    TextView zaisheng_txt;
    Button cope_tkl;
    TextView downloadpath_left_txt;
    TextView downloadpath_txt;
    LinearLayout show_path_box_layout;
    TextView lingquan_txt;
    TextView tuijian_txt;
    LinearLayout zaisheng_layout;
    LinearLayout downloadpath_layout;
    LinearLayout tishi_layout;
    LinearLayout tuijian_layout;
    LinearLayout quanxuan_layout;
    CheckBox quanxuan_box;
    ScrollView scrollview_layout;
    LinearLayout tkl_checkbox_layout;
    LinearLayout show_tjwa_box_layout;
    TextView selectImg_txt;
    /**
     * The four flags get their values when the object is built. All parts therefore start shown
     * before the first showData.
     */
    private boolean showShouyi = true;
    private boolean showPath = true;
    private boolean showTkl = true;
    private boolean showTjwa = true;

    @Override
    protected int layoutId() {
        return R.layout.shareactivity_2_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate binds the views, builds the adapter, runs showData and starts the
        // share-info request, so the views and imageAdapter exist from here on.
        super.onCreate(savedInstanceState);
        quanxuan_layout.setOnClickListener(v -> {
            quanxuan_box.setChecked(!quanxuan_box.isChecked());
            // setAllPicked does not run the adapter's callback, so onImagesPicked is called by
            // hand after it.
            imageAdapter.setAllPicked(quanxuan_box.isChecked());
            onImagesPicked();
        });
        // Shows the starting count. The adapter starts with every picture picked, so five pictures
        // give "已选5张".
        onImagesPicked();
    }

    @Override
    protected void onImagesPicked() {
        selectImg_txt.setText("已选" + imageAdapter.getPicked().size() + "张");
    }

    @Override
    protected void showData() {
        super.showData();
        String couponMoney = value(good, "coupon_money");
        // The coupon badge is hidden when coupon_money is empty or "0", and shown otherwise.
        top_coupon_money_layout.setVisibility(TextUtils.isEmpty(couponMoney) || "0".equals(couponMoney) ? View.GONE : View.VISIBLE);
        coupon_money_txt.setText(couponMoney + "元券");
        zaisheng_txt.setText("¥" + value(good, "commission"));
        // Empty on the first call, because shareInfo is still an empty map then. The path row
        // appears only once download_url arrives.
        downloadpath_txt.setText(value(shareInfo, "download_url"));
        show_path_box_layout.setVisibility(TextUtils.isEmpty(downloadpath_txt.getText()) ? View.GONE : View.VISIBLE);
        // Before the answer arrives, this shows the fallback from tkl().
        lingquan_txt.setText(tkl());
        tuijian_txt.setText(value(good, "description"));
        refresh();
    }

    /**
     * The tkl from the backend, else the share link.
     */
    private String tkl() {
        String tkl = value(shareInfo, "tkl");
        // link() itself falls back to the buy link. So with no tkl and no share_url, the buy link
        // is shown.
        return TextUtils.isEmpty(tkl) ? link() : tkl;
    }

    /**
     * Shows the parts whose boxes are ticked; the share text is made of the parts shown.
     */
    private void refresh() {
        zaisheng_layout.setVisibility(showShouyi ? View.VISIBLE : View.GONE);
        // A ticked path box still shows nothing while the download path is empty.
        downloadpath_layout.setVisibility(showPath && !TextUtils.isEmpty(downloadpath_txt.getText()) ? View.VISIBLE : View.GONE);
        tishi_layout.setVisibility(showTkl ? View.VISIBLE : View.GONE);
        tuijian_layout.setVisibility(showTjwa ? View.VISIBLE : View.GONE);
    }

    @Override
    protected String shareText() {
        StringBuilder text = new StringBuilder(goodsText());
        // With only the earnings part shown, the result is goodsText() followed by "\n", then the
        // earnings label and, for commission "5", "¥5".
        if (zaisheng_layout.getVisibility() == View.VISIBLE) {
            text.append("\n").append(zaisheng_left_txt.getText()).append(zaisheng_txt.getText());
        }
        if (downloadpath_layout.getVisibility() == View.VISIBLE) {
            text.append("\n").append(downloadpath_left_txt.getText()).append(downloadpath_txt.getText());
        }
        if (tishi_layout.getVisibility() == View.VISIBLE) {
            // The tkl part adds two lines: the tkl, or its fallback, and the tip text from the
            // base layout.
            text.append("\n").append(lingquan_txt.getText()).append("\n").append(tishi.getText());
        }
        if (tuijian_layout.getVisibility() == View.VISIBLE) {
            text.append("\n【推荐理由】").append(tuijian_txt.getText());
        }
        return text.toString();
    }

    public void onCheckBoxCheckedChanged(CompoundButton button, boolean checked) {
        switch (button.getId()) {
            case R.id.show_shouyi_box:
                showShouyi = checked;
                break;
            case R.id.show_path_box:
                showPath = checked;
                break;
            case R.id.show_tkl_box:
                showTkl = checked;
                break;
            case R.id.show_tjwa_box:
                showTjwa = checked;
                break;
        }
        // Runs for any button, including ids not listed above, which change no flag.
        refresh();
    }

    public void cope_tkl() {
        // Copies the tkl, or its fallback link, on its own without the rest of the share text.
        copy(tkl());
    }
}
