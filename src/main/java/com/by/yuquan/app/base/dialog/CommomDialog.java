/*
 * Fields set through the constructor, setTitle and isShowCancel are read only in onCreate, which
 * runs when the dialog is first shown, so the setters must be called before show. The dialog never
 * dismisses itself: the listener receives the dialog so that it can close it.
 */
package com.by.yuquan.app.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.by.yuquan.app.R;

/**
 * A message dialog with a title (hidden when empty), the content, and cancel/confirm buttons;
 * the listener gets confirm=true from the confirm button and false from cancel.
 */
public class CommomDialog extends Dialog {
    private final String content;
    private final OnCloseListener listener;
    private String title = "";
    private int cancelVisibility = View.VISIBLE;

    public CommomDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId);
        this.content = content;
        this.listener = listener;
    }

    /**
     * Returns this so the call can be chained before show.
     */
    public CommomDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Takes a View visibility constant, such as View.GONE, for the cancel button.
     */
    public void isShowCancel(int visibility) {
        cancelVisibility = visibility;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commom);
        TextView titleView = findViewById(R.id.dialog_title);
        titleView.setText(title);
        // An empty or null title hides the title view; this is the default, since title starts
        // empty.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.dialog_content)).setText(content);
        View cancel = findViewById(R.id.dialog_cancel);
        cancel.setVisibility(cancelVisibility);
        cancel.setOnClickListener(v -> listener.onClick(this, false));
        findViewById(R.id.dialog_submit).setOnClickListener(v -> listener.onClick(this, true));
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}
