/*
 * Keeps the alarm draft's repeat flag matched to the repeat switch each time the switch is
 * toggled.
 */
package callback;

import android.widget.CompoundButton;

import app.alarm2.AlarmDraft;
import app.binding.AlarmDetailBinding;

/**
 * Checked callback of the repeat switch of the alarm editor (AlarmDetailBinding): the switch
 * state becomes the draft's repeat flag (field id 8, which shows or hides the day chips).
 */
public final class CheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final AlarmDetailBinding binding;

    public CheckedListener(AlarmDetailBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // The binding may not have a draft yet; in that case the toggle is ignored.
        AlarmDraft draft = binding.alarm;
        // Only a real change is written and notified.
        if (draft != null && draft.isRepeating != isChecked) {
            draft.isRepeating = isChecked;
            // Observers are notified after the field is set, so they read the new value.
            draft.notifyPropertyChanged(8);
        }
    }
}
