package app.alarm.list;

import app.R;
import app.alarm.listeners.GenericActionClickListener;
import app.alarm.model.HeaderItem;
import app.alarm.model.ListItem;
import app.alarm.model.TabEntry;
import app.alarm.model.TabListItem;
import app.databinding.TabsItemBinding;
import app.tabs.TabItem;
import app.tabs.TabItemView;
import kotlin.jvm.internal.Intrinsics;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.internal.measurement.L1_2;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public final class MixedViewHolder extends BaseViewHolder {
    public final int kind;
    public final ItemAdapter adapter;
    public final Object binding;

    /**
     * Kind 0 holder: a tapped root forwards the click to the adapter through action 11.
     */
    public MixedViewHolder(ItemAdapter itemAdapter, L1_2 binding) {
        super((ConstraintLayout) binding.z);
        this.kind = 0;
        this.adapter = itemAdapter;
        Intrinsics.checkNotNullExpressionValue(binding.z, "getRoot(...)");
        this.binding = binding;
        ConstraintLayout root = (ConstraintLayout) binding.z;
        root.setOnClickListener(new GenericActionClickListener(11, itemAdapter));
    }

    /**
     * Kind 1 holder for the tab strip; the selection listener is added only once to the tab
     * layout's listener list.
     */
    public MixedViewHolder(ItemAdapter itemAdapter, TabsItemBinding binding) {
        super((ConstraintLayout) binding.root);
        this.kind = 1;
        this.adapter = itemAdapter;
        Intrinsics.checkNotNullExpressionValue(binding.root, "getRoot(...)");
        this.binding = binding;
        TabSelectionHandler tabSelectionListener = new TabSelectionHandler(itemAdapter, this);
        ArrayList arrayList = ((TabLayout) binding.tabLayout).m0;
        if (!arrayList.contains(tabSelectionListener)) {
            arrayList.add(tabSelectionListener);
        }
    }

    /**
     * Rebinds from the item type; an item of another type leaves the views untouched.
     */
    @Override
    public void bind(ListItem item) {
        switch (kind) {
            case 0: {
                if ((item instanceof HeaderItem ? (HeaderItem) item : null) != null) {
                    ((TextView) ((L1_2) binding).A).setText(adapter.context.getString(R.string.history));
                }
                break;
            }
            default: {
                TabListItem tabListItem = item instanceof TabListItem ? (TabListItem) item : null;
                if (tabListItem != null) {
                    TabsItemBinding tabsBinding = (TabsItemBinding) binding;
                    TabLayout setupTabs = (TabLayout) tabsBinding.tabLayout;
                    TabLayout tabLayout = (TabLayout) tabsBinding.tabLayout;
                    int tabCount = setupTabs.getTabCount();
                    // Existing tabs are cleared first so a rebind does not append duplicates.
                    if (tabCount != 0) {
                        tabLayout.h();
                    }
                    if (tabLayout.getTabCount() == 0) {
                        for (TabEntry tabEntry : (List<TabEntry>) tabListItem.entries) {
                            TabItem tab = tabLayout.g();
                            String title = tabEntry.title;
                            // The title also serves as content description while none is set.
                            if (TextUtils.isEmpty(null) && !TextUtils.isEmpty(title)) {
                                tab.view.setContentDescription(title);
                            }
                            tab.text = title;
                            TabItemView tabView = tab.view;
                            if (tabView != null) {
                                tabView.update();
                            }
                            // The first tab added to an empty layout is the selected one.
                            tabLayout.a(tab, tabLayout.z.isEmpty());
                        }
                    }
                    // Reselects the adapter's stored tab index after each rebind.
                    tabLayout.i(tabLayout.f(this.adapter.selectedTabIndex), true);
                    break;
                }
                break;
            }
        }
    }
}
