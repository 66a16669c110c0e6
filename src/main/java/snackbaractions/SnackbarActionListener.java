/*
 * Runs the wrapped action first and dismisses the snackbar only after it returns, so an exception
 * from the action leaves the snackbar shown.
 */
package snackbaractions;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * Action button listener of MainActivity's "New app is ready!" snackbar (kind 7): runs the
 * install action, then dismisses the snackbar.
 */
public final class SnackbarActionListener implements View.OnClickListener {
    public final Snackbar snackbar;
    public final int kind;
    public final View.OnClickListener action;

    public SnackbarActionListener(Snackbar snackbar, int kind, View.OnClickListener action) {
        this.snackbar = snackbar;
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is passed through to the action unchanged.
        action.onClick(view);
        snackbar.dismiss();
    }
}
