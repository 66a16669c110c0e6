/*
 * attach creates an adapter, installs it as the bar's item listener and records it in a static map
 * keyed by the bar; of reads that map back. The map holds its keys weakly, so a bar that is no
 * longer referenced drops out together with its adapter.
 */
package navui;

import androidx.navigation.NavController;

import com.google.android.material.navigation.NavigationBarView;

import java.util.WeakHashMap;

/**
 * The item listener that ties a navigation bar to a NavController. The bar keeps its listener to
 * itself, so each adapter is also recorded against its bar for of().
 */
public class ItemSelectedAdapter implements NavigationBarView.OnItemSelectedListener {
    private static final WeakHashMap<NavigationBarView, ItemSelectedAdapter> adapters = new WeakHashMap<>();

    public final NavController navController;

    public ItemSelectedAdapter(NavController navController) {
        this.navController = navController;
    }

    /** Sets a new adapter for the controller as the bar's item listener. */
    public static ItemSelectedAdapter attach(NavigationBarView bar, NavController navController) {
        ItemSelectedAdapter adapter = new ItemSelectedAdapter(navController);
        bar.setOnItemSelectedListener(adapter);
        // Calling attach again on the same bar replaces both the listener and the recorded entry,
        // so of returns the most recent adapter.
        adapters.put(bar, adapter);
        return adapter;
    }

    /** The adapter attached to the bar, or null. */
    public static ItemSelectedAdapter of(NavigationBarView bar) {
        return adapters.get(bar);
    }

    @Override
    public boolean onNavigationItemSelected(android.view.MenuItem item) {
        // A true result from a successful navigation makes the bar show the item as selected.
        return androidx.navigation.ui.NavigationUI.onNavDestinationSelected(item, navController);
    }
}
