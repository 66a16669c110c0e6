package app.alarm2;

import java.util.List;

/**
 * Posts the given list to the news view model's loading holder.
 */
public final class PostAlarmsCoroutine extends M6.g_2 implements S6.p_2 {
    public final List $items;
    public final NewsViewModel this$0;

    public PostAlarmsCoroutine(NewsViewModel newsVm, List list, K6.f_2 continuation) {
        super(2, continuation);
        this.this$0 = newsVm;
        this.$items = list;
    }

    @Override
    public final Object m(Object obj) {
        // Posting with j means the write may come from any thread.
        this.this$0.mutableLoading.j(this.$items);
        return H6.m_2.a;
    }

    @Override
    public final K6.f_2 k(K6.f_2 create, Object obj) {
        return new PostAlarmsCoroutine(this.this$0, this.$items, create);
    }

    @Override
    public final Object f(Object p1, Object p2) {
        return ((PostAlarmsCoroutine) k((K6.f_2) p2, p1)).m(H6.m_2.a);
    }
}
