package app.alarm2;

import java.util.ArrayList;

/**
 * Posts a headline list to the shared items holder.
 */
public final class PostHeadlinesCoroutine extends M6.g_2 implements S6.p_2 {
    public final ArrayList $items;
    public final NewsViewModel this$0;

    public PostHeadlinesCoroutine(NewsViewModel newsVm, ArrayList arrayList, K6.f_2 continuation) {
        super(2, continuation);
        this.this$0 = newsVm;
        this.$items = arrayList;
    }

    @Override
    public final Object m(Object obj) {
        // Shares the items holder with the news and stories posts, so the latest post wins.
        this.this$0.mutableItems.j(this.$items);
        return H6.m_2.a;
    }

    @Override
    public final K6.f_2 k(K6.f_2 create, Object obj) {
        return new PostHeadlinesCoroutine(this.this$0, this.$items, create);
    }

    @Override
    public final Object f(Object p1, Object p2) {
        return ((PostHeadlinesCoroutine) k((K6.f_2) p2, p1)).m(H6.m_2.a);
    }
}
