/*
 * Groups the views of one step so code can reach them as fields; the constructor only stores them
 * and inflates nothing.
 */
package databinding;

import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the intro mission step (layout intro_mission_set): the memory option that starts
 * checked, the mission group and the root.
 */
public final class IntroMissionSetBinding {
    public final ConstraintLayout root;
    public final RadioButton defaultMissionOption;
    public final RadioGroup missionGroup;

    /**
     * The root is the last parameter here but the first in the other intro bindings, so arguments
     * have to follow this order.
     */
    public IntroMissionSetBinding(RadioButton defaultMissionOption, RadioGroup missionGroup, ConstraintLayout root) {
        this.root = root;
        this.defaultMissionOption = defaultMissionOption;
        this.missionGroup = missionGroup;
    }
}
