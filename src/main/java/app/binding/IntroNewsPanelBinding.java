/*
 * Keeps the intro news step's root and the RadioGroup holding its yes/no choice as final fields
 * for the step's code.
 */
package app.binding;

import android.widget.RadioGroup;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the intro news step (layout intro_news_panel): the root and the yes/no group.
 */
public final class IntroNewsPanelBinding {
    public final ConstraintLayout root;
    public final RadioGroup newsToggle;

    public IntroNewsPanelBinding(ConstraintLayout root, RadioGroup newsToggle) {
        this.root = root;
        this.newsToggle = newsToggle;
    }
}
