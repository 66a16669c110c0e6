/*
 * Caches a loaded native ad under its key and posts a successful NativeAdEvent for that key on the
 * default EventBus. As a FeatureManager callback it does something else: when the check succeeds
 * it builds ErrorReportData from the same key and saves it if it is valid.
 */
package app.ads;

import com.norsadex.sleep.admodule.NativeAdEvent;
import com.facebook.internal.FeatureManager;
import com.google.android.gms.ads.nativead.NativeAd;

import org.greenrobot.eventbus.EventBus;
import kotlin.jvm.internal.Intrinsics;
import com.facebook.internal.instrument.errorreport.ErrorReportData;

public final class NativeAdCacheListener implements NativeAd.OnNativeAdLoadedListener, FeatureManager.Callback {
    public final String uniqueKey;

    public NativeAdCacheListener(String str) {
        this.uniqueKey = str;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        String str = this.uniqueKey;
        Intrinsics.checkNotNullParameter(str, "$uniqueKey");
        Intrinsics.checkNotNullParameter(nativeAd, "it");
        AdHelper.nativeAdViews.put(str, nativeAd);
        // The cache entry is set to false even on success; the ad itself is kept in nativeAdViews.
        AdHelper.nativeAdCache.put(str, (boolean) false);
        EventBus.getDefault().post(new NativeAdEvent(true, str));
    }

    @Override
    public void onCompleted(boolean success) {
        String uniqueKeyy = this.uniqueKey;
        if (success) {
            try {
                ErrorReportData obj = new ErrorReportData(uniqueKeyy);
                boolean isConsolidated = obj.isValid();
                if (isConsolidated) {
                    // Any exception while building or saving the report is dropped.
                    obj.save();
                }
            } catch (Exception ignored) {
            }
        }
    }
}
