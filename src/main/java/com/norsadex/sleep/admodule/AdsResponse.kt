/*
 * Holds ad settings with a default for every field, so an instance can be built with no arguments.
 * @Keep stops code shrinking from removing or renaming these fields.
 */
package com.norsadex.sleep.admodule

import androidx.annotation.Keep

@Keep
data class AdsResponse(
    val adsClick: Int = 6,
    val adsStatus: Boolean = true,
    val shouldShowIntro: Boolean = true,
    val shouldShowAfterCall: Boolean = true,
    val adsRedirect : String = "",
    val interPrSession : Int = 1,
    val interInterval : Int = 45,
    val googleAppOpenResume: String = "",
    val googleAppOpenSplash: String = "",
    val googleBanner: String = "",
    val googleInterstitial: String = "",
    val googleInterstitialAfterAlarm: String = "",
    val googleNative: String = "",
    val googleNativeBanner: String = "",
    val googleNativeExit: String = "",
    val googleNativeLanguage: String = "<NATIVE_LANGUAGE_AD_UNIT_ID>",
    val googleNativeAfterCall: String = "<NATIVE_AFTER_CALL_AD_UNIT_ID>",
    val googleBannerAfterCall: String = "<BANNER_AFTER_CALL_AD_UNIT_ID>"
    ) {
    companion object {
        /**
         * Returns an instance in which every field has its declared default.
         */
        fun getDefaultInstance() = AdsResponse()
    }
}
