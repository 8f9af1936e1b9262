/*
 * Keeps the text within the field's inner width by recomputing the size on each text or size
 * change. Each pass starts from the size read at construction, so text that gets shorter grows
 * back.
 */
package com.by.yuquan.app.mobile;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.EditText;

/**
 * An edit field whose text shrinks (down to half its size) so that a long number fits its width.
 */
public class ResizingTextEditText extends EditText {
    private final float originalTextSize;

    public ResizingTextEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        originalTextSize = getTextSize();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        resizeText();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resizeText();
    }

    private void resizeText() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        // Before layout the width is 0, so sizing waits for onSizeChanged.
        if (width <= 0) {
            return;
        }
        Paint paint = new Paint(getPaint());
        float size = originalTextSize;
        paint.setTextSize(size);
        // Steps down 1 px at a time on a copy of the paint, so measuring never touches the shown
        // text. It stops at half the original size even if the text still overflows: 60 px text
        // goes no lower than 30.
        while (size > originalTextSize / 2 && paint.measureText(getText().toString()) > width) {
            size--;
            paint.setTextSize(size);
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
