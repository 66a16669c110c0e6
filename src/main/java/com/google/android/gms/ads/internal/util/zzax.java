/*
 * a posts the dialog runnable to a Handler on the main looper. It can therefore be called from any
 * thread, and it returns before the dialog shows.
 */
package com.google.android.gms.ads.internal.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ads.ErrorDialogRunnable;

/** Shows the SDK's debug message dialog (ads/ErrorDialogRunnable) on the main thread. */
public final class zzax {
    public static void a(Context context, String message, boolean error, boolean neutralOnly) {
        new Handler(Looper.getMainLooper()).post(new ErrorDialogRunnable(context, message, error, neutralOnly));
    }
}
