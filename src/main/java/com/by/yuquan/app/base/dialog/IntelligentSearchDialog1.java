/*
 * The constructor wires the buttons and fills the views through updateContentValue, which may be
 * called again to show new info in the same dialog. The goods map under "obj" drives both the
 * goods block and the open button: without it both are hidden, so openGoods runs only when goods
 * exist. Closing goes through the overridden dismiss, which handles the clipboard.
 */
package com.by.yuquan.app.base.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;
import com.by.yuquan.app.shopinfo.ShopJingDongInfoactivity;
import com.by.yuquan.app.shopinfo.ShopPddInfoactivity;
import com.by.yuquan.app.shopinfo.ShopTaobaoInfoactivity;

import java.util.HashMap;
import java.util.List;

/**
 * The clipboard search prompt: info {str, obj (goods_detail), convert_str, isqingchu}. Shows the
 * copied text and, when the text names goods, the goods with a button to their page. With
 * isqingchu "1" the clipboard is cleared on closing, so the text is not asked about again.
 */
public class IntelligentSearchDialog1 extends Dialog {
    /**
     * The latest info given, which openGoods and dismiss read again.
     */
    private HashMap info;

    public IntelligentSearchDialog1(Context context, int themeResId, HashMap info) {
        super(context, themeResId);
        setContentView(R.layout.dialog_intelligent_search_layout);
        findViewById(R.id.search_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.search_open).setOnClickListener(v -> {
            // Opens the goods page before dismiss, since dismiss may clear the clipboard.
            openGoods();
            dismiss();
        });
        updateContentValue(info);
    }

    public void updateContentValue(HashMap info) {
        this.info = info;
        ((TextView) findViewById(R.id.search_text)).setText(String.valueOf(info.get("str")));
        HashMap goods = (HashMap) info.get("obj");
        int shown = goods == null ? View.GONE : View.VISIBLE;
        findViewById(R.id.search_goods).setVisibility(shown);
        findViewById(R.id.search_open).setVisibility(shown);
        if (goods != null) {
            ((TextView) findViewById(R.id.search_goods_title)).setText(String.valueOf(goods.get("title")));
            ((TextView) findViewById(R.id.search_goods_price)).setText("¥" + goods.get("price"));
            // A picture is loaded only from a non-empty images list, and only the first url is
            // used.
            if (goods.get("images") instanceof List && !((List) goods.get("images")).isEmpty()) {
                Glide.with(getContext()).load(String.valueOf(((List) goods.get("images")).get(0)))
                        .into((ImageView) findViewById(R.id.search_goods_img));
            }
        }
    }

    private void openGoods() {
        HashMap goods = (HashMap) info.get("obj");
        String type = String.valueOf(goods.get("type"));
        // type "21" opens ShopJingDongInfoactivity and "31" opens ShopPddInfoactivity; any other
        // value, including a missing one read as "null", opens ShopTaobaoInfoactivity.
        Class page = "21".equals(type) ? ShopJingDongInfoactivity.class
                : "31".equals(type) ? ShopPddInfoactivity.class : ShopTaobaoInfoactivity.class;
        Intent intent = new Intent(getContext(), page);
        // The whole goods map goes to the page under the extra "good".
        intent.putExtra("good", goods);
        getContext().startActivity(intent);
    }

    @Override
    public void dismiss() {
        // The flag is compared as a string, so the string "1" and the Integer 1 both match.
        if ("1".equals(String.valueOf(info.get("isqingchu")))) {
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // Replaces the copied text with an empty plain-text clip.
            clipboard.setPrimaryClip(ClipData.newPlainText("", ""));
        }
        super.dismiss();
    }
}
