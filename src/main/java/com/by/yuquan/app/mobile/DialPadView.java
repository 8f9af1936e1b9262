/*
 * Builds the whole pad in code. The number field comes first, then four rows of three keys in the
 * order of KEYS, then a row with the call key and the delete key. Each key click appends its text
 * to the field. The field's TextWatcher reports every change to ITextListener, whether it comes
 * from a key, delete or clear.
 */
package com.by.yuquan.app.mobile;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * The dial pad: the typed number (a DigitsEditText) over the keys 0-9, * and #, a call key and a
 * delete key (long press clears). Each change of the number goes to ITextListener.textChange
 * ("" when cleared); the call key hands the number to onCallListener.onCall.
 */
public class DialPadView extends LinearLayout {
    /**
     * The order fills rows of three, giving 1 2 3, 4 5 6, 7 8 9 and * 0 #.
     */
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "*", "0", "#"};
    private final DigitsEditText digits;
    private onCallListener onCallListener;
    private ITextListener iTextListener;

    public DialPadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The number field, built here and added first so it sits above the keys.
        digits = new DigitsEditText(context, null);
        digits.setGravity(Gravity.CENTER);
        digits.setSingleLine();
        digits.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        addView(digits, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        digits.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The listener can be set after construction; changes made before it is set are
                // not reported.
                if (iTextListener != null) {
                    iTextListener.textChange(s.toString());
                }
            }
        });
        LinearLayout row = null;
        for (int i = 0; i < KEYS.length; i++) {
            // A new row starts at indexes 0, 3, 6 and 9, so the twelve keys make four rows.
            if (i % 3 == 0) {
                row = addRow();
            }
            final String key = KEYS[i];
            addKey(row, key, 1).setOnClickListener(v -> digits.append(key));
        }
        row = addRow();
        // The weights 2 and 1 give the call key two thirds of the last row and delete one third.
        addKey(row, "拨打", 2).setOnClickListener(v -> {
            if (onCallListener != null) {
                // The number is passed as typed, and it may be empty, so the listener must handle
                // "".
                onCallListener.onCall(digits.getText().toString());
            }
        });
        View delete = addKey(row, "删除", 1);
        delete.setOnClickListener(v -> {
            Editable text = digits.getText();
            if (text.length() > 0) {
                // Removes only the last character; on an empty number it does nothing.
                text.delete(text.length() - 1, text.length());
            }
        });
        delete.setOnLongClickListener(v -> {
            digits.setText("");
            // Returning true consumes the long press, so the short-click delete does not also run
            // after a clear.
            return true;
        });
    }

    private LinearLayout addRow() {
        LinearLayout row = new LinearLayout(getContext());
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private View addKey(LinearLayout row, String text, int weight) {
        Button key = new Button(getContext());
        key.setText(text);
        key.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        // A width of 0 with a weight makes the keys share each row's width in proportion to their
        // weights.
        row.addView(key, new LayoutParams(0, LayoutParams.WRAP_CONTENT, weight));
        return key;
    }

    public void setOnCallListener(onCallListener onCallListener) {
        this.onCallListener = onCallListener;
    }

    public void setITextListener(ITextListener iTextListener) {
        this.iTextListener = iTextListener;
    }

    public interface onCallListener {
        void onCall(String suffix);
    }
}
