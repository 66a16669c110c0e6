/*
 * An immutable error value: the constructor stores the code in zza and the message in zzb.
 */
package com.google.android.gms.ads.internal.client;

/** An ad error as the SDK passes it internally: its code and message (zzb). */
public final class zze {
    public final int zza;
    public final String zzb;

    public zze(int code, String message) {
        this.zza = code;
        this.zzb = message;
    }
}
