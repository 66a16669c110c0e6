/*
 * Each tick reads the receiver's start time and the static text view and handler. It then reposts
 * itself, so one initial post keeps the timer going.
 */
package tasks;

import android.content.Context;
import android.os.SystemClock;

import com.norsadex.sleep.aftercall.workScheduler.PhoneStateReceiver;

import java.util.Locale;

/**
 * Call timer of the after-call overlay (kind 6): shows the time since the overlay came up as
 * mm:ss and runs again every second until the receiver removes it from its handler.
 */
public final class OverlayTimerTask implements Runnable {
    public final PhoneStateReceiver receiver;
    public final Context context;
    public final int kind;

    public OverlayTimerTask(PhoneStateReceiver receiver, Context context, int kind, boolean unused) {
        this.receiver = receiver;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Whole seconds since receiver.startUptime. uptimeMillis is not moved by wall-clock
        // changes but stops during deep sleep.
        long seconds = (SystemClock.uptimeMillis() - receiver.startUptime) / 1000L;
        if (PhoneStateReceiver.durationText != null) {
            // For example, 125 s shows 02:05; minutes are not capped, so 6000 s shows 100:00.
            PhoneStateReceiver.durationText.setText(String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60));
        }
        if (PhoneStateReceiver.handler != null) {
            // With a null handler no further tick is posted, which ends the loop.
            PhoneStateReceiver.handler.postDelayed(this, 1000L);
        }
    }
}
