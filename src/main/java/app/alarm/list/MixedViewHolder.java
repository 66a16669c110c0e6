/*
 * Holds either a news header row or a tab strip row, and the constructor that runs sets kind: 0
 * for a NewsHeaderBinding, 1 for a TabsItemBinding. The binding is stored as Object, and bind
 * casts it back according to kind. The header row forwards root clicks to a
 * GenericActionClickListener built with the adapter. The tab row rebuilds its tabs from a
 * TabListItem on each bind, selects the adapter's pendingPosition and then attaches a
 * TabSelectionHandler for the user's tab choices.
 */
package app.alarm.list;

import com.norsadex.sleep.R;
import app.alarm.listeners.GenericActionClickListener;
import app.alarm.model.TabEntry;
import app.news.TabListItem;
import app.databinding.TabsItemBinding;
import kotlin.jvm.internal.Intrinsics;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.NewsHeaderBinding;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public final class MixedViewHolder extends BaseViewHolder {
    public final int kind;
    public final WallpaperPrefs adapter;
    /**
     * A NewsHeaderBinding when kind is 0 and a TabsItemBinding when kind is 1; bind casts by kind,
     * so the two must stay in step.
     */
    public final Object binding;

    public MixedViewHolder(WallpaperPrefs itemAdapter, NewsHeaderBinding binding) {
        super((ConstraintLayout) binding.root);
        this.kind = 0;
        this.adapter = itemAdapter;
        Intrinsics.checkNotNullExpressionValue(binding.root, "getRoot(...)");
        this.binding = binding;
        ConstraintLayout root = (ConstraintLayout) binding.root;
        root.setOnClickListener(new GenericActionClickListener(11, itemAdapter));
    }

    public MixedViewHolder(WallpaperPrefs itemAdapter, TabsItemBinding binding) {
        super((ConstraintLayout) binding.root);
        this.kind = 1;
        this.adapter = itemAdapter;
        Intrinsics.checkNotNullExpressionValue(binding.root, "getRoot(...)");
        this.binding = binding;
        // This listener lasts only until the first bind, which clears all listeners and adds a new
        // handler.
        TabSelectionHandler tabSelectionListener = new TabSelectionHandler(itemAdapter, this);
        ((TabLayout) binding.tabLayout).addOnTabSelectedListener(tabSelectionListener);
    }

    @Override
    public void bind(ListItem item) {
        switch (kind) {
            case 0: {
                // Items other than HeaderItem leave the title text unchanged.
                if ((item instanceof HeaderItem ? (HeaderItem) item : null) != null) {
                    ((TextView) ((NewsHeaderBinding) binding).titleText).setText(adapter.context.getString(R.string.history));
                }
                break;
            }
            default: {
                TabListItem tabListItem = item instanceof TabListItem ? (TabListItem) item : null;
                // Any other item leaves the existing tabs and listeners as they are.
                if (tabListItem != null) {
                    TabsItemBinding tabsBinding = (TabsItemBinding) binding;
                    TabLayout setupTabs = (TabLayout) tabsBinding.tabLayout;
                    TabLayout tabLayout = (TabLayout) tabsBinding.tabLayout;
                    int tabCount = setupTabs.getTabCount();
                    // A rebind is not a user's choice: the selection listener is off while the tabs are rebuilt.
                    tabLayout.clearOnTabSelectedListeners();
                    if (tabCount != 0) {
                        tabLayout.removeAllTabs();
                    }
                    // After the removal above the count is zero, so the tabs are rebuilt from the
                    // entries on every bind.
                    if (tabLayout.getTabCount() == 0) {
                        for (TabEntry tabEntry : (List<TabEntry>) tabListItem.entries) {
                            TabLayout.Tab tab = tabLayout.newTab();
                            String title = tabEntry.title;
                            // The title also serves as content description while none is set.
                            if (TextUtils.isEmpty(null) && !TextUtils.isEmpty(title)) {
                                tab.view.setContentDescription(title);
                            }
                            tab.setText(title);
                            // Only the first tab added is selected at once, and with the listener
                            // cleared this causes no load.
                            tabLayout.addTab(tab, tabLayout.getTabCount() == 0);
                        }
                    }
                    tabLayout.selectTab(tabLayout.getTabAt(this.adapter.pendingPosition), true);
                    // Added after the selectTab call so that the programmatic selection does not
                    // start a load, while later choices by the user do.
                    tabLayout.addOnTabSelectedListener(new TabSelectionHandler(this.adapter, this));
                    break;
                }
                break;
            }
        }
    }
}
