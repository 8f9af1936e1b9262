package com.by.yuquan.app.base.dialog;

import android.app.Dialog;
import android.content.Context;

import com.by.yuquan.app.R;

/**
 * The loading indicator shown while a screen waits for its data.
 */
public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_loading_layout);
        setCancelable(false);
    }
}
