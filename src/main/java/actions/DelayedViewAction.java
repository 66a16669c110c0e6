/*
 * Holds a strong reference to the view from the moment it is posted until the Handler runs it.
 */
package actions;

import android.view.View;

/**
 * A view action run later by a Handler. Kind 2 (TransliterationTable.disableBriefly) enables the
 * view again after it was disabled against repeated taps.
 */
public final class DelayedViewAction implements Runnable {
    public final int kind;
    public final View view;

    public DelayedViewAction(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void run() {
        // Enabling a view that is already enabled changes nothing.
        view.setEnabled(true);
    }
}
