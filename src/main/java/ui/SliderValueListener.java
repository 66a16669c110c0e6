/*
 * One listener class serves five screens: kind fixes both the cast of activity and the field that
 * is written. Only newValue is used. Each change overwrites the field at once, without waiting for
 * the picker to settle.
 */
package ui;

import com.norsadex.sleep.activities.paramsettings.MathParameterActivity;
import com.norsadex.sleep.activities.paramsettings.MemoryParameterActivity;
import com.norsadex.sleep.activities.paramsettings.ShakeParameterActivity;
import com.norsadex.sleep.activities.paramsettings.StepCountParamsActivity;
import com.norsadex.sleep.activities.paramsettings.TypingParameterActivity;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * Count picker listener of the mission parameter screens; kind picks the screen, whose parameters
 * take the picked value: 4 = math equations, 5 = memory rounds, 6 = shakes, 7 = steps, 8 = typed
 * words.
 */
public final class SliderValueListener implements NumberPicker.OnValueChangeListener {
    public final int kind;
    /**
     * Typed Object; it must be the activity class that belongs to kind, or the cast in
     * onValueChange throws a ClassCastException.
     */
    public final Object activity;

    public SliderValueListener(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onValueChange(NumberPicker picker, int oldValue, int newValue) {
        switch (kind) {
            case 4:
                ((MathParameterActivity) activity).mathParams.equations = newValue;
                return;
            case 5:
                ((MemoryParameterActivity) activity).memoryParams.rounds = newValue;
                return;
            case 6:
                ((ShakeParameterActivity) activity).shakeParams.shakesRequired = newValue;
                return;
            case 7:
                ((StepCountParamsActivity) activity).stepCountParams.stepsRequired = newValue;
                return;
            // Any kind other than 4 to 7 takes the typing branch.
            default:
                ((TypingParameterActivity) activity).typingParams.wordCount = newValue;
        }
    }
}
