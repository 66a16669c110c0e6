/*
 * Previews a vibration pattern when an option is checked. It finds the checked id among the
 * dialog's six options and vibrates with the RepeatMode at the same position.
 */
package callbacks;

import android.widget.RadioGroup;

import alarm.ringtone.AlarmRingtoneManager;
import app.alarm.task.RepeatMode;
import app.binding.OptionsDialogBinding;
import ui.TimePickerDialog;

/**
 * Option group of the vibration-pattern dialog (kind 3, the one the app builds): the checked
 * pattern is played at once so it can be felt before it is chosen; the dialog's dismiss listener
 * stops it. The six options follow the RepeatMode order.
 */
public final class GenericCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final int kind;
    public final TimePickerDialog dialog;

    public GenericCheckedChangeListener(int kind, TimePickerDialog dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        OptionsDialogBinding binding = dialog.getBinding();
        RepeatMode[] modes = RepeatMode.values();
        // Position i in this array must match RepeatMode.values()[i]; changing the order of either
        // one changes which pattern plays.
        int[] ids = {binding.firstOption.getId(), binding.secondOption.getId(), binding.thirdOption.getId(),
                binding.fourthOption.getId(), binding.fifthOption.getId(), binding.sixthOption.getId()};
        // The previous pattern is stopped first, so only the newly checked one runs.
        AlarmRingtoneManager.stopVibration();
        for (int i = 0; i < ids.length; i++) {
            // Example: checking the third option plays modes[2]. An id that matches no option
            // leaves vibration stopped.
            if (ids[i] == checkedId) {
                AlarmRingtoneManager.vibrate(modes[i]);
            }
        }
    }
}
