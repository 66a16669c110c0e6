/*
 * Keeps the intro theme step's root and the RadioGroup of theme choices as final fields, assigned
 * once by the constructor.
 */
package app.binding;

import android.widget.RadioGroup;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the intro theme step (layout intro_theme): the root and the theme group.
 */
public final class IntroThemeBinding {
    public final ConstraintLayout root;
    public final RadioGroup themeGroup;

    public IntroThemeBinding(ConstraintLayout root, RadioGroup themeGroup) {
        this.root = root;
        this.themeGroup = themeGroup;
    }
}
