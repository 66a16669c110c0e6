/*
 * Collects static helpers for an ad layer built on the Google Mobile Ads SDK, plus geometry for
 * choosing a focus target in a given direction. The ad loaders read the stored AdsResponse from
 * preferences, which must be assigned before any of them runs, and check consent or network state.
 * They then keep loaded banners and native ads in AdHelper maps keyed by an owner id, so later
 * calls reuse them instead of requesting again. Native ads have two entry points: loadNativeAd
 * preloads without drawing, while showNativeAd draws a cached ad or inflates a placeholder layout
 * and starts a request. The Rect helpers throw for any direction other than the four FOCUS
 * constants.
 */
package app.ads2

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import app.ads.AdHelper
import app.ads.BannerAdListener
import app.ads.InterstitialLoader
import app.ads.MultiModeAdListener
import app.ads.NativeAdCacheListener
import app.ads.NativeAdListener
import app.ads.NativeAdLoadCallback
import app.ads.NativeAdType
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.SharedPreferences
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.Navigator
import com.google.android.ump.UserMessagingPlatform
import com.norsadex.sleep.R
import com.norsadex.sleep.admodule.AdsResponse
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.gson.Gson
import kotlin.jvm.internal.Ref
import navigation.NavigatorNameCache
import kotlin.math.abs
import kotlin.math.max

/**
 * Subclasses supply view lookup; every other member lives in the companion object and needs no
 * instance.
 */
abstract class AdConfig {

    abstract fun findView(id: Int): View?

    abstract fun hasView(): Boolean

