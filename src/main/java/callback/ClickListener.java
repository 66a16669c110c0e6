/*
 * Turns a tap on a repeat-day chip into a Calendar day number and toggles that day in the alarm
 * draft.
 */
package callback;

import android.view.View;

import java.util.Calendar;

import app.alarm2.AlarmDraft;
import app.binding.AlarmDetailBinding;

/**
 * Click callback of a repeat-day chip of the alarm editor (AlarmDetailBinding). sourceId is the
 * chip's callback number: 2 (Monday) to 7 (Saturday) are the Calendar days themselves, 8 is Sunday
 * (Calendar day 1). A click toggles that day in the bound draft.
 */
public final class ClickListener implements View.OnClickListener {
    public final AlarmDetailBinding binding;
    public final int sourceId;

    public ClickListener(AlarmDetailBinding binding, int sourceId) {
        this.binding = binding;
        this.sourceId = sourceId;
    }

    @Override
    public final void onClick(View view) {
        AlarmDraft draft = binding.alarm;
        if (draft != null) {
            // Example: sourceId 3 toggles Calendar day 3 (Tuesday), and sourceId 8 becomes
            // Calendar.SUNDAY, which is 1. Nothing happens if there is no draft.
            draft.toggleRepeatDay(sourceId == 8 ? Calendar.SUNDAY : sourceId);
        }
    }
}
