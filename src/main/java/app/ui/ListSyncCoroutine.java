/*
 * Coroutine body that hands a list to a UiActionCallback. invoke makes a fresh instance bound to
 * the given continuation and runs it; invokeSuspend rethrows a failed resume result, then calls
 * the callback with the items. It has no suspension point, so it finishes in its first step and
 * returns Unit.
 */
package app.ui;

import app.alarm.listeners.UiActionCallback;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

public final class ListSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ArrayList items;
    public final UiActionCallback callback;

    public ListSyncCoroutine(UiActionCallback uiActionCallback, ArrayList arrayList, Continuation continuation) {
        super(2, continuation);
        this.callback = uiActionCallback;
        this.items = arrayList;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ListSyncCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The new instance holds the same list reference, not a copy of the list.
        return new ListSyncCoroutine(this.callback, this.items, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        this.callback.invoke(this.items);
        return Unit.INSTANCE;
    }
}
