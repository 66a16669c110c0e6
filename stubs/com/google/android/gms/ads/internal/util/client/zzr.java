package com.google.android.gms.ads.internal.util.client;

import android.content.Context;

/**
 * Stand-in for the Google Mobile Ads URL pinger that app/worker/WorkerThread calls
 * (play-services-ads is not served here); ad services are not rebuilt, so a ping sends nothing.
 */
public class zzr {
    public zzr(Context context) {
    }

    public void zza(String url) {
    }
}
