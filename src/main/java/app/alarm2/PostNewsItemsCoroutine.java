/*
 * Coroutine body that delivers an already parsed ArrayList to a NewsViewModel by posting it into
 * mutableItems, the LiveData also exposed as items. create carries the view model and list onto a
 * new continuation, and invoke runs the body immediately.
 */
package app.alarm2;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PostNewsItemsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ArrayList $parsed;
    public final NewsViewModel this$0;

    public PostNewsItemsCoroutine(NewsViewModel newsVm, ArrayList arrayList, Continuation continuation) {
        super(2, continuation);
        this.this$0 = newsVm;
        this.$parsed = arrayList;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Posting rather than setting lets this run off the main thread; a newer post before
        // delivery replaces this list.
        this.this$0.mutableItems.postValue(this.$parsed);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation create) {
        return new PostNewsItemsCoroutine(this.this$0, this.$parsed, create);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((PostNewsItemsCoroutine) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
