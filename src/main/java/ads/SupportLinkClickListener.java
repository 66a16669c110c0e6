/*
 * Dialog button handler that calls zzv.zzq() and then passes the ErrorDialogRunnable's context and
 * a fixed help-page Uri to zzs.zzU.
 */
package ads;

import android.content.DialogInterface;
import android.net.Uri;

import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.internal.zzv;

public final class SupportLinkClickListener implements DialogInterface.OnClickListener {



    public final ErrorDialogRunnable errorDialogRunnable;

    public SupportLinkClickListener(ErrorDialogRunnable errorDialogRunnable) {
        this.errorDialogRunnable = errorDialogRunnable;
    }



    /**
     * The dialog and which arguments are ignored, so every button given this listener does the
     * same thing.
     */
    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        zzv.zzq();
        zzs.zzU(errorDialogRunnable.context, Uri.parse("https://support.google.com/dfp_premium/answer/7160685#push"));
    }
}
