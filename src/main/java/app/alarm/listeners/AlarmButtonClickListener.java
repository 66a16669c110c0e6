/*
 * Turns a tap on the alarm screen into a broadcast. Action 0 sends a snooze broadcast to
 * AlarmReceiver with the current alarm's id. Any other action sends a dismiss broadcast limited to
 * this app's package. The action code and the activity are fixed when the listener is constructed.
 */
package app.alarm.listeners;

import android.content.Intent;
import android.view.View;

import com.norsadex.sleep.activities.AlarmActivity;
import com.norsadex.sleep.services.AlarmReceiver;

import app.alarm.db.AlarmData;
import kotlin.jvm.internal.Intrinsics;

public final class AlarmButtonClickListener
implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 snoozes and every other value dismisses.
     */
    public final int action;
    public final AlarmActivity activity;

    public AlarmButtonClickListener(AlarmActivity alarmActivity, int n) {
        this.action = n;
        this.activity = alarmActivity;
    }

    @Override
    public final void onClick(View view) {
        AlarmActivity activity = this.activity;
        switch (this.action) {
            case 0: {
                final int defaultValue = AlarmActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The snooze intent is explicit, so only AlarmReceiver receives it.
                Intent intent = new Intent(activity, AlarmReceiver.class);
                intent.setAction("clock.alarmclock.sleep.ACTION_SNOOZE");
                AlarmData alarm = activity.alarmHelper;
                // alarm_id is put as a null Integer when the activity has no alarm data loaded.
                intent.putExtra("alarm_id", alarm != null ? Integer.valueOf(alarm.id) : null);
                activity.sendBroadcast(intent);
                return;
            }
            default: {
                final int defaultValue = AlarmActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent = new Intent();
                intent.setAction("clock.alarmclock.sleep.ACTION_DISMISS");
                // The dismiss intent names no component, so setPackage keeps it among receivers
                // inside this app's own package.
                intent.setPackage(activity.getPackageName());
                activity.sendBroadcast(intent);
                return;
            }
        }
    }
}
