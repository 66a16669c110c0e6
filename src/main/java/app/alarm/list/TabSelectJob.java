/*
 * invoke makes a fresh copy bound to the given continuation and runs its body at once; the body
 * never suspends, so the position is stored before invoke returns.
 */
package app.alarm.list;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Remembers the chosen news category tab in the adapter (pendingPosition), so the tab row
 * reselects it when it is bound again.
 */
public final class TabSelectJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WallpaperPrefs adapter;
    public final int position;

    public TabSelectJob(WallpaperPrefs adapter, int position, Continuation continuation) {
        // Arity 2 matches Function2: the scope and the continuation.
        super(2, continuation);
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((TabSelectJob) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // A new instance per call keeps one job from running with two continuations; the value
        // argument is not kept.
        return new TabSelectJob(this.adapter, this.position, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume rethrows here, before anything is written.
        ResultKt.throwOnFailure(result);
        this.adapter.pendingPosition = this.position;
        return Unit.INSTANCE;
    }
}
