/*
 * Only kind 2 forwards: the same view, hour and minute go on to listener, with hourOfDay in the 0
 * to 23 range the platform reports.
 */
package adapter;

import android.widget.TimePicker;

/**
 * Time-picker listener that the bindings set on a picker; kind 2 (the alarm editor's picker in
 * AlarmDetailBinding) hands each change on to the wrapped listener.
 */
public final class TimeChangedWrapper implements TimePicker.OnTimeChangedListener {
    public final int kind;
    public final TimePicker.OnTimeChangedListener listener;

    public TimeChangedWrapper(int kind, TimePicker.OnTimeChangedListener listener) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
        switch (kind) {
            case 2:
                listener.onTimeChanged(view, hourOfDay, minute);
                break;
            // Any other kind drops the change, so a wrapper built with another kind silences its
            // listener.
            default:
                break;
        }
    }
}
