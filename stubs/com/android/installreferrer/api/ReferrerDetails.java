package com.android.installreferrer.api;

import android.os.Bundle;

/** Stand-in for the Play Install Referrer answer (com.android.installreferrer is not served here). */
public class ReferrerDetails {
    private final Bundle bundle;

    public ReferrerDetails(Bundle bundle) {
        this.bundle = bundle;
    }

    public String getInstallReferrer() {
        return bundle.getString("install_referrer");
    }
}
