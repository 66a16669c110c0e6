/*
 * Shows a ready interstitial over an activity and schedules the dismissal of the loading dialog
 * shown before it. Kind 0 uses the main interstitial slot and resets AdConfig.retryCount; any
 * other kind uses the preloaded slot.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads2.AdConfig;
import kotlin.jvm.internal.Intrinsics;

public final class DialogShowRunnable implements Runnable {
    public final int kind;
    public final Activity activity;
    public final Dialog dialog;

    public DialogShowRunnable(Activity activity, Dialog dialog, int index) {
        this.kind = index;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                Activity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "$activity");
                Dialog dialog = this.dialog;
                // The dismissal is posted before show, so the dialog closes after 1000 ms even
                // when no ad is held.
                new Handler(Looper.getMainLooper()).postDelayed(new DialogDismissTask(dialog, 0), 1000L);
                InterstitialAd ad = AdHelper.interstitialAd;
                if (ad != null) {
                    ad.show(activity);
                }
                // The reset runs whether or not an ad was present.
                AdConfig.retryCount = 0;
                break;
            }
            default: {
                Activity activity2 = this.activity;
                Intrinsics.checkNotNullParameter(activity2, "$activity");
                Dialog dialog2 = this.dialog;
                // The preloaded path closes the dialog after 800 ms and leaves retryCount
                // unchanged.
                new Handler(Looper.getMainLooper()).postDelayed(new DialogDismissTask(dialog2, 1), 800L);
                InterstitialAd ad2 = AdHelper.preloadedInterstitialAd;
                if (ad2 != null) {
                    ad2.show(activity2);
                }
                break;
            }
        }
    }
}
