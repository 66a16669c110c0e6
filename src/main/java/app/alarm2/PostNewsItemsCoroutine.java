package app.alarm2;

import java.util.ArrayList;

/**
 * Posts the parsed news list to the items holder of the news view model.
 */
public final class PostNewsItemsCoroutine extends M6.g_2 implements S6.p_2 {
    public final ArrayList $parsed;
    public final NewsViewModel this$0;

    public PostNewsItemsCoroutine(NewsViewModel newsVm, ArrayList arrayList, K6.f_2 continuation) {
        super(2, continuation);
        this.this$0 = newsVm;
        this.$parsed = arrayList;
    }

    @Override
    public final Object m(Object obj) {
        // Replaces the whole list; observers get the new one, not a merge.
        this.this$0.mutableItems.j(this.$parsed);
        return H6.m_2.a;
    }

    @Override
    public final K6.f_2 k(K6.f_2 create, Object obj) {
        return new PostNewsItemsCoroutine(this.this$0, this.$parsed, create);
    }

    @Override
    public final Object f(Object p1, Object p2) {
        return ((PostNewsItemsCoroutine) k((K6.f_2) p2, p1)).m(H6.m_2.a);
    }
}
