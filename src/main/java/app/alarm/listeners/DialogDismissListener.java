/*
 * On dialog dismissal, starts MainActivity's after-call timer once, provided this listener was
 * created enabled and the shared SdkUtils.isEnabledDefault flag is still set.
 */
package app.alarm.listeners;

import android.content.DialogInterface;
import android.os.CountDownTimer;

import kotlin.jvm.internal.Intrinsics;
import app.events.SdkUtils;
import com.norsadex.sleep.activities.MainActivity;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    public final boolean enabled;
    public final MainActivity activity;

    public DialogDismissListener(boolean enabled, MainActivity activity) {
        this.enabled = enabled;
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int defaultValue = MainActivity.defaultValue;
        MainActivity mainActivity = activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        if ((enabled) && (SdkUtils.isEnabledDefault)) {
            // Clearing the static flag first makes this one-shot across every listener that reads
            // it; even a null timer still uses up the flag.
            SdkUtils.isEnabledDefault = false;
            CountDownTimer countDownTimer = mainActivity.afterCallTimer;
            if (countDownTimer != null) {
                countDownTimer.start();
            }
        }
    }
}
