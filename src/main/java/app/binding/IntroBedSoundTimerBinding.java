/*
 * Keeps the root and the minutes NumberPicker of the intro bed-sound timer step as final fields,
 * set once from views the caller has already found.
 */
package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * Views of the intro bed-sound timer step (layout intro_bed_sound_timer): the root and the minutes
 * picker. ViewBindingFactory kind 23 looks them up.
 */
public final class IntroBedSoundTimerBinding {
    public final ConstraintLayout rootLayout;
    public final NumberPicker durationPicker;

    public IntroBedSoundTimerBinding(ConstraintLayout rootLayout, NumberPicker durationPicker) {
        this.rootLayout = rootLayout;
        this.durationPicker = durationPicker;
    }
}
