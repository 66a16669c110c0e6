/*
 * Runnable posted when an interstitial is shown, which later closes the loading dialog.
 */
package app.ads;

import android.app.Dialog;

import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissTask implements Runnable {
    public final int kind;
    public final Dialog dialog;

    public DialogDismissTask(Dialog dialog, int index) {
        this.kind = index;
        this.dialog = dialog;
    }


    @Override
    public final void run() {
        // Both kinds dismiss in the same way; DialogShowRunnable passes 0 with a 1000 ms delay and
        // 1 with an 800 ms delay.
        switch (kind) {
            case 0: {
                Dialog dialog = this.dialog;
                Intrinsics.checkNotNullParameter(dialog, "$this_apply");
                // Exceptions from dismiss, such as when the dialog's window is already gone, are
                // swallowed so the delayed task does not propagate them.
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    Object object = e.getMessage();
                }
                break;
            }
            default: {
                Dialog dialog2 = this.dialog;
                Intrinsics.checkNotNullParameter(dialog2, "$this_apply");
                try {
                    dialog2.dismiss();
                } catch (Exception e2) {
                    Object object2 = e2.getMessage();
                }
                break;
            }
        }
    }
}
