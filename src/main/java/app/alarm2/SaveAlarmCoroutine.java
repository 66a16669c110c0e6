/*
 * Coroutine body that marks an AlarmViewModel as saving and then reschedules alarms: it posts true
 * to savingState, cancels each alarm in the captured list through AlarmScheduler and schedules the
 * captured new alarm, all with the view model's application context.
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

public final class SaveAlarmCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List $alarms;
    public final AlarmData $newAlarm;
    public final AlarmViewModel this$0;

    public SaveAlarmCoroutine(AlarmViewModel alarmViewModel, List list, AlarmData alarmData, Continuation continuation) {
        super(2, continuation);
        this.this$0 = alarmViewModel;
        this.$alarms = list;
        this.$newAlarm = alarmData;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AlarmViewModel this_saveAlarm = this.this$0;
        // postValue is delivered later on the main thread, so observers may see true only after
        // the scheduling below has finished; this body never resets it to false.
        this_saveAlarm.savingState.postValue(Boolean.TRUE);
        SimpleDateFormat simpleDateFormat = AlarmScheduler.dateFormat;
        // Cancelling first and scheduling last means the new alarm's schedule is not undone if it
        // also sits in the list.
        AlarmScheduler.cancelAlarms(this_saveAlarm.context, this.$alarms);
        AlarmScheduler.scheduleAlarm(this_saveAlarm.context, this.$newAlarm);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveAlarmCoroutine(this.this$0, this.$alarms, this.$newAlarm, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaveAlarmCoroutine saveAlarmCoroutine = (SaveAlarmCoroutine) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        saveAlarmCoroutine.invokeSuspend(unit);
        return unit;
    }
}
