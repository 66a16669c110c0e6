package com.google.android.ump;

/** Stand-in for the UMP consent SDK (com.google.android.ump is not served here). */
public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
