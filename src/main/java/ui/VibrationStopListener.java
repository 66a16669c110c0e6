/*
 * When the dialog it is attached to is dismissed, stops any vibration on the shared static
 * Vibrator in AlarmRingtoneManager, and does nothing when that field is null.
 */
package ui;

import alarm.ringtone.AlarmRingtoneManager;

import android.content.DialogInterface;
import android.os.Vibrator;

public final class VibrationStopListener implements DialogInterface.OnDismissListener {
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Vibrator vibrator;
        vibrator = AlarmRingtoneManager.vibrator;
        if (vibrator != null) {
            vibrator.cancel();
        }
    }
}
