/*
 * Holds the snooze step's eight views as final fields, in constructor order. The binding only
 * stores them; nothing here shows or hides the two rows.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * Views of the intro snooze step (layout intro_snooze_set): the interval row (shown while snooze is on),
 * the row of the minutes picker (shown for the custom interval), the picker, the custom-interval and
 * snooze-on buttons, the interval group and the on/off group.
 */
public final class IntroSnoozeSetBinding {
    public final ConstraintLayout root;
    public final LinearLayout snoozeIntervalLayout;
    public final LinearLayout snoozePickerLayout;
    /**
     * This NumberPicker comes from the com.shawnlin library, not from android.widget, so its API
     * and attributes differ from the platform picker.
     */
    public final NumberPicker snoozePicker;
    public final RadioButton customIntervalOption;
    public final RadioButton snoozeOnOption;
    public final RadioGroup snoozeIntervalGroup;
    public final RadioGroup snoozeCountGroup;

    /**
     * Several parameters share a type: two LinearLayouts, two RadioButtons and two RadioGroups.
     * Swapped arguments therefore still compile. Keep the order: root, interval row, picker row,
     * picker, custom option, on option, interval group, on/off group.
     */
    public IntroSnoozeSetBinding(ConstraintLayout root, LinearLayout snoozeIntervalLayout, LinearLayout snoozePickerLayout, NumberPicker snoozePicker, RadioButton customIntervalOption, RadioButton snoozeOnOption, RadioGroup snoozeIntervalGroup, RadioGroup snoozeCountGroup) {
        this.root = root;
        this.snoozeIntervalLayout = snoozeIntervalLayout;
        this.snoozePickerLayout = snoozePickerLayout;
        this.snoozePicker = snoozePicker;
        this.customIntervalOption = customIntervalOption;
        this.snoozeOnOption = snoozeOnOption;
        this.snoozeIntervalGroup = snoozeIntervalGroup;
        this.snoozeCountGroup = snoozeCountGroup;
    }
}
