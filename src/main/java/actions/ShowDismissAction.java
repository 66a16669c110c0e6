package actions;

import android.content.Context;
import android.content.Intent;

import com.norsadex.sleep.activities.AlarmActivity;
import com.norsadex.sleep.services.MyAlarmService;

import helpers.PermissionUtils;

/**
 * Posted by AlarmReceiver 10 s after a main alarm fires (kind 11, the receiver as owner): if the
 * alarm is still ringing, its dismiss screen (AlarmActivity) is brought up, in case the full-screen
 * notification only showed as a heads-up.
 */
public final class ShowDismissAction implements Runnable {
    public final Object owner;
    public final int kind;
    public final Context context;

    public ShowDismissAction(Object owner, int kind, Context context) {
        this.owner = owner;
        this.kind = kind;
        this.context = context;
    }

    @Override
    public void run() {
        int alarmId = MyAlarmService.pendingAlarmId;
        if (alarmId == -1 || !PermissionUtils.isServiceRunning(context, MyAlarmService.class)) {
            return;
        }
        Intent intent = new Intent(context, AlarmActivity.class);
        intent.putExtra("alarm_id", alarmId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
