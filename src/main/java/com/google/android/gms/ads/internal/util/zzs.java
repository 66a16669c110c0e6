/*
 * Static helpers with no state of their own.
 */
package com.google.android.gms.ads.internal.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** The SDK's UI helpers that the debug dialog (ads/ErrorDialogRunnable) uses. */
public final class zzs {
    /** A dialog builder on the context. */
    public static AlertDialog.Builder zzK(Context context) {
        return new AlertDialog.Builder(context);
    }

    /** Opens the link in the browser. */
    public static void zzU(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // With FLAG_ACTIVITY_NEW_TASK, startActivity also works from a context that is not an
        // activity, such as the application; without the flag, such a context throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
