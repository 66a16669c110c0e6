/*
 * Reschedules alarms in a coroutine body. It hands the whole list to
 * AlarmScheduler.scheduleAlarms, then schedules the next occurrence of one optional alarm. A
 * repeating alarm with at least one repeat day is always rescheduled. A one-shot alarm, or one
 * with repeat on but no days, is skipped when its id equals MyAlarmService.pendingAlarmId.
 */
package app.alarm;

import android.content.Context;
import android.util.Log;

import com.norsadex.sleep.services.MyAlarmService;

import kotlin.coroutines.Continuation;

import app.coroutine.Lambda;

import app.alarm.db.AlarmData;

import kotlin.jvm.functions.Function2;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.List;

import app.scheduling.AlarmScheduler;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;

public final class ReloadAlarmsSideEffect extends Lambda implements Function2 {
    public final AlarmData $alarm;
    public final List $alarms;
    public final Context $context;
    public Object result;

    public ReloadAlarmsSideEffect(Context context, List list, AlarmData alarmData, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$alarms = list;
        this.$alarm = alarmData;
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        // Unlike its sibling side effects, create keeps the value argument, the coroutine scope
        // passed in by invoke, in the result field.
        ReloadAlarmsSideEffect reloadAlarmsSideEffect = new ReloadAlarmsSideEffect(this.$context, this.$alarms, this.$alarm, continuation);
        reloadAlarmsSideEffect.result = value;
        return reloadAlarmsSideEffect;
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        ReloadAlarmsSideEffect reloadAlarmsSideEffect = (ReloadAlarmsSideEffect) create((Continuation) continuation, (CoroutineScope) receiver);
        Unit unitValue = Unit.INSTANCE;
        reloadAlarmsSideEffect.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        ResultKt.throwOnFailure(value);
        CoroutineScope coroutineScope = (CoroutineScope) this.result;
        SimpleDateFormat dateFormat = AlarmScheduler.dateFormat;
        Context context = this.$context;
        // The full list is scheduled first, before the single alarm below is handled.
        AlarmScheduler.scheduleAlarms(context, this.$alarms);
        AlarmData alarmData = this.$alarm;
        if (alarmData != null) {
            boolean repeatEnabled = alarmData.isRepeatEnabled;
            int alarmId = alarmData.id;
            // Example: repeat enabled with an empty repeatDays takes this branch exactly as repeat
            // disabled does.
            if (!repeatEnabled || ((Collection) alarmData.repeatDays).isEmpty()) {
                // A one-shot alarm is not rescheduled while its id matches the one held in
                // MyAlarmService.pendingAlarmId.
                if (alarmId != MyAlarmService.pendingAlarmId) {
                    AlarmScheduler.scheduleNextAlarm(context, alarmData);
                }
            } else {
                AlarmScheduler.scheduleNextAlarm(context, alarmData);
                Log.e("AlarmReceiver", "isRepeatEnabled scheduleNextAlarm newId: " + alarmId);
            }
        }
        return Unit.INSTANCE;
    }
}
