/*
 * Holds the intro clock step's seven views as final fields, and stores the analog and digital
 * radio buttons under two names each.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the intro clock step (layout intro_clock), looked up by ViewBindingFactory kind 25: the
 * analog and digital choice each have an image, a radio button and a text. The radio buttons are
 * also reachable as analogButton and digitalButton.
 */
public final class IntroClockBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView firstClockOption;
    public final ImageView secondClockOption;
    public final RadioButton thirdClockOption;
    public final RadioButton digitalClockOption;
    public final TextView fourthClockOption;
    public final TextView fifthClockOption;
    public final RadioButton analogButton;
    public final RadioButton digitalButton;

    /**
     * Field names differ from parameter names. firstClockOption and secondClockOption are the
     * images, thirdClockOption and digitalClockOption are the radios, and fourthClockOption and
     * fifthClockOption are the texts.
     */
    public IntroClockBinding(ConstraintLayout rootLayout, ImageView analogImage, ImageView digitalImage, RadioButton analogRadio, RadioButton digitalRadio, TextView analogText, TextView digitalText) {
        this.rootLayout = rootLayout;
        this.firstClockOption = analogImage;
        this.secondClockOption = digitalImage;
        this.thirdClockOption = analogRadio;
        this.digitalClockOption = digitalRadio;
        this.fourthClockOption = analogText;
        this.fifthClockOption = digitalText;
        // analogButton is the same object as thirdClockOption, and digitalButton the same as
        // digitalClockOption, so checking a button under one name checks it under the other.
        this.analogButton = analogRadio;
        this.digitalButton = digitalRadio;
    }
}
