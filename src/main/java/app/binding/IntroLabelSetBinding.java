/*
 * Keeps the intro label step's root and its EditText as final fields, so the step can read the
 * typed label.
 */
package app.binding;

import android.widget.EditText;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the intro label step (layout intro_label_set): the root and the label field.
 */
public final class IntroLabelSetBinding {
    public final ConstraintLayout rootLayout;
    public final EditText labelInput;

    public IntroLabelSetBinding(ConstraintLayout rootLayout, EditText labelInput) {
        this.rootLayout = rootLayout;
        this.labelInput = labelInput;
    }
}
