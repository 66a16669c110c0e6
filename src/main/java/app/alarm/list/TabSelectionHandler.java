package app.alarm.list;

import app.alarm.model.ListItem;
import app.alarm.model.TabEntry;
import app.alarm.model.TabListItem;
import kotlinx.coroutines.Dispatchers;
import app.coroutines.CoroutineBuilders;
import app.coroutines.internal.CoroutineScopeImpl;
import app.loader.ContentLoader;
import app.tabs.TabItem;
import app.tabs.TabSelectionCallback;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Reacts to a tab choice by notifying the adapter in the background and loading that tab's link.
 */
public final class TabSelectionHandler implements TabSelectionCallback {
    public final ItemAdapter adapter;
    public final MixedViewHolder holder;

    public TabSelectionHandler(ItemAdapter itemAdapter, MixedViewHolder mixedViewHolder) {
        this.adapter = itemAdapter;
        this.holder = mixedViewHolder;
    }

    @Override
    public final void onTabSelected(TabItem tab) {
        if (tab == null) {
            return;
        }
        // The tab position indexes the current item's entries.
        int position = tab.position;
        CoroutineScopeImpl scope = CoroutineBuilders.scopeOf(Dispatchers.getIO());
        CoroutineBuilders.launch(scope, null, new TabSelectJob(this.adapter, position, null), 3);
        ContentLoader contentLoader = this.adapter.contentLoader;
        // Reads the item at the holder's current position, which must still be the tab list;
        // otherwise checkNotNull throws.
        ListItem item = (ListItem) this.adapter.getItem(holder.getItemPosition());
        TabListItem tabListItem = item instanceof TabListItem ? (TabListItem) item : null;
        List<TabEntry> list = tabListItem != null ? tabListItem.entries : null;
        Intrinsics.checkNotNull(list);
        // Throws if the position is past the end of the entries.
        contentLoader.load(list.get(position).link);
    }
}
