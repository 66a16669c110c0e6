/*
 * Coroutine body that, for an AlarmViewModel, cancels every alarm in a captured list through
 * AlarmScheduler and then schedules one new AlarmData, both with the view model's application
 * context. create copies the three captured values onto a new continuation, and invoke runs the
 * body straight away and returns Unit.
 */
package app.alarm2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.text.SimpleDateFormat;
import java.util.List;

import app.alarm.db.AlarmData;
import app.scheduling.AlarmScheduler;

public final class CancelAlarmsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List $alarmList;
    public final AlarmData $newAlarm;
    public final AlarmViewModel $this_cancelAlarm;

    public CancelAlarmsCoroutine(AlarmViewModel alarmViewModel, List list, AlarmData alarmData, Continuation continuation) {
        super(2, continuation);
        this.$this_cancelAlarm = alarmViewModel;
        this.$alarmList = list;
        this.$newAlarm = alarmData;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SimpleDateFormat simpleDateFormat = AlarmScheduler.dateFormat;
        AlarmViewModel alarmViewModel = this.$this_cancelAlarm;
        // Cancelling runs before scheduling, so if the new alarm is also in the list, its fresh
        // schedule is the last call made and is not undone here.
        AlarmScheduler.cancelAlarms(alarmViewModel.context, this.$alarmList);
        AlarmScheduler.scheduleAlarm(alarmViewModel.context, this.$newAlarm);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CancelAlarmsCoroutine(this.$this_cancelAlarm, this.$alarmList, this.$newAlarm, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CancelAlarmsCoroutine cancelAlarmsCoroutine = (CancelAlarmsCoroutine) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        cancelAlarmsCoroutine.invokeSuspend(unit);
        return unit;
    }
}
