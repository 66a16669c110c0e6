/*
 * Decides what cancelling the permission dialog means. When cancelable is set, Back or a tap
 * outside only closes the dialog. Otherwise the activity is finished, so the user cannot go on
 * without answering.
 */
package mainui;

import android.content.DialogInterface;

import com.norsadex.sleep.activities.MainActivity;

/**
 * Cancel listener of MainActivity's "Grant Permission" dialog: a cancelable dialog is only closed;
 * when the permission is required (not cancelable) a cancel leaves the app.
 */
public final class PermissionDialogListener implements DialogInterface.OnCancelListener {
    public final boolean cancelable;
    public final MainActivity activity;

    public PermissionDialogListener(boolean cancelable, MainActivity activity) {
        this.cancelable = cancelable;
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        if (cancelable) {
            dialog.dismiss();
        } else {
            activity.finish();
        }
    }
}
