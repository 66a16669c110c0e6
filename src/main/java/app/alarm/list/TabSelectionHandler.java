/*
 * Reacts when the user selects a tab in the tab row that MixedViewHolder binds. On each selection
 * it launches a TabSelectJob on the IO dispatcher with the tab position. It then finds the row's
 * TabListItem through the holder's adapter position and passes the matching entry's link to the
 * adapter's ContentLoader. Unselect and reselect do nothing.
 */
package app.alarm.list;

import app.alarm.model.TabEntry;
import app.news.TabListItem;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.loader.ContentLoader;
import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class TabSelectionHandler implements TabLayout.OnTabSelectedListener {
    public final WallpaperPrefs adapter;
    public final MixedViewHolder holder;

    public TabSelectionHandler(WallpaperPrefs itemAdapter, MixedViewHolder mixedViewHolder) {
        this.adapter = itemAdapter;
        this.holder = mixedViewHolder;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        if (tab == null) {
            return;
        }
        int position = tab.getPosition();
        // A new scope is made for each selection, and launch does not wait, so the job runs while
        // the load below is started.
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TabSelectJob(this.adapter, position, null));
        ContentLoader contentLoader = this.adapter.contentLoader;
        ListItem item = (ListItem) this.adapter.getItem(holder.getAdapterPosition());
        TabListItem tabListItem = item instanceof TabListItem ? (TabListItem) item : null;
        List<TabEntry> list = tabListItem != null ? tabListItem.entries : null;
        // Throws NullPointerException when the item at the holder's position is not a TabListItem.
        Intrinsics.checkNotNull(list);
        // The tab position indexes the entries directly, which holds because MixedViewHolder
        // builds one tab per entry, in order.
        contentLoader.load(list.get(position).link);
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
