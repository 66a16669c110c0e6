/*
 * Each change rebuilds the draft AlarmData through copy and writes the result back to the view
 * model's LiveData. Each branch alters exactly one alarm field and passes every other one through.
 * Nothing is stored or shown until a draft exists.
 */
package intro;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.alarm.db.AlarmData;
import app.alarm2.NewAlarmViewModel;

import com.norsadex.sleep.intro.IntroSnoozeSetFragment;

import databinding.IntroSnoozeSetBinding;

/**
 * The two groups of IntroSnoozeSetFragment, picked by kind. Kind 0 is the interval group: a preset
 * stores its minutes (the button's tag) as the draft alarm's snooze interval and hides the minutes
 * picker; the custom option shows the picker and stores its current value. Any other kind is the
 * on/off group: it stores whether snooze is enabled and shows the interval row only while it is on.
 */
public final class SnoozeToggleListener implements RadioGroup.OnCheckedChangeListener {
    public final IntroSnoozeSetFragment fragment;
    public final int kind;

    public SnoozeToggleListener(IntroSnoozeSetFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        IntroSnoozeSetBinding binding = fragment.getBinding();
        NewAlarmViewModel viewModel = fragment.getViewModel();
        AlarmData a = (AlarmData) viewModel.alarmLiveData.getValue();
        // With no draft yet, the change only moves the check, and neither visibility nor data is
        // touched.
        if (a == null) {
            return;
        }
        if (kind == 0) {
            int minutes;
            // The custom option takes the picker's value at the moment it is checked, and later
            // picker changes are not seen here.
            if (checkedId == binding.customIntervalOption.getId()) {
                binding.snoozePickerLayout.setVisibility(View.VISIBLE);
                minutes = binding.snoozePicker.getValue();
            } else {
                binding.snoozePickerLayout.setVisibility(View.GONE);
                RadioButton preset = group.findViewById(checkedId);
                // A button with no tag, or an id not found in the group, is ignored. The picker is
                // left hidden but the stored interval is unchanged.
                if (preset == null || preset.getTag() == null) {
                    return;
                }
                // The tag must be a decimal integer. For example, tag "10" gives 10 minutes, while
                // any other text throws NumberFormatException.
                minutes = Integer.parseInt(preset.getTag().toString());
            }
            // Only the snooze interval argument differs from the current draft.
            viewModel.alarmLiveData.setValue(a.copy(a.id, a.name, a.isEnabled, a.alarmTime, a.isRepeatEnabled, a.repeatDays, a.isSnoozeEnabled, a.totalSnoozeCounts, minutes, a.currentSnoozeCount, a.ringtoneName, a.ringtoneUri, a.volume, a.vibrationPattern, a.missionType, a.missionParameters));
            return;
        }
        // Any checked id other than the on option counts as off, including -1 when the group is
        // cleared.
        boolean enabled = checkedId == binding.snoozeOnOption.getId();
        binding.snoozeIntervalLayout.setVisibility(enabled ? View.VISIBLE : View.GONE);
        // Switching snooze off keeps the saved interval, so turning it back on restores the
        // earlier minutes.
        viewModel.alarmLiveData.setValue(a.copy(a.id, a.name, a.isEnabled, a.alarmTime, a.isRepeatEnabled, a.repeatDays, enabled, a.totalSnoozeCounts, a.snoozeIntervalTime, a.currentSnoozeCount, a.ringtoneName, a.ringtoneUri, a.volume, a.vibrationPattern, a.missionType, a.missionParameters));
    }
}
