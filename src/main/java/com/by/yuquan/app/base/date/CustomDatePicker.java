/*
 * The constructor builds the dialog and its wheels once. show positions the wheels and then calls
 * updateRanges, and each later year or month change calls updateRanges again, so the month and day
 * limits follow the current year and month. The wheels count months 1 to 12 while Calendar counts
 * 0 to 11, hence the +1 and -1 around Calendar.MONTH. Confirm reads the wheels into a cleared
 * Calendar and passes its epoch milliseconds to the callback.
 */
package com.by.yuquan.app.base.date;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.by.yuquan.app.R;

import java.util.Calendar;

/**
 * A dialog of year, month and (optionally) day wheels between a begin and an end time; confirm
 * hands the chosen date (at midnight, day 1 without the day wheel) to the callback.
 */
public class CustomDatePicker {
    private Dialog dialog;
    private final Callback callback;
    private final Calendar begin = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();
    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker dayPicker;
    private boolean canShowDay = true;

    public CustomDatePicker(Context context, Callback callback, long beginTimestamp, long endTimestamp) {
        this.callback = callback;
        begin.setTimeInMillis(beginTimestamp);
        end.setTimeInMillis(endTimestamp);
        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.dialog_date_picker);
        yearPicker = dialog.findViewById(R.id.dp_year);
        monthPicker = dialog.findViewById(R.id.dp_month);
        dayPicker = dialog.findViewById(R.id.dp_day);
        yearPicker.setMinValue(begin.get(Calendar.YEAR));
        yearPicker.setMaxValue(end.get(Calendar.YEAR));
        // One listener serves both the year and month wheels; a change of day needs no range
        // update.
        NumberPicker.OnValueChangeListener update = (picker, oldVal, newVal) -> updateRanges();
        yearPicker.setOnValueChangedListener(update);
        monthPicker.setOnValueChangedListener(update);
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            Calendar chosen = Calendar.getInstance();
            // clear() zeroes every field, so the result is midnight of the chosen day rather than
            // carrying the current time of day.
            chosen.clear();
            // Without the day wheel the first of the month is sent; for example year 2024 with
            // month wheel 5 sets Calendar month 4, giving 1 May 2024.
            chosen.set(yearPicker.getValue(), monthPicker.getValue() - 1, canShowDay ? dayPicker.getValue() : 1);
            dialog.dismiss();
            this.callback.onTimeSelected(chosen.getTimeInMillis());
        });
    }

    /** Month and day wheels stay within the begin and end times for the chosen year and month. */
    private void updateRanges() {
        int year = yearPicker.getValue();
        // Example with begin 15 Mar 2020: in 2020 the months are limited to 3..12; in other years
        // they run 1..12 unless the end year limits the top.
        monthPicker.setMinValue(year == begin.get(Calendar.YEAR) ? begin.get(Calendar.MONTH) + 1 : 1);
        monthPicker.setMaxValue(year == end.get(Calendar.YEAR) ? end.get(Calendar.MONTH) + 1 : 12);
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(year, monthPicker.getValue() - 1, 1);
        boolean first = year == begin.get(Calendar.YEAR) && monthPicker.getValue() == begin.get(Calendar.MONTH) + 1;
        boolean last = year == end.get(Calendar.YEAR) && monthPicker.getValue() == end.get(Calendar.MONTH) + 1;
        dayPicker.setMinValue(first ? begin.get(Calendar.DAY_OF_MONTH) : 1);
        // The begin or end day limits the days only in its own month; otherwise the month's real
        // length applies, such as 29 for Feb 2024, read by getActualMaximum on the first of that
        // month.
        dayPicker.setMaxValue(last ? end.get(Calendar.DAY_OF_MONTH) : month.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public void setCanShowDay(boolean canShowDay) {
        this.canShowDay = canShowDay;
        dayPicker.setVisibility(canShowDay ? View.VISIBLE : View.GONE);
    }

    public void setScrollLoop(boolean canLoop) {
        yearPicker.setWrapSelectorWheel(canLoop);
        monthPicker.setWrapSelectorWheel(canLoop);
        dayPicker.setWrapSelectorWheel(canLoop);
    }

    public void setCanShowAnim(boolean canShowAnim) {
        if (!canShowAnim && dialog.getWindow() != null) {
            dialog.getWindow().setWindowAnimations(0);
        }
    }

    /** Opens the wheels at the given time (kept within the begin and end times). */
    public void show(long timestamp) {
        Calendar shown = Calendar.getInstance();
        // Clamps the time into [begin, end]: a timestamp before begin opens at begin, and one
        // after end opens at end.
        shown.setTimeInMillis(Math.max(begin.getTimeInMillis(), Math.min(end.getTimeInMillis(), timestamp)));
        yearPicker.setValue(shown.get(Calendar.YEAR));
        // Opens the months to 1..12 first, so the shown month can be set whatever range the
        // previous year left; updateRanges then narrows it again.
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        monthPicker.setValue(shown.get(Calendar.MONTH) + 1);
        updateRanges();
        // The day is set after updateRanges, so the day range already matches the shown month.
        dayPicker.setValue(shown.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    public void onDestroy() {
        // dialog is nulled here, and the other methods use it, so none of them is to be called
        // after onDestroy.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public interface Callback {
        void onTimeSelected(long timestamp);
    }
}
