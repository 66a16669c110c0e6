package app.alarm.list

import kotlinx.coroutines.delay

class DelayedValueSetter(private val prefs: WallpaperPrefs, private val value: Int) {
    suspend operator fun invoke() {
        // The pref is written only after 300 ms, and never if the coroutine is cancelled first.
        delay(300)
        prefs.wallpaperRes = value
    }
}
