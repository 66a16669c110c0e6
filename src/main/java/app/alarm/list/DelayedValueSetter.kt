/*
 * Waits 300 milliseconds, then stores the given value through PrefsHolder.setWallpaperResource.
 */
package app.alarm.list

import kotlinx.coroutines.delay
import prefs.PrefsHolder

class DelayedValueSetter(private val value: Int) {
    suspend operator fun invoke() {
        delay(300)
        PrefsHolder.setWallpaperResource(value)
    }
}
