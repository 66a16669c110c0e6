/*
 * Keeps the step's views together as final fields. It only stores them and sets no checked state,
 * so the starting choice comes from the layout or the caller.
 */
package databinding;

import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the intro vibration step (layout intro_vibration_set): the root, the "no vibration"
 * option that starts checked, and the pattern group.
 */
public final class IntroVibrationSetBinding {
    public final ConstraintLayout root;
    public final RadioButton defaultVibrationOption;
    public final RadioGroup vibrationGroup;

    /**
     * The root comes first here but last in IntroMissionSetBinding, though both also take one
     * RadioButton and one RadioGroup.
     */
    public IntroVibrationSetBinding(ConstraintLayout root, RadioButton defaultVibrationOption, RadioGroup vibrationGroup) {
        this.root = root;
        this.defaultVibrationOption = defaultVibrationOption;
        this.vibrationGroup = vibrationGroup;
    }
}
