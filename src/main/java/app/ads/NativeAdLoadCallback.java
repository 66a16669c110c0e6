/*
 * When a native ad loads, caches it under its key and renders it into the given container,
 * choosing the rendering method by comparing the key with AdHelper.currentNativeKey.
 */
package app.ads;

import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.app.AppCompatActivity;

public final class NativeAdLoadCallback implements NativeAd.OnNativeAdLoadedListener {
    public final String uniqueKey;
    public final AppCompatActivity callback;
    public final NativeAdType adType;
    public final FrameLayout container;

    public NativeAdLoadCallback(String str, AppCompatActivity hostActivity, NativeAdType nativeAdType, FrameLayout frameLayout) {
        this.uniqueKey = str;
        this.callback = hostActivity;
        this.adType = nativeAdType;
        this.container = frameLayout;
    }

    public final void onNativeAdLoaded(NativeAd nativeAd) {
        String str = this.uniqueKey;
        AppCompatActivity hostActivity = this.callback;
        NativeAdType nativeAdType = this.adType;
        FrameLayout frameLayout = this.container;
        Intrinsics.checkNotNullParameter(str, "$uniqueKey");
        Intrinsics.checkNotNullParameter(frameLayout, "$container");
        Intrinsics.checkNotNullParameter(nativeAd, "it");
        // The ad is stored before rendering, so the cache holds it whichever rendering path is
        // taken.
        AdHelper.nativeAdViews.put(str, nativeAd);
        AdHelper.nativeAdCache.put(str, false);
        // Keys other than AdHelper.currentNativeKey are rendered by the requested NativeAdType,
        // while the current key uses populateNativeAdView and ignores adType. Because equals is
        // called on the key, a null currentNativeKey takes the style path.
        if (!str.equals(AdHelper.currentNativeKey)) {
            AdHelper.populateNativeAdByStyle(hostActivity, nativeAdType, frameLayout, nativeAd);
        } else {
            AdHelper.populateNativeAdView(hostActivity, frameLayout, nativeAd);
        }
    }
}
