/*
 * Draws 28 index labels in equal rows down the view and maps a touch's height to one of them.
 * onTouchEvent keeps the touched row in chosen, which onDraw reads to colour that label. The
 * listener is told only when the row changes, so sliding within one row reports it once. Lifting
 * or cancelling resets chosen to -1 and redraws.
 */
package com.by.yuquan.app.mobile;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * The letter index bar: "↑", A-Z and "#" from top to bottom. Touching or sliding over a letter
 * sends it to OnShowTextListener.showText; lifting the finger sends null.
 */
public class PinYinSlideView extends View {
    private static final String[] LETTERS = {"↑", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnShowTextListener onShowTextListener;
    /**
     * -1 means no row is touched; any other value is an index into LETTERS.
     */
    private int chosen = -1;

    public PinYinSlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
    }

    public void setOnShowTextListener(OnShowTextListener onShowTextListener) {
        this.onShowTextListener = onShowTextListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each label gets an equal slice of the height. The baseline sits at the row top plus half
        // of (row height + text size), which roughly centres the glyph: a height of 560 gives 20
        // px rows, and with 30 px text row 0's baseline is at 25.
        float rowHeight = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == chosen ? 0xFF2196F3 : 0xFF666666);
            canvas.drawText(LETTERS[i], getWidth() / 2f, rowHeight * i + (rowHeight + paint.getTextSize()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            chosen = -1;
            invalidate();
            if (onShowTextListener != null) {
                onShowTextListener.showText(null);
            }
            return true;
        }
        // Clamped so a finger dragged above or below the view still picks the first or last label.
        // With height 560, y = 150 gives 150/560*28 = 7.5, so index 7, "G"; y = -40 gives -2,
        // which clamps to 0, "↑".
        int index = Math.max(0, Math.min(LETTERS.length - 1, (int) (event.getY() / getHeight() * LETTERS.length)));
        if (index != chosen) {
            chosen = index;
            invalidate();
            if (onShowTextListener != null) {
                onShowTextListener.showText(LETTERS[index]);
            }
        }
        // Returning true for every event, ACTION_DOWN included, keeps the later move and up events
        // coming to this view.
        return true;
    }

    public interface OnShowTextListener {
        void showText(String string);
    }
}