    companion object {
        const val NONE = 0

        @JvmStatic
        fun isInternetConnected(context: Context): Boolean {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // With no active network the check ends here with false, before any capabilities
            // lookup.
            val network = connectivityManager.activeNetwork ?: return false
            val capabilities = connectivityManager.getNetworkCapabilities(network)
            // Only a validated network counts, so a connected network without
            // NET_CAPABILITY_VALIDATED, or null capabilities, gives false.
            return capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true
        }

        /**
         * Must be assigned before loadAdsResponse runs, and so before any ad loader, or reading it
         * throws UninitializedPropertyAccessException.
         */
        lateinit var preferences: SharedPreferences
        @JvmField
        var interstitialShown = false
        @JvmField
        var nativeLoading = false
        @JvmField
        var adsEnabled = false
        @JvmField
        var attempts = 0
        @JvmField
        var retryCount = 4
        /** Interstitial opportunities since the last interstitial shown (compared with AdsResponse.adsClick). */
        @JvmField
        var adClickCount = 0

        /** Ads may be requested: the consent allows it and the network is up. */
        @JvmStatic
        fun canShowAds(context: Context): Boolean {
            // Consent is tested first, so the connectivity lookup is skipped whenever consent
            // forbids requests.
            return UserMessagingPlatform.getConsentInformation(context).canRequestAds() && isInternetConnected(context)
        }

        /** Whether [rect1] is a better focus candidate than [rect2] when moving from [source] in [direction]. */
        fun isBetterCandidate(
            direction: Int,
            source: Rect,
            rect1: Rect,
            rect2: Rect
        ): Boolean {
            // A beam means the candidate overlaps the source on the axis perpendicular to the
            // move. rect1 can only win when it is in the beam and rect2 is not; every other
            // combination falls through to false.
            val isCand1InBeam = isOverlappingInDirection(direction, source, rect1)
            val isCand2InBeam = isOverlappingInDirection(direction, source, rect2)

            if (!isCand2InBeam && isCand1InBeam) {
                when (direction) {
                    // For FOCUS_DOWN with source.bottom 100 and rect2.top 80, rect2 begins above
                    // the source's bottom edge, so rect1 wins at once.
                    View.FOCUS_DOWN -> if (source.bottom > rect2.top) return true
                    View.FOCUS_UP -> if (source.top < rect2.bottom) return true
                    View.FOCUS_RIGHT -> if (source.right > rect2.left) return true
                    View.FOCUS_LEFT -> if (source.left < rect2.right) return true
                    else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
                }

                // For a horizontal move, an in-beam rect1 wins outright once the edge test above
                // has not already returned.
                if (direction == View.FOCUS_RIGHT || direction == View.FOCUS_LEFT) {
                    return true
                } else {
                    // For a vertical move, the gap to rect1 is compared with the far-edge distance
                    // to rect2, clamped to at least 1. Example FOCUS_DOWN: source.bottom 100,
                    // rect1.top 110 gives 10; rect2.bottom 150 gives 50; 10 < 50 returns true.
                    val distance1 = getGapDistance(direction, source, rect1)
                    val distance2 =
                        max(1, getEdgeDistance(direction, source, rect2))
                    return distance1 < distance2
                }
            }
            return false
        }

        /** Whether [src] lies further along [direction] than [dest]. */
        fun isBeyondInDirection(direction: Int, src: Rect, dest: Rect): Boolean {
            when (direction) {
                // src must reach past dest's right edge, or start at or after it, and its left
                // edge must also lie further right. Example: src 50..100, dest 0..60 gives 100 >
                // 60 and 50 > 0, so true.
                View.FOCUS_LEFT -> return (src.right > dest.right || src.left >= dest.right) && src.left > dest.left
                View.FOCUS_UP -> return (src.bottom > dest.bottom || src.top >= dest.bottom) && src.top > dest.top
                View.FOCUS_RIGHT -> return (src.left < dest.left || src.right <= dest.left) && src.right < dest.right
                View.FOCUS_DOWN -> return (src.top < dest.top || src.bottom <= dest.top) && src.bottom < dest.bottom
            }
            throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
        }

        /**
         * Measures from the source's leading edge to dest's far edge in the direction of the move;
         * the result is negative when dest does not extend that far.
         */
        private fun getEdgeDistance(direction: Int, src: Rect, dest: Rect): Int {
            when (direction) {
                View.FOCUS_LEFT -> return src.left - dest.left
                View.FOCUS_UP -> return src.top - dest.top
                View.FOCUS_RIGHT -> return dest.right - src.right
                View.FOCUS_DOWN -> return dest.bottom - src.bottom
            }
            throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
        }

        /**
         * Measures the empty space between the facing edges of src and dest along the direction.
         */
        fun getGapDistance(direction: Int, src: Rect, dest: Rect): Int {
            val edge: Int
            val srcEdge: Int
            when (direction) {
                View.FOCUS_UP -> {
                    edge = src.top
                    srcEdge = dest.bottom
                }
                View.FOCUS_DOWN -> {
                    edge = dest.top
                    srcEdge = src.bottom
                }
                View.FOCUS_LEFT -> {
                    edge = src.left
                    srcEdge = dest.right
                }
                View.FOCUS_RIGHT -> {
                    edge = dest.left
                    srcEdge = src.right
                }
                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
            // Clamped at 0, so overlapping or touching rects give 0. Example FOCUS_UP: src.top
            // 200, dest.bottom 150 gives 50.
            return max(0, edge - srcEdge)
        }

        fun isOverlappingInDirection(direction: Int, src: Rect, dest: Rect): Boolean {
            when (direction) {
                // The comparisons are inclusive, so rects that only share an edge still count as
                // overlapping; up and down use the same horizontal test.
                View.FOCUS_LEFT, View.FOCUS_RIGHT -> return dest.bottom >= src.top && dest.top <= src.bottom
                View.FOCUS_UP -> return dest.right >= src.left && dest.left <= src.right
                View.FOCUS_DOWN -> return dest.right >= src.left && dest.left <= src.right
            }
            throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
        }

        fun getCenterDistance(direction: Int, src: Rect, dest: Rect): Int {
            when (direction) {
                // Centers are compared on the axis perpendicular to the move, using integer
                // halving. Example: src left 0 width 100 has center 50, dest left 80 width 40 has
                // center 100, giving 50.
                View.FOCUS_DOWN, View.FOCUS_UP -> return abs(src.left + src.width() / 2 - (dest.left + dest.width() / 2))
                View.FOCUS_LEFT, View.FOCUS_RIGHT -> return abs(src.top + src.height() / 2 - (dest.top + dest.height() / 2))
            }
            throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
        }


        @JvmStatic
        fun loadAdsResponse(): AdsResponse {
            // Parses the JSON stored under "adsDataV1" with Gson; if the key is absent a default
            // AdsResponse is returned. Each call reads and parses again, and the loaders below
            // call this several times per invocation.
            preferences.getString("adsDataV1", null)?.let {
                return Gson().fromJson(it, AdsResponse::class.java)
            }
            return AdsResponse()
        }

        @JvmStatic
        fun checkArgument(message: String, value: Boolean) {
            if (!value) {
                throw IllegalArgumentException(message)
            }
        }

        /** Ensures that an `int` argument is non-negative.  */
        @JvmStatic
        fun checkNonNegative(value: Int) {
            if (value < 0) {
                throw IllegalArgumentException()
            }
        }

        fun findApplication(context: Context): Application {
            if (context is Application) {
                return context
            }
            // Follows the chain of baseContext links until an Application appears; the loop ends,
            // and the exception is thrown, once a context is reached that is not a ContextWrapper.
            var baseContext = context
            while (baseContext is ContextWrapper) {
                baseContext = baseContext.baseContext
                if (baseContext is Application) {
                    return baseContext
                }
            }
            throw IllegalStateException("Could not find an Application in the given context: $context")
        }

        /** Asserts that the given reference is not null.  */
        fun checkNotNull(value: Any?, message: String) {
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        @JvmStatic
        fun loadBannerAd(activity: AppCompatActivity, ownerId: String, adContainer: FrameLayout) {
            // The banner needs ads enabled, a non-empty banner unit id and a validated network;
            // otherwise the container is hidden with GONE.
            if (loadAdsResponse().adsStatus && !loadAdsResponse().googleBanner.isEmpty() && isInternetConnected(activity)) {
                val adsResponse: AdsResponse = loadAdsResponse()
                // An AdView already cached for this owner is reattached to the new container
                // rather than requested again.
                var cachedAdView = AdHelper.bannerViews[ownerId]
                if (cachedAdView == null) {
                    // The flag is a mutable box handed to BannerAdListener, so the listener can
                    // read it and change it after this method has returned.
                    val isNewLoad = Ref.BooleanRef()
                    isNewLoad.element = true
                    val adView = AdView(activity)
                    val inflater = LayoutInflater.from(activity)
                    val bannerLayout =
                        inflater.inflate(R.layout.banner_ad_layout, adContainer, false) as LinearLayout
                    // The inflated banner layout occupies the container while the ad request is in
                    // flight.
                    adContainer.removeAllViews()
                    adContainer.addView(bannerLayout)

                    adView.adUnitId = adsResponse.googleBanner
                    val adRequest = AdRequest.Builder().build()
                    val displayMetrics = activity.resources.displayMetrics
                    // Adaptive banner width is in dp: pixels divided by density, truncated.
                    // Example: 1080 px at density 2.75 gives 392.
                    val adWidth = (displayMetrics.widthPixels / displayMetrics.density).toInt()
                    adView.setAdSize(
                        AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                            activity, adWidth
                        )
                    )
                    adView.loadAd(adRequest)
                    // The view is cached before it finishes loading, so a second call for the same
                    // owner attaches it instead of starting another request.
                    AdHelper.bannerViews.put(ownerId, adView)
                    adView.setAdListener(BannerAdListener(isNewLoad, adContainer, adView))
                } else {
                    AdHelper.attachBannerView(adContainer, cachedAdView)
                }
            } else {
                adContainer.visibility = View.GONE
            }
        }

        @JvmStatic
        fun loadInterstitialAd(context: Context) {
            if (loadAdsResponse().adsStatus && !loadAdsResponse().googleInterstitialAfterAlarm.isEmpty() && isInternetConnected(context)) {
                val adsResponse: AdsResponse = loadAdsResponse()
                // At most one interstitial request proceeds: it is skipped while one is preloaded
                // or interstitialShowing is set, and the flag is set before the request starts, so
                // a call made during loading does nothing.
                if (AdHelper.preloadedInterstitialAd == null && !AdHelper.interstitialShowing) {
                    AdHelper.interstitialShowing = true
                    val adRequest = AdRequest.Builder().build()
                    InterstitialAd.load(context,
                        adsResponse.googleInterstitialAfterAlarm,
                        adRequest,
                        InterstitialLoader())
                }
            }
        }

        @JvmStatic
        fun loadNativeAd(context: Context, googleNative: String, ownerId: String) {
            if (loadAdsResponse().adsStatus && !googleNative.isEmpty() && isInternetConnected(context)) {
                // Nothing is requested when a native ad is already cached for this owner.
                if (AdHelper.nativeAdViews.get(ownerId) != null) {
                    return
                }
                // Marking the owner in nativeAdCache before requesting lets showNativeAd see a
                // request in progress and skip its own.
                AdHelper.nativeAdCache.put(ownerId, true)
                val adLoader = AdLoader.Builder(context, googleNative)
                    .forNativeAd(NativeAdCacheListener(ownerId)).withAdListener(
                        NativeAdListener(ownerId)
                    ).withNativeAdOptions(
                        NativeAdOptions.Builder().setVideoOptions(
                            VideoOptions.Builder().setStartMuted(true).build()
                        ).build()
                    ).build()
                adLoader.loadAd(AdRequest.Builder().build())
            }
        }

        @JvmStatic
        fun showNativeAd(
            activity: AppCompatActivity,
            container: FrameLayout,
            style: NativeAdType,
            googleNative: String,
            ownerId: String
        ) {
            if (loadAdsResponse().adsStatus && !googleNative.isEmpty() && isInternetConnected(activity)) {
                // A cached ad for an owner other than currentNativeKey is filled into the style's
                // layout and the method returns.
                val cachedNativeAd = AdHelper.nativeAdViews[ownerId]
                if (cachedNativeAd != null) {
                    if (ownerId != AdHelper.currentNativeKey) {
                        AdHelper.populateNativeAdByStyle(
                            activity, style, container, cachedNativeAd
                        )
                        return
                    }

                    // For the current key the cached ad is populated, and execution continues to
                    // the placeholder and request steps below.
                    AdHelper.populateNativeAdView(activity, container, cachedNativeAd)
                }

                val layout: Int
                // Each of the four styles selects its own placeholder layout, which replaces
                // whatever the container held.
                when (style) {
                    NativeAdType.SMALL_NATIVE_BANNER -> layout = R.layout.native_ad_small
                    NativeAdType.SMALL_NATIVE -> layout = R.layout.native_ad_medium
                    NativeAdType.LARGE_NATIVE_BANNER -> layout = R.layout.native_ad_large
                    NativeAdType.LARGE_NATIVE -> {
                        layout = R.layout.native_ad_extra_large
                    }
                }
                val inflater = LayoutInflater.from(activity)
                val shimmer = inflater.inflate(
                    layout,
                    container,
                    false
                ) as LinearLayout
                container.removeAllViews()
                container.addView(shimmer)

                var isNativeLoaded = AdHelper.nativeAdCache[ownerId]
                // A request starts only when nativeAdCache holds no true entry for the owner; it
                // is set to true first, so repeated calls do not start parallel requests.
                if (isNativeLoaded == null || !isNativeLoaded!!) {
                    AdHelper.nativeAdCache.put(ownerId, true)
                    val adLoader = AdLoader.Builder(activity, googleNative)
                        .forNativeAd(NativeAdLoadCallback(ownerId, activity, style, container))
                        .withAdListener(MultiModeAdListener(ownerId, 1, container))
                        .withNativeAdOptions(
                            NativeAdOptions.Builder().setVideoOptions(
                                VideoOptions.Builder().setStartMuted(true).build()
                            ).build()
                        ).build()
                    adLoader.loadAd(AdRequest.Builder().build())
                }
            } else {
                // With ads unavailable the container is emptied but keeps its visibility, unlike
                // the banner path, which sets GONE.
                container.removeAllViews()
            }
        }

        fun getNavigatorName(clazz: Class<*>): String {
            val cache = NavigatorNameCache.names
            // Names are cached per class in NavigatorNameCache.names, so the annotation is read
            // once for each class.
            var cachedName = cache[clazz]
            if (cachedName == null) {
                val annotation = clazz.getAnnotation(Navigator.Name::class.java)
                val rawName = annotation?.value
                // A missing or empty @Navigator.Name throws; nothing is cached then, so each later
                // call for that class reads the annotation again and throws again.
                if (rawName == null || rawName.isEmpty()) {
                    throw IllegalArgumentException("No @Navigator.Name annotation found for ${clazz.simpleName}")
                }
                cache[clazz] = rawName
                return rawName
            }
            return cachedName
        }
        fun subscribeOrReport(
            source: suspend Any?.() -> Unit,
            onSuccess: Any?,
            onError: Continuation<Unit>
        ) {
            try {
                // Builds a coroutine from source with onSuccess as its receiver and onError as its
                // completion, routes it through the context's interceptor, and starts it by
                // resuming with Unit.
                source.createCoroutineUnintercepted(onSuccess, onError).intercepted().resumeWith(
                    Result.success(Unit)
                )
                return
            } catch (t: Throwable) {
                // report the failure to the completion before rethrowing
                onError.resumeWith(Result.failure(t))
                // A throwable raised while starting reaches onError as a failure and is also
                // rethrown, so the caller sees it as well.
                throw t
            }
        }


        @JvmStatic
        fun statusCodeToString(statusCode: Int): String {
            // Codes with no branch, such as 1, 9, 11 or 12, give "unknown status code: " followed
            // by the number.
            return when (statusCode) {
                -1 -> "SUCCESS_CACHE"
                0 -> "SUCCESS"
                2 -> "SERVICE_VERSION_UPDATE_REQUIRED"
                3 -> "SERVICE_DISABLED"
                4 -> "SIGN_IN_REQUIRED"
                5 -> "INVALID_ACCOUNT"
                6 -> "RESOLUTION_REQUIRED"
                7 -> "NETWORK_ERROR"
                8 -> "INTERNAL_ERROR"
                10 -> "DEVELOPER_ERROR"
                13 -> "ERROR"
                14 -> "INTERRUPTED"
                15 -> "TIMEOUT"
                16 -> "CANCELED"
                17 -> "API_NOT_CONNECTED"
                18 -> "DEAD_CLIENT"
                19 -> "REMOTE_EXCEPTION"
                20 -> "CONNECTION_SUSPENDED_DURING_CALL"
                21 -> "RECONNECTION_TIMED_OUT_DURING_UPDATE"
                22 -> "RECONNECTION_TIMED_OUT"
                else -> "unknown status code: $statusCode"
            }
        }
    }
}
