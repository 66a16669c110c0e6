/*
 * The views are stored as plain View, and nothing here checks that they match kind. A holder that
 * casts for the wrong layout gets a ClassCastException.
 */
package viewbindings;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * View binding shared by list rows that hold a root and four views (the language row: background,
 * flag, name and check mark). kind tells which row layout it was built from (2 = the language
 * row); the holders cast each view to its class.
 */
public final class ItemBinding implements ViewBinding {
    public final View root;
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final View fourthView;
    /**
     * Only read by the holders; it does not affect getRoot.
     */
    public final int kind;

    /**
     * The argument order fixes which view becomes first to fourth, so callers must pass the views
     * in the layout's order.
     */
    public ItemBinding(View root, View firstView, View secondView, View thirdView, View fourthView, int kind) {
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.kind = kind;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
