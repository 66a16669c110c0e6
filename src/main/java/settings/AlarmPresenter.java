/*
 * Install-referrer listener that reads the referrer once the connection succeeds. It passes the
 * referrer on when it names fb or facebook, then records in the app-event preferences that the
 * referrer was handled. owner must be the referrer client and extra the referrer callback.
 */
package settings;

import android.content.Context;
import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.facebook.FacebookSdk;
import com.facebook.internal.InstallReferrerUtil;

/**
 * The copied SDK logger's listeners, picked by kind. 19 = hears the install-referrer connection
 * (owner: the referrer client, extra: who gets a Facebook referrer): a referrer naming "fb" or
 * "facebook" is handed on, and once the referrer was read or the feature is missing,
 * "is_referrer_updated" is set so the client is not started again.
 */
public final class AlarmPresenter implements InstallReferrerStateListener {
    public final Object owner;
    public final int kind;
    public final Object extra;

    public AlarmPresenter(Object owner, int kind, Object extra) {
        this.owner = owner;
        this.kind = kind;
        this.extra = extra;
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        InstallReferrerClient client = (InstallReferrerClient) owner;
        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
            ReferrerDetails response;
            try {
                response = client.getInstallReferrer();
            } catch (RemoteException e) {
                return;
            }
            String referrerUrl = response.getInstallReferrer();
            // contains is case-sensitive and matches anywhere, so a referrer such as utm_source=fb
            // is passed on, while FB alone is not.
            if (referrerUrl != null && (referrerUrl.contains("fb") || referrerUrl.contains("facebook"))) {
                ((InstallReferrerUtil.Callback) extra).onReceiveReferrerUrl(referrerUrl);
            }
            markReferrerUpdated();
        } else if (responseCode == InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED) {
            markReferrerUpdated();
        }
        // Runs for every outcome that reaches it; any failure while ending the connection is
        // ignored.
        try {
            client.endConnection();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
    }

    private static void markReferrerUpdated() {
        FacebookSdk.getApplicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE)
                .edit().putBoolean("is_referrer_updated", true).apply();
    }
}
