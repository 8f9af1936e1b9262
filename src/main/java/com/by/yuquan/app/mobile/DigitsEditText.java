/*
 * Text field meant for digit entry that keeps the system soft keyboard from appearing. The
 * constructor turns off suggestions and, on API 21 and later, stops focus from opening the
 * keyboard. Focus changes and every touch event then hide the keyboard if it is active for this
 * view.
 */
package com.by.yuquan.app.mobile;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;

public class DigitsEditText extends ResizingTextEditText {

    public DigitsEditText(final Context context, final AttributeSet set) {
        super(context, set);

        // OR-ing adds the no-suggestions flag while keeping the input type already set.
        this.setInputType(this.getInputType() | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

        // setShowSoftInputOnFocus exists only from Lollipop, so older devices rely on the hide
        // calls below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.setShowSoftInputOnFocus(false);
        }
    }

    @Override
    protected void onFocusChanged(final boolean focused, final int direction, final Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);

        InputMethodManager inputMethodManager = (InputMethodManager)getContext().getSystemService(Context
                .INPUT_METHOD_SERVICE);
        // getSystemService may return null. isActive limits hiding to the case where this view is
        // the input method's target.
        if (inputMethodManager != null && inputMethodManager.isActive(this)) {
            inputMethodManager.hideSoftInputFromWindow(getApplicationWindowToken(), 0);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        // Super runs first, so normal cursor and selection handling still happens. Any keyboard it
        // requests is hidden right after, and its result is returned unchanged.
        final boolean returnValue = super.onTouchEvent(event);

        // 保持软键盘隐藏
        InputMethodManager inputMethodManager = (InputMethodManager)getContext().getSystemService(Context
                .INPUT_METHOD_SERVICE);
        if (inputMethodManager != null && inputMethodManager.isActive(this)) {
            inputMethodManager.hideSoftInputFromWindow(getApplicationWindowToken(), 0);
        }

        return returnValue;

    }

}
