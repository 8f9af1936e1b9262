/*
 * The view is built in the constructor, and the only way out is one of the two buttons. Each
 * button dismisses first and then calls the listener, with true for agree and false for disagree.
 */
package com.by.yuquan.app.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.by.yuquan.app.R;

/**
 * The agreement prompt: shows the tips; agreeing or not is told to the listener.
 */
public class AgreenMentDialog extends Dialog {
    public AgreenMentDialog(Context context, int themeResId, String tips, OnJumpListener listener) {
        super(context, themeResId);
        setContentView(R.layout.dialog_agreement_layout);
        // Not cancelable, so back presses and outside taps cannot close it without an answer.
        setCancelable(false);
        ((TextView) findViewById(R.id.agreement_tips)).setText(tips);
        findViewById(R.id.agreement_agree).setOnClickListener(v -> {
            dismiss();
            listener.onClick(true);
        });
        findViewById(R.id.agreement_disagree).setOnClickListener(v -> {
            dismiss();
            listener.onClick(false);
        });
    }

    public interface OnJumpListener {
        void onClick(boolean agreed);
    }
}
