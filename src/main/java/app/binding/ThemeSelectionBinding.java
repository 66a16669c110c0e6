/*
 * Holds the theme screen's views as public final fields, set once by the constructor: back button,
 * ad frame, the three theme radio buttons with their group, and the apply text.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of the dark/light theme screen (layout activity_theme_selection, 0x7f0d002d), built
 * by ViewBindingFactory kind 6: system default, dark and light in one radio group (the ids that
 * app.alarm.listeners.CheckedChangeListener maps to -1, 2 and 1).

 */
public final class ThemeSelectionBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView backButton;
    public final FrameLayout adFrame;
    public final RadioButton systemDefaultRadio;
    public final RadioButton darkRadio;
    public final RadioButton lightRadio;
    public final RadioGroup themeRadioGroup;
    public final TextView applyButton;

    /**
     * darkRadio comes before lightRadio in the parameter list; both are RadioButtons, so passing
     * them the other way round compiles and binds them under the wrong names.
     */
    public ThemeSelectionBinding(ConstraintLayout rootLayout, ImageView backButton, FrameLayout adFrame,
            RadioButton systemDefaultRadio, RadioButton darkRadio, RadioButton lightRadio, RadioGroup themeRadioGroup,
            TextView applyButton) {
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.adFrame = adFrame;
        this.systemDefaultRadio = systemDefaultRadio;
        // lightRadio is assigned before darkRadio, but each takes its own parameter, so this order
        // has no effect.
        this.lightRadio = lightRadio;
        this.darkRadio = darkRadio;
        this.themeRadioGroup = themeRadioGroup;
        this.applyButton = applyButton;
    }
}
