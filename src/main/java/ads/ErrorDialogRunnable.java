/*
 * Runnable that shows an AlertDialog, obtained from zzs.zzK for the stored context, with the
 * stored message and a title of Error or Info set by the error flag. With neutralOnly it shows a
 * single Dismiss button. Otherwise a Learn More button, handled by SupportLinkClickListener, sits
 * next to Dismiss.
 */
package ads;

import android.app.AlertDialog;
import android.content.Context;

import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.internal.zzv;

public final class ErrorDialogRunnable implements Runnable {


    public final String message;
    public final Context context;
    public final boolean error;
    public final boolean neutralOnly;

    public ErrorDialogRunnable(Context context, String message, boolean error, boolean neutralOnly) {
        this.context = context;
        this.message = message;
        this.error = error;
        this.neutralOnly = neutralOnly;

    }

    @Override
    public final void run() {
        zzv.zzq();
        final AlertDialog.Builder builder = zzs.zzK(context);
        builder.setMessage(message);

        if (error) {
            builder.setTitle("Error");
        } else {
            builder.setTitle("Info");
        }


        if (neutralOnly) {
            // A null listener means the button only closes the dialog.
            builder.setNeutralButton("Dismiss", null);
        } else {
            builder.setPositiveButton("Learn More", new SupportLinkClickListener(this));
            builder.setNegativeButton("Dismiss", null);
        }

        builder.create().show();
    }
}
