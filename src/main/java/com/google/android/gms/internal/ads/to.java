/*
 * E1 joins the code and the message with ": ". For example, code 3 with the message "No fill"
 * gives "3: No fill". F1 gets that text together with the ad unit id.
 */
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.AdError;

/**
 * Receiver of ad-load failures for MultiModeAdListener's modes other than 0 and 1 (an SDK-internal
 * piece that R8 merged into that listener; no caller builds those modes): it is told the failure
 * text and the ad unit id together.
 */
public abstract class to {
    /** The failure text of an error: its code and message. */
    public static String E1(AdError error) {
        return error.getCode() + ": " + error.getMessage();
    }

    public abstract void F1(String errorMessage, String adUnitId);
}
