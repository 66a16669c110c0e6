/*
 * Keeps the step's views as final fields. Nothing here inflates or wires them, so the creator
 * passes in views already found in the layout.
 */
package databinding;

import android.widget.RadioGroup;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the intro repeat step (layout intro_repeat_set): the root, the row of day boxes that the
 * custom choice shows, and the repeat group.
 */
public final class IntroRepeatSetBinding {
    public final ConstraintLayout root;
    /**
     * A Flow helper only arranges the views it references; the day boxes are separate views inside
     * the root.
     */
    public final Flow customDaysLayout;
    public final RadioGroup repeatGroup;

    public IntroRepeatSetBinding(ConstraintLayout root, Flow customDaysLayout, RadioGroup repeatGroup) {
        this.root = root;
        this.customDaysLayout = customDaysLayout;
        this.repeatGroup = repeatGroup;
    }
}
