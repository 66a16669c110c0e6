/*
 * A Runnable that starts MyAlarmService with the alarm id as an extra, with its kind field picking
 * the start path. Kind 0 calls ContextCompat.startForegroundService on every API level. On API 31
 * and later it swallows ForegroundServiceStartNotAllowedException, so the run ends quietly. Any
 * other kind hands the intent to ServiceLauncher.startService on API 26 and later, and uses
 * startForegroundService below that.
 */
package app.alarm;

import android.app.ForegroundServiceStartNotAllowedException;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import kotlin.jvm.internal.Intrinsics;

import com.norsadex.sleep.services.AlarmReceiver;
import com.norsadex.sleep.services.MyAlarmService;

import androidx.core.content.ContextCompat;

import launch.ServiceLauncher;

public final class ServiceStarter implements Runnable {
    /**
     * 0 selects the guarded foreground start; every other value selects the ServiceLauncher path.
     */
    public final int kind;
    public final Context context;
    public final int alarmId;

    public ServiceStarter(Context context, int alarmId, int kind) {
        this.kind = kind;
        this.context = context;
        this.alarmId = alarmId;
    }

    @Override
    public final void run() {
        int alarmId = this.alarmId;
        Context context = this.context;
        switch (this.kind) {
            case 0: {
                int receiverValue = AlarmReceiver.ZERO_VALUE;
                // Throws if the context is null, before the intent is built.
                Intrinsics.checkNotNullParameter(context, "$context");
                Intent intent = new Intent(context, (Class<?>) MyAlarmService.class);
                intent.putExtra("alarm_id", alarmId);
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= 26) {
                    // The catch is confined to API 31 and later; on API 26 to 30 the same call
                    // runs without it, so an exception there propagates to the caller.
                    if (sdkInt >= 31) {
                        try {
                            ContextCompat.startForegroundService(context, intent);
                            return;
                        } catch (ForegroundServiceStartNotAllowedException exception) {
                            // the start is skipped when the system refuses it
                            return;
                        }
                    }
                    ContextCompat.startForegroundService(context, intent);
                    return;
                }
                ContextCompat.startForegroundService(context, intent);
                return;
            }
            default: {
                int receiverValue = AlarmReceiver.ZERO_VALUE;
                Intrinsics.checkNotNullParameter(context, "$context");
                Intent intent = new Intent(context, (Class<?>) MyAlarmService.class);
                intent.putExtra("alarm_id", alarmId);
                if (Build.VERSION.SDK_INT >= 26) {
                    ServiceLauncher.startService(context, intent);
                    return;
                } else {
                    ContextCompat.startForegroundService(context, intent);
                    return;
                }
            }
        }
    }
}
