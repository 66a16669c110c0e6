package app.alarm2;

import java.text.SimpleDateFormat;
import java.util.List;

import app.alarmdata.AlarmData;
import app.scheduling.AlarmScheduler;

/**
 * Same steps as scheduling: cancel every alarm in the list, then schedule the new one.
 */
public final class CancelAlarmsCoroutine extends M6.g_2 implements S6.p_2 {
    public final List $alarmList;
    public final AlarmData $newAlarm;
    public final AlarmViewModel $this_cancelAlarm;

    public CancelAlarmsCoroutine(AlarmViewModel alarmViewModel, List list, AlarmData alarmData, K6.f_2 continuation) {
        super(2, continuation);
        this.$this_cancelAlarm = alarmViewModel;
        this.$alarmList = list;
        this.$newAlarm = alarmData;
    }

    @Override
    public final Object m(Object obj) {
        SimpleDateFormat simpleDateFormat = AlarmScheduler.dateFormat;
        AlarmViewModel alarmViewModel = this.$this_cancelAlarm;
        // Cancelling first keeps the newly scheduled alarm from being removed when it shares an
        // identity with a listed one.
        AlarmScheduler.cancelAlarms(alarmViewModel.context, this.$alarmList);
        AlarmScheduler.scheduleAlarm(alarmViewModel.context, this.$newAlarm);
        return H6.m_2.a;
    }

    @Override
    public final K6.f_2 k(K6.f_2 continuation, Object obj) {
        return new CancelAlarmsCoroutine(this.$this_cancelAlarm, this.$alarmList, this.$newAlarm, continuation);
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        // The returned value of the body is discarded and unit returned instead.
        CancelAlarmsCoroutine cancelAlarmsCoroutine = (CancelAlarmsCoroutine) k((K6.f_2) obj2, obj);
        H6.m_2 unit = H6.m_2.a;
        cancelAlarmsCoroutine.m(unit);
        return unit;
    }
}
