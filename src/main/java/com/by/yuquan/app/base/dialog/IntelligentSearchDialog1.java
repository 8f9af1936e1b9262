package com.by.yuquan.app.base.dialog;

import android.app.Dialog;
import android.content.Context;

import java.util.HashMap;

/**
 * The clipboard search prompt: info {str, obj (goods_detail), convert_str, isqingchu}.
 */
public class IntelligentSearchDialog1 extends Dialog {
    private HashMap info;

    public IntelligentSearchDialog1(Context context, int themeResId, HashMap info) {
        super(context, themeResId);
        this.info = info;
    }

    public void updateContentValue(HashMap info) {
        this.info = info;
    }
}
