/*
 * Starts Mobile Ads initialization for the splash screen with an AdInitListener, then switches to
 * the main thread and runs the remote-config fetch. The fetch does not wait for that listener's
 * callback.
 */
package app.alarm.listeners

import com.norsadex.sleep.activities.NewSplash
import com.google.android.gms.ads.MobileAds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SplashInitJob(private val splash: NewSplash) {
    suspend fun run() {
        MobileAds.initialize(splash, AdInitListener())
        withContext(Dispatchers.Main) {
            // The remote-config fetch for the splash screen (RemoteConfigFetchCoroutine's body).
            RemoteConfigFetchCoroutine(splash, null).invokeSuspend(Unit)
        }
    }
}
