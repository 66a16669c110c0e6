/*
 * Coroutine body that posts a captured ArrayList into a NewsViewModel's mutableItems, which
 * observers of items see. invoke copies the captured view model and list onto the given
 * continuation with create and runs the body at once.
 */
package app.alarm2;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PostHeadlinesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ArrayList $items;
    public final NewsViewModel this$0;

    public PostHeadlinesCoroutine(NewsViewModel newsVm, ArrayList arrayList, Continuation continuation) {
        super(2, continuation);
        this.this$0 = newsVm;
        this.$items = arrayList;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // postValue hands the list over to the main thread, so this body can run on the IO
        // dispatcher.
        this.this$0.mutableItems.postValue(this.$items);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation create) {
        return new PostHeadlinesCoroutine(this.this$0, this.$items, create);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((PostHeadlinesCoroutine) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
