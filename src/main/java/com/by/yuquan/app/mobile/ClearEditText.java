/*
 * Adds a clear button to the end of the field while it has text and clears the field when that
 * button is tapped.
 */
package com.by.yuquan.app.mobile;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * An edit field with a clear button at its end while it holds text; tapping the button empties it.
 */
public class ClearEditText extends EditText {
    private Drawable clear;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        clear = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        // The icon is a square 1.5 times the text size, for example 48 px for 32 px text. Bounds
        // are needed because setCompoundDrawables uses them as given.
        int size = (int) (getTextSize() * 1.5f);
        clear.setBounds(0, 0, size, size);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // TextView's constructor already sets text, which calls this method before clear is
        // assigned, so the null check is needed.
        if (clear != null) {
            Drawable[] drawables = getCompoundDrawables();
            // The start, top and bottom drawables are kept; only the end one changes between the
            // icon and nothing.
            setCompoundDrawables(drawables[0], drawables[1], text.length() > 0 ? clear : null, drawables[3]);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The tap counts when the finger lifts within the right padding, which includes the icon's
        // area, and only while the icon is shown. The event is then consumed so the field does not
        // also handle it.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getTotalPaddingRight()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
