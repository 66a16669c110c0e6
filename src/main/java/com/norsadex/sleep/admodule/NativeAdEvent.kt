/*
 * Pairs a load flag, false by default, with a key that must be given.
 */
package com.norsadex.sleep.admodule

import androidx.annotation.Keep

@Keep
data class NativeAdEvent(
    val isLoaded: Boolean = false,
    val uniqueKey: String
)
