/*
 * A text view that draws itself on a filled oval and centres its text.
 */
package com.by.yuquan.app.mobile;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The big round letter shown while the index bar is touched; setText(null) hides it.
 */
public class CircleTextView extends TextView {

    public CircleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(0xCC2196F3);
        setBackground(circle);
        setGravity(Gravity.CENTER);
    }

    /**
     * This overloads setText rather than overriding setText(CharSequence), so only calls with a
     * String argument change visibility: null hides it, and any other text shows it.
     */
    public void setText(String text) {
        super.setText(text);
        setVisibility(text == null ? GONE : VISIBLE);
    }
}
