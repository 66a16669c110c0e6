/*
 * Layout choices that NativeAdLoadCallback passes to AdHelper.populateNativeAdByStyle.
 */
package app.ads;

public enum NativeAdType {
    SMALL_NATIVE,
    LARGE_NATIVE,
    SMALL_NATIVE_BANNER,
    LARGE_NATIVE_BANNER;
}
