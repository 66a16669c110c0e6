/*
 * Every kind goes through the single default branch, which casts owner to a NavController, so
 * owner must be a NavController whatever the kind.
 */
package navselection;

import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.navigation.NavigationBarView;

/**
 * Bottom-navigation item listener; kind picks what a selection does. Kind 9 (the main screen's
 * bottom bar) navigates the owner NavController to the destination with the item's id.
 */
public final class NavItemSelectedListener implements NavigationBarView.OnItemSelectedListener {
    public final int kind;
    public final Object owner;

    public NavItemSelectedListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        switch (this.kind) {
            default:
                // Returns NavigationUI's result, which is true when the navigation took place.
                // True lets the bar mark the item as selected, and false leaves the old selection.
                return NavigationUI.onNavDestinationSelected(item, (NavController) this.owner);
        }
    }
}
