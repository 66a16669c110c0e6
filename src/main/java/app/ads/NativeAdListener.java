/*
 * Handles clicks and load failures for a keyed native ad request.
 */
package app.ads;

import com.norsadex.sleep.admodule.NativeAdEvent;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import app.ads2.AdConfig;
import org.greenrobot.eventbus.EventBus;
import kotlin.jvm.internal.Intrinsics;

public final class NativeAdListener extends AdListener {
    public final String uniqueKey;

    public NativeAdListener(String str) {
        this.uniqueKey = str;
    }

    public final void onAdClicked() {
        super.onAdClicked();
        // A click sets interstitialShown so the next app-open start is skipped.
        AdConfig.interstitialShown = true;
    }

    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "error");
        super.onAdFailedToLoad(loadAdError);
        loadAdError.getMessage();
        String str = this.uniqueKey;
        // Marks the key false and posts NativeAdEvent(false, key) on the default EventBus, the
        // failure counterpart of the success event that NativeAdCacheListener posts.
        AdHelper.nativeAdCache.put(str, false);
        EventBus.getDefault().post(new NativeAdEvent(false, str));
    }
}
