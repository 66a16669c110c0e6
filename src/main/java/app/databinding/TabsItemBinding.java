/*
 * Holds the news category row's root and tab layout, and exposes the root through ViewBinding so
 * generic code can reach the row.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

/**
 * View binding of the category tab row of the news list (layout 0x7f0d00c3).
 */
public final class TabsItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TabLayout tabLayout;

    public TabsItemBinding(ConstraintLayout root, TabLayout tabLayout) {
        this.root = root;
        this.tabLayout = tabLayout;
    }

    /**
     * Always returns the root given to the constructor.
     */
    @Override
    public final View getRoot() {
        return this.root;
    }
}
