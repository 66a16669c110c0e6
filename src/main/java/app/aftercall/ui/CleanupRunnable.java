/*
 * Runs one of three unrelated jobs picked by an integer mode. Mode 0 removes the call overlay
 * windows held in PhoneStateReceiver's static fields, mode 1 calls incrementAndGet on R1_2.i, and
 * any other mode loads EmojiCompat inside a trace section.
 */
package app.aftercall.ui;

import android.os.Trace;

import com.norsadex.sleep.aftercall.workScheduler.PhoneStateReceiver;
import com.norsadex.sleep.utils.MyApplication;
import com.google.android.gms.internal.measurement.R1_2;

import androidx.emoji2.text.EmojiCompat;

public final class CleanupRunnable
        implements
        Runnable {
    public final int mode;

    public CleanupRunnable(
            int n) {
        this.mode = n;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                try {
                    // Acts only when popupRoot is set and nulls it afterwards, so a second run
                    // does nothing. If removeView throws, popupRoot and isOverlayShowing keep
                    // their old values.
                    if (PhoneStateReceiver.popupRoot != null) {
                        PhoneStateReceiver.windowManager.removeView(PhoneStateReceiver.popupRoot);
                        // The background view is removed only while it still has a window token,
                        // i.e. is attached, because the window manager rejects removal of a view
                        // it does not hold.
                        if (PhoneStateReceiver.backgroundView != null && PhoneStateReceiver.backgroundView.getWindowToken() != null) {
                            PhoneStateReceiver.windowManager.removeView(PhoneStateReceiver.backgroundView);
                        }
                        PhoneStateReceiver.popupRoot = null;
                        MyApplication.isOverlayShowing = false;
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }

                return;
            case 1:
                R1_2.i.incrementAndGet();
                return;
            default:
                try {
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    if (EmojiCompat.isConfigured()) {
                        EmojiCompat.get().load();
                    }
                } catch (Throwable throwable) {
                    // The section is ended before the throwable is rethrown, so the begin and end
                    // calls stay paired on both the normal and the failing path.
                    Trace.endSection();
                    throw throwable;
                }
                Trace.endSection();
        }
    }
}
