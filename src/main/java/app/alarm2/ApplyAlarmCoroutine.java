/*
 * Coroutine body that passes one captured SleepSoundEntity to a captured Function1 and completes.
 * invoke clones the lambda onto the given continuation with create and runs the body at once,
 * returning Unit whatever the callback returns.
 */
package app.alarm2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.sleepdata.SleepSoundEntity;

public final class ApplyAlarmCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 $alarmStore;
    public final SleepSoundEntity $alarm;

    public ApplyAlarmCoroutine(Function1 alarmStore, SleepSoundEntity sleepSoundEntity, Continuation continuation) {
        super(2, continuation);
        this.$alarmStore = alarmStore;
        this.$alarm = sleepSoundEntity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Function1 alarmStore = this.$alarmStore;
        SleepSoundEntity entity = this.$alarm;
        // The callback's return value is dropped; an exception it throws propagates out of the
        // coroutine.
        alarmStore.invoke(entity);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Only the captured callback and entity carry over; the first argument is ignored.
        return new ApplyAlarmCoroutine(this.$alarmStore, this.$alarm, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ApplyAlarmCoroutine applyAlarmCoroutine = (ApplyAlarmCoroutine) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        applyAlarmCoroutine.invokeSuspend(unit);
        return unit;
    }
}
