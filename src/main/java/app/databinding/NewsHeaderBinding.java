/*
 * Holds the news header row's root and title, and gives the root to ViewBinding users through
 * getRoot.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the header row of the news list (layout 0x7f0d00e0): its title; a tap on the row
 * opens the top stories.
 */
public final class NewsHeaderBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView titleText;

    public NewsHeaderBinding(ConstraintLayout root, TextView titleText) {
        this.root = root;
        this.titleText = titleText;
    }

    /**
     * Returns the stored root, so generic ViewBinding code can reach the row without knowing this
     * class.
     */
    @Override
    public final View getRoot() {
        return this.root;
    }
}
