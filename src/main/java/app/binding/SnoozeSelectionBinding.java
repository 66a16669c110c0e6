/*
 * Holds the snooze screen's ten views as public final fields, set once by the constructor with no
 * lookup or check. Each picker has a Group of its own, so a custom-value row can be shown or
 * hidden as a whole through that group.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.shawnlin.numberpicker.NumberPicker;

/**
 * View binding of the snooze screen (layout activity_snooze_selection, 0x7f0d0029), built by
 * ViewBindingFactory kind 4: the custom-minutes group and picker belong to the interval radio
 * group, the custom-limit group and picker to the count radio group.
 */
public final class SnoozeSelectionBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView backButton;
    public final Group minutesGroup;
    public final Group limitGroup;
    public final FrameLayout adFrame;
    public final NumberPicker minutesPicker;
    public final NumberPicker limitPicker;
    public final RadioGroup countRadioGroup;
    public final RadioGroup intervalRadioGroup;
    public final SwitchCompat snoozeSwitch;

    /**
     * Parameter order runs minutes before limit for both groups and pickers, but count before
     * interval for the radio groups; the two NumberPickers and the two RadioGroups share types, so
     * a swap would compile and bind the wrong control.
     */
    public SnoozeSelectionBinding(ConstraintLayout rootLayout, ImageView backButton, Group minutesGroup, Group limitGroup,
            FrameLayout adFrame, NumberPicker minutesPicker, NumberPicker limitPicker, RadioGroup countRadioGroup,
            RadioGroup intervalRadioGroup, SwitchCompat snoozeSwitch) {
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.minutesGroup = minutesGroup;
        this.limitGroup = limitGroup;
        this.adFrame = adFrame;
        this.minutesPicker = minutesPicker;
        this.limitPicker = limitPicker;
        this.countRadioGroup = countRadioGroup;
        this.intervalRadioGroup = intervalRadioGroup;
        this.snoozeSwitch = snoozeSwitch;
    }
}
