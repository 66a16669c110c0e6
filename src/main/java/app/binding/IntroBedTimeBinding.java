/*
 * Holds the intro bedtime step's root, time picker and day group. The constructor also copies the
 * time picker into reminderLayout, so the step reaches one picker under two names.
 */
package app.binding;

import android.widget.RadioGroup;
import android.widget.TimePicker;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the intro bedtime step (layout intro_bed_time), looked up by ViewBindingFactory kind 24.
 * The reminder time picker is also reachable as reminderLayout, the part that the yes/no reminder
 * choice shows or hides.
 */
public final class IntroBedTimeBinding {
    public final ConstraintLayout rootLayout;
    public final TimePicker timePicker;
    public final RadioGroup daySelector;
    public final TimePicker reminderLayout;

    public IntroBedTimeBinding(ConstraintLayout rootLayout, TimePicker timePicker, RadioGroup daySelector) {
        this.rootLayout = rootLayout;
        this.timePicker = timePicker;
        this.daySelector = daySelector;
        // Hiding reminderLayout also hides timePicker, since both fields hold one object.
        this.reminderLayout = timePicker;
    }
}
