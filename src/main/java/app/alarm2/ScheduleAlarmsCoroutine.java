/*
 * Coroutine body that replaces alarm schedules for an AlarmViewModel: AlarmScheduler cancels each
 * alarm in the captured list, then schedules the captured new alarm, both using the view model's
 * application context. invoke makes a fresh copy on the given continuation via create, runs it at
 * once and returns Unit.
 */
package app.alarm2;

import java.text.SimpleDateFormat;
import java.util.List;

import app.alarm.db.AlarmData;
import app.scheduling.AlarmScheduler;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ScheduleAlarmsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List $alarms;
    public final AlarmData $newAlarm;
    public final AlarmViewModel $this_scheduleAlarms;

    public ScheduleAlarmsCoroutine(AlarmViewModel alarmViewModel, List list, AlarmData alarmData, Continuation continuation) {
        super(2, continuation);
        this.$this_scheduleAlarms = alarmViewModel;
        this.$alarms = list;
        this.$newAlarm = alarmData;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SimpleDateFormat simpleDateFormat = AlarmScheduler.dateFormat;
        AlarmViewModel alarmViewModel = this.$this_scheduleAlarms;
        // The order matters: if the new alarm also appears in the list, scheduling it after the
        // cancellations leaves its new schedule in place.
        AlarmScheduler.cancelAlarms(alarmViewModel.context, this.$alarms);
        AlarmScheduler.scheduleAlarm(alarmViewModel.context, this.$newAlarm);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ScheduleAlarmsCoroutine(this.$this_scheduleAlarms, this.$alarms, this.$newAlarm, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ScheduleAlarmsCoroutine scheduleAlarmsCoroutine = (ScheduleAlarmsCoroutine) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        scheduleAlarmsCoroutine.invokeSuspend(unit);
        return unit;
    }
}
