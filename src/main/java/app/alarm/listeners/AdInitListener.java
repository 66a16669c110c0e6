/*
 * Receives the Mobile Ads SDK initialization callback and ignores the status it is given, so
 * completion of initialization triggers no further work.
 */
package app.alarm.listeners;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdInitListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        // No-op
    }
}
