package app.alarm2;

import java.text.SimpleDateFormat;
import java.util.List;

import app.alarmdata.AlarmData;
import app.scheduling.AlarmScheduler;

/**
 * Marks the view model as saving, then swaps the old scheduled alarms for the new one.
 */
public final class SaveAlarmCoroutine extends M6.g_2 implements S6.p_2 {
    public final List $alarms;
    public final AlarmData $newAlarm;
    public final AlarmViewModel this$0;

    public SaveAlarmCoroutine(AlarmViewModel alarmViewModel, List list, AlarmData alarmData, K6.f_2 continuation) {
        super(2, continuation);
        this.this$0 = alarmViewModel;
        this.$alarms = list;
        this.$newAlarm = alarmData;
    }

    @Override
    public final Object m(Object obj) {
        AlarmViewModel this_saveAlarm = this.this$0;
        // The saving flag is set before scheduling, so observers see it even if scheduling throws.
        this_saveAlarm.savingState.j(Boolean.TRUE);
        SimpleDateFormat simpleDateFormat = AlarmScheduler.dateFormat;
        // Cancel before schedule, so an entry in the list matching the new alarm is not cancelled
        // afterwards.
        AlarmScheduler.cancelAlarms(this_saveAlarm.context, this.$alarms);
        AlarmScheduler.scheduleAlarm(this_saveAlarm.context, this.$newAlarm);
        return H6.m_2.a;
    }

    @Override
    public final K6.f_2 k(K6.f_2 continuation, Object obj) {
        return new SaveAlarmCoroutine(this.this$0, this.$alarms, this.$newAlarm, continuation);
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        SaveAlarmCoroutine saveAlarmCoroutine = (SaveAlarmCoroutine) k((K6.f_2) obj2, obj);
        H6.m_2 unit = H6.m_2.a;
        saveAlarmCoroutine.m(unit);
        return unit;
    }
}
