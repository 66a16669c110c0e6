/*
 * On each destination change, checks every menu item whose id matches the new destination or any
 * graph that encloses it. The bar is read from the weak reference every time, so the listener
 * never keeps the bar alive.
 */
package navdestination;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.navigation.FloatingWindow;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.google.android.material.navigation.NavigationBarView;

import java.lang.ref.WeakReference;

/**
 * Keeps the bottom bar's checked item in step with the NavController's destination. The bar is
 * held weakly; once it is gone the listener removes itself from the controller.
 */
public final class DestinationListener implements NavController.OnDestinationChangedListener {
    public final WeakReference<NavigationBarView> barReference;
    public final NavController controller;

    public DestinationListener(WeakReference barReference, NavController controller) {
        this.barReference = barReference;
        this.controller = controller;
    }

    @Override
    public final void onDestinationChanged(NavController navController, NavDestination destination, Bundle arguments) {
        NavigationBarView bar = this.barReference.get();
        // The bar has been collected. Unregistering is the only cleanup, and it happens on the
        // first change after the bar is gone.
        if (bar == null) {
            this.controller.removeOnDestinationChangedListener(this);
            return;
        }
        // Dialogs and other floating destinations sit over the current screen, so the existing
        // selection is kept.
        if (destination instanceof FloatingWindow) {
            return;
        }
        Menu menu = bar.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            // Climbs from the destination through its parent graphs, so an item whose id names a
            // nested graph is checked for any destination inside it. For example, destination 7
            // inside graph 3 checks the item with id 3.
            for (NavDestination d = destination; d != null; d = d.getParent()) {
                if (d.getId() == item.getItemId()) {
                    item.setChecked(true);
                    break;
                }
            }
        }
    }
}
