/*
 * Back-press callback that, while enabled, takes back presses and does nothing in response.
 */
package app.alarm.listeners;

import androidx.activity.OnBackPressedCallback;

public final class NoOpBackCallback extends OnBackPressedCallback {

    public NoOpBackCallback(boolean enabled) {
        super(enabled);
    }

    @Override
    public final void handleOnBackPressed() {
        // no op
    }
}
