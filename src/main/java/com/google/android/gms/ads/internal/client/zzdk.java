/*
 * An abstract callback with one method, zze, which receives the closing error as a zze value
 * holding its code and message.
 */
package com.google.android.gms.ads.internal.client;

/**
 * Listener told when the ad inspector (the SDK's debug dialog) closes, with the error it closed on
 * (an SDK-internal piece that ads/AdOpenListener extends; play-services-ads is not served).
 */
public abstract class zzdk {
    public abstract void zze(zze error);
}
