package com.android.installreferrer.api;

/** Stand-in for the Play Install Referrer listener (com.android.installreferrer is not served here). */
public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
