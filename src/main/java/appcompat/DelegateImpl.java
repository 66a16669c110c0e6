/*
 * Holds the delegate state that the menu presenter callback needs, and passes panel-closed events
 * on to the window's callback.
 */
package appcompat;

import android.view.Window;

/**
 * The part of AppCompat's delegate (AppCompatDelegateImpl, whose state the library keeps
 * package-private) that its menu presenter callback uses: whether there is an action bar, the
 * window, whether the delegate was destroyed, the open panels, and closing them.
 */
public class DelegateImpl {
    public boolean hasActionBar;
    public Window window;
    public boolean destroyed;
    public PanelState[] panels;

    /** Tells the window callback that the panel was closed. */
    public void callOnPanelClosed(int featureId, PanelState panel, android.view.Menu menu) {
        // Without a window there is no callback, so nothing is reported.
        Window.Callback callback = window != null ? window.getCallback() : null;
        // Once the delegate is destroyed, panel closes are no longer reported.
        if (callback != null && !destroyed) {
            // A menu passed in by the caller is used first; otherwise the panel's own menu is
            // reported.
            callback.onPanelClosed(featureId, menu != null ? menu : panel.menu);
        }
    }

    /** Closes the panel; doneWithMenu also forgets its menu. */
    public void closePanel(PanelState panel, boolean doneWithMenu) {
        // The menu is closed only when the caller is done with it and the panel actually has one.
        if (doneWithMenu && panel.menu != null) {
            panel.menu.close();
        }
    }
}
