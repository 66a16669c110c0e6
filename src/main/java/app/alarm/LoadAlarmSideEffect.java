/*
 * A coroutine body whose only work is turning the captured alarm into a string and discarding it.
 * invoke creates a fresh copy, runs it at once and returns Unit.
 */
package app.alarm;

import kotlin.coroutines.Continuation;

import app.coroutine.Lambda;

import app.alarm.db.AlarmData;

import kotlin.jvm.functions.Function2;

import java.util.Objects;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;

public final class LoadAlarmSideEffect extends Lambda implements Function2 {
    public final AlarmData $alarm;

    public LoadAlarmSideEffect(AlarmData alarmData, Continuation continuation) {
        super(2, continuation);
        this.$alarm = alarmData;
    }

    /**
     * Copies only the captured alarm; the value argument is ignored.
     */
    @Override
    public final Continuation create(Continuation continuation, Object value) {
        return new LoadAlarmSideEffect(this.$alarm, continuation);
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        LoadAlarmSideEffect loadAlarmSideEffect = (LoadAlarmSideEffect) create((Continuation) continuation, (CoroutineScope) receiver);
        Unit unitValue = Unit.INSTANCE;
        loadAlarmSideEffect.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Objects.toString yields "null" for a null alarm, so this step never throws; the string
        // is not kept.
        Objects.toString(this.$alarm);
        return Unit.INSTANCE;
    }
}
