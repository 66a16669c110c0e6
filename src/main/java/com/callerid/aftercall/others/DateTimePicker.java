/*
 * A horizontal row with a day wheel, an hour wheel and a minute wheel. Every change is reported
 * through the DelegatingHolder of kind 11, and getDate combines the three wheels into one
 * timestamp. The day wheel's indices run from 0 to upperBound minus lowerBound, and showDays
 * relabels them whenever the window moves.
 */
package com.callerid.aftercall.others;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import app.eventbus.DelegatingHolder;
import datepicker.OnDateChangedListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Picks a day and a time of day with three wheels. The day wheel shows a window of days counted
 * from today, lowerBound to upperBound; scrolling past either end of the window (the wheel wraps)
 * slides the window by stepSize days, so any day can be reached. After every change the picker's
 * ChangeCallback hands the new date to onDateChangedListener's owner.
 */
public class DateTimePicker extends LinearLayout {
    /** First and last day of the day wheel's window, in days from today. */
    public int lowerBound = 0;
    public int upperBound = 29;
    /** Days the window moves when the wheel scrolls past one of its ends. */
    public int stepSize = 30;
    public OnDateChangedListener onDateChangedListener;

    private final NumberPicker dayPicker;
    private final NumberPicker hourPicker;
    private final NumberPicker minutePicker;
    /** Scroll listener and change callback of this picker. */
    private final DelegatingHolder callbacks = new DelegatingHolder(11, this);
    private final SimpleDateFormat dayFormat = new SimpleDateFormat("E, MMM dd", Locale.getDefault());

    public DateTimePicker(Context context) {
        this(context, null);
    }

    public DateTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        dayPicker = new NumberPicker(context);
        hourPicker = new NumberPicker(context);
        minutePicker = new NumberPicker(context);
        // The day wheel has weight 2 and each time wheel weight 1, so the day wheel takes half the
        // width.
        addView(dayPicker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 2f));
        addView(hourPicker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(minutePicker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        // Starts at the next full hour, today.
        Calendar now = Calendar.getInstance();
        hourPicker.setMinValue(0);
        hourPicker.setMaxValue(23);
        hourPicker.setFormatter(value -> String.format(Locale.getDefault(), "%02d", value));
        // Example: at 14:35 the wheels start at 15:00; at 23:10 the hour wraps to 0.
        hourPicker.setValue((now.get(Calendar.HOUR_OF_DAY) + 1) % 24);
        minutePicker.setMinValue(0);
        minutePicker.setMaxValue(59);
        minutePicker.setFormatter(value -> String.format(Locale.getDefault(), "%02d", value));
        minutePicker.setValue(0);
        dayPicker.setWrapSelectorWheel(true);
        // In the 23:00 hour the start has wrapped to midnight, so the day wheel starts at index 1
        // (tomorrow) to keep the start time in the future.
        showDays(now.get(Calendar.HOUR_OF_DAY) == 23 ? 1 : 0);

        dayPicker.setOnValueChangedListener((picker, oldIndex, newIndex) -> {
            // last is the wheel's top index; with the default window of 0 to 29 it is 29.
            int last = upperBound - lowerBound;
            int position = lowerBound + newIndex;
            // The wheel wraps: going down from the last day or up from the first one leaves the
            // window, which then slides by one step.
            if (oldIndex == last && newIndex == 0) {
                position = upperBound + 1;
            } else if (oldIndex == 0 && newIndex == last) {
                position = lowerBound - 1;
            }
            if (position < lowerBound || position > upperBound) {
                // The holder gets the out-of-window position first. showDays then reads the bounds
                // again, so any window change made in onScrolled is what gets labelled, and the
                // index is clamped to the wheel.
                callbacks.onScrolled(position);
                showDays(position - lowerBound);
            }
            // Reported after any relabelling, so a listener that calls getDate sees the final day.
            callbacks.notifyDateChanged();
        });
        hourPicker.setOnValueChangedListener((picker, oldValue, newValue) -> callbacks.notifyDateChanged());
        minutePicker.setOnValueChangedListener((picker, oldValue, newValue) -> callbacks.notifyDateChanged());
    }

    /** Labels the day wheel with the window's days and selects the one at index. */
    private void showDays(int index) {
        int count = upperBound - lowerBound + 1;
        String[] labels = new String[count];
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, lowerBound);
        for (int i = 0; i < count; i++) {
            labels[i] = dayFormat.format(day.getTime());
            day.add(Calendar.DAY_OF_YEAR, 1);
        }
        // The old labels are cleared before the range changes, so they never have to cover a
        // larger range. The new labels are set once the range matches.
        dayPicker.setDisplayedValues(null);
        dayPicker.setMinValue(0);
        dayPicker.setMaxValue(count - 1);
        dayPicker.setDisplayedValues(labels);
        // Example: on a 30-day wheel, index 30 becomes 29 and -1 becomes 0.
        dayPicker.setValue(Math.max(0, Math.min(index, count - 1)));
    }

    /** The picked day and time, in milliseconds. */
    public long getDate() {
        Calendar date = Calendar.getInstance();
        // The day offset is counted from today; the hour and minute below replace the current
        // time.
        date.add(Calendar.DAY_OF_YEAR, lowerBound + dayPicker.getValue());
        date.set(Calendar.HOUR_OF_DAY, hourPicker.getValue());
        date.set(Calendar.MINUTE, minutePicker.getValue());
        // Seconds and milliseconds are set to zero, so the result is a whole minute.
        date.set(Calendar.SECOND, 0);
        date.set(Calendar.MILLISECOND, 0);
        return date.getTimeInMillis();
    }
}
