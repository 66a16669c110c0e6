/*
 * Coroutine body that posts a captured list into a NewsViewModel's mutableLoading, the same
 * LiveData exposed as loading. postValue may be called from a background thread; observers receive
 * the value later on the main thread, and only the latest of several quick posts is delivered.
 */
package app.alarm2;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PostAlarmsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List $items;
    public final NewsViewModel this$0;

    public PostAlarmsCoroutine(NewsViewModel newsVm, List list, Continuation continuation) {
        super(2, continuation);
        this.this$0 = newsVm;
        this.$items = list;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.this$0.mutableLoading.postValue(this.$items);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation create) {
        return new PostAlarmsCoroutine(this.this$0, this.$items, create);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((PostAlarmsCoroutine) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
