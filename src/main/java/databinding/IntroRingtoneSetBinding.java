/*
 * Holds the step's two views; nothing here sets the list's adapter or layout manager.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the intro ringtone step (layout intro_ringtone_set): the root and the tone list.
 */
public final class IntroRingtoneSetBinding {
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;

    public IntroRingtoneSetBinding(ConstraintLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }
}
