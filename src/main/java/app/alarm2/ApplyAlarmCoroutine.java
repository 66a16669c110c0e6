package app.alarm2;

import app.sleepdata.SleepSoundEntity;

/**
 * Coroutine body that hands one sleep sound entity to the alarm store; the store and entity are
 * captured at construction and reused for every fresh copy.
 */
public final class ApplyAlarmCoroutine extends M6.g_2 implements S6.p_2 {
    public final S6.l $alarmStore;
    public final SleepSoundEntity $alarm;

    public ApplyAlarmCoroutine(S6.l alarmStore, SleepSoundEntity sleepSoundEntity, K6.f_2 continuation) {
        super(2, continuation);
        this.$alarmStore = alarmStore;
        this.$alarm = sleepSoundEntity;
    }

    @Override
    public final Object m(Object obj) {
        S6.l alarmStore = this.$alarmStore;
        SleepSoundEntity entity = this.$alarm;
        // Completes without suspending, so the caller sees the unit result right away.
        alarmStore.g(entity);
        return H6.m_2.a;
    }

    @Override
    public final K6.f_2 k(K6.f_2 continuation, Object obj) {
        return new ApplyAlarmCoroutine(this.$alarmStore, this.$alarm, continuation);
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        // Each invocation builds a fresh instance bound to the given continuation before running
        // the body.
        ApplyAlarmCoroutine applyAlarmCoroutine = (ApplyAlarmCoroutine) k((K6.f_2) obj2, obj);
        H6.m_2 unit = H6.m_2.a;
        applyAlarmCoroutine.m(unit);
        return unit;
    }
}
