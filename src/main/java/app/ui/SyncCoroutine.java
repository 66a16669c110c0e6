/*
 * Same single-step coroutine body as ListSyncCoroutine, but over any List. invoke creates an
 * instance for the given continuation and runs it; invokeSuspend rethrows a failed result, then
 * passes the items to the UiActionCallback and returns Unit, never suspending.
 */
package app.ui;

import app.alarm.listeners.UiActionCallback;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import java.util.List;

public final class SyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List items;
    public final UiActionCallback callback;

    public SyncCoroutine(UiActionCallback uiActionCallback, List list, Continuation continuation) {
        super(2, continuation);
        this.callback = uiActionCallback;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SyncCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each new instance shares the same list reference rather than copying it.
        return new SyncCoroutine(this.callback, this.items, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        this.callback.invoke(this.items);
        return Unit.INSTANCE;
    }
}
