/*
 * Coroutine body that posts a captured ArrayList into a NewsViewModel's mutableItems, the object
 * also exposed as items. invoke rebuilds it on the given continuation through create and runs it
 * straight away, returning Unit.
 */
package app.alarm2;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PostStoriesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ArrayList $items;
    public final NewsViewModel this$0;

    public PostStoriesCoroutine(NewsViewModel newsVm, ArrayList arrayList, Continuation continuation) {
        super(2, continuation);
        this.this$0 = newsVm;
        this.$items = arrayList;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // postValue queues the list for the main thread, so this body may run on a background
        // dispatcher.
        this.this$0.mutableItems.postValue(this.$items);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation create) {
        return new PostStoriesCoroutine(this.this$0, this.$items, create);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((PostStoriesCoroutine) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
