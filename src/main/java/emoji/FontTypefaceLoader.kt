/*
 * fetchFont asks the font provider for the requested family and returns the first font. It throws
 * on a failed status or an empty answer. cleanUp drops the callback under lock, so a reader
 * holding the same lock sees either the callback or null.
 */
package emoji

import android.content.Context
import androidx.core.provider.FontRequest
import androidx.core.provider.FontsContractCompat
import androidx.emoji2.text.EmojiCompat

/**
 * Loads the emoji font named by a font request and reports the metadata to callback (the
 * font-request loader of emoji2, which keeps its own package-private).
 */
class FontTypefaceLoader(@JvmField val context: Context, private val request: FontRequest) {
    @JvmField
    val lock = Any()

    @JvmField
    var callback: EmojiCompat.MetadataRepoLoaderCallback? = null

    fun fetchFont(): FontsContractCompat.FontInfo {
        // fetchFonts waits for the provider's answer, and the null cancellation signal means the
        // call cannot be cancelled.
        val result = FontsContractCompat.fetchFonts(context, null, request)
        if (result.statusCode != FontsContractCompat.FontFamilyResult.STATUS_OK) {
            throw RuntimeException("fetchFonts failed (" + result.statusCode + ")")
        }
        val fonts = result.fonts
        if (fonts.isEmpty()) {
            throw RuntimeException("fetchFonts failed (empty result)")
        }
        return fonts[0]
    }

    fun cleanUp() {
        synchronized(lock) {
            callback = null
        }
    }
}
