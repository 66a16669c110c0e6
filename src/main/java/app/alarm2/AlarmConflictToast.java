/*
 * Coroutine body that shows a short toast saying alarms can't be set at the same time, using the
 * context held by AlarmRepository; invoke builds a fresh instance on the given continuation and
 * runs it at once.
 */
package app.alarm2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import android.widget.Toast;

public final class AlarmConflictToast extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AlarmRepository repository;

    public AlarmConflictToast(AlarmRepository alarmRepository, Continuation continuation) {
        super(2, continuation);
        this.repository = alarmRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Duration 0 is Toast.LENGTH_SHORT, and makeText needs a thread with a Looper, so whoever
        // launches this must run it on the main dispatcher.
        Toast.makeText(this.repository.context, "Can't Set alarms at same time ", 0).show();
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation create) {
        return new AlarmConflictToast(this.repository, create);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((AlarmConflictToast) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
