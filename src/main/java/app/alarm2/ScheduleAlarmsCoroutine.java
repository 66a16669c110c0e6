package app.alarm2;

import java.text.SimpleDateFormat;
import java.util.List;

import app.alarmdata.AlarmData;
import app.scheduling.AlarmScheduler;

/**
 * Replaces existing scheduled alarms with a single new one for the given view model's context.
 */
public final class ScheduleAlarmsCoroutine extends M6.g_2 implements S6.p_2 {
    public final List $alarms;
    public final AlarmData $newAlarm;
    public final AlarmViewModel $this_scheduleAlarms;

    public ScheduleAlarmsCoroutine(AlarmViewModel alarmViewModel, List list, AlarmData alarmData, K6.f_2 continuation) {
        super(2, continuation);
        this.$this_scheduleAlarms = alarmViewModel;
        this.$alarms = list;
        this.$newAlarm = alarmData;
    }

    @Override
    public final Object m(Object obj) {
        // The date format is read but never used here.
        SimpleDateFormat simpleDateFormat = AlarmScheduler.dateFormat;
        AlarmViewModel alarmViewModel = this.$this_scheduleAlarms;
        // Cancel must run before scheduling; reversing the order could cancel the new alarm if it
        // is also in the list.
        AlarmScheduler.cancelAlarms(alarmViewModel.context, this.$alarms);
        AlarmScheduler.scheduleAlarm(alarmViewModel.context, this.$newAlarm);
        return H6.m_2.a;
    }

    @Override
    public final K6.f_2 k(K6.f_2 continuation, Object obj) {
        return new ScheduleAlarmsCoroutine(this.$this_scheduleAlarms, this.$alarms, this.$newAlarm, continuation);
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        // A fresh copy is bound to the continuation and its result is ignored; the caller always
        // receives unit.
        ScheduleAlarmsCoroutine scheduleAlarmsCoroutine = (ScheduleAlarmsCoroutine) k((K6.f_2) obj2, obj);
        H6.m_2 unit = H6.m_2.a;
        scheduleAlarmsCoroutine.m(unit);
        return unit;
    }
}
