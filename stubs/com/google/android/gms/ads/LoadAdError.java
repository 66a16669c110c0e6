package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads (play-services-ads is not served here). The test ad always loads, so nothing here creates one; callers only read it. */
public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
