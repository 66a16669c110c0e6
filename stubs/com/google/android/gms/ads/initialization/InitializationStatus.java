package com.google.android.gms.ads.initialization;

/** Stand-in for Google Mobile Ads (play-services-ads is not served here). */
public interface InitializationStatus {
}
