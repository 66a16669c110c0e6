/*
 * Keeps the in-memory queue next to where it is saved; the deque starts empty and is not filled
 * from the preferences on construction.
 */
package storage

import android.content.SharedPreferences
import java.util.ArrayDeque

/** A queue of strings saved in preferences under key, items joined by separator. */
class PrefsQueue(@JvmField val prefs: SharedPreferences, @JvmField val key: String, @JvmField val separator: String) {
    @JvmField
    val queue = ArrayDeque<String>()
}
