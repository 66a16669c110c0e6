/*
 * Holds the root and the platform TimePicker; nothing here sets the picker's 24-hour mode or its
 * starting time.
 */
package databinding;

import android.widget.TimePicker;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the intro time step (layout intro_time_set): the root and the alarm time picker.
 */
public final class IntroTimeSetBinding {
    public final ConstraintLayout root;
    public final TimePicker timePicker;

    public IntroTimeSetBinding(ConstraintLayout root, TimePicker timePicker) {
        this.root = root;
        this.timePicker = timePicker;
    }
}
