/*
 * The constructor builds the whole view from the params map; the link map is passed unread to
 * ActivityManager.startActivity.
 */
package com.by.yuquan.app.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.ActivityManager;
import com.by.yuquan.app.R;
import com.google.gson.internal.LinkedTreeMap;

/**
 * The activity pop-up of the home contents ("edit-activity-alert"): params {img, link}. Tapping
 * the picture opens the link; "×" closes.
 */
public class ActivityDialog extends Dialog {
    public ActivityDialog(Context context, int themeResId, LinkedTreeMap params) {
        super(context, themeResId);
        setContentView(R.layout.dialog_activity_layout);
        ImageView img = findViewById(R.id.activity_img);
        // A missing img becomes the string "null" through String.valueOf.
        Glide.with(context).load(String.valueOf(params.get("img"))).into(img);
        img.setOnClickListener(v -> {
            // Dismisses before starting the link, so the pop-up is gone when the link is followed.
            dismiss();
            ActivityManager.getInstance().startActivity(context, (LinkedTreeMap) params.get("link"));
        });
        findViewById(R.id.activity_close).setOnClickListener(v -> dismiss());
    }
}
