/*
 * Supplies DiffUtil item callbacks for several list item types, and the kind given at construction
 * chooses which type both items are cast to in every method. Kind 0 handles ListItem, 1 and 2
 * AlarmData, 3 ChipItem, 4 OptionItem, 5 GroupItem, 6 SleepSoundEntity, and any other value
 * LinkItem. The shared INSTANCE uses kind 0. Items passed in must match the type of the kind, or
 * the casts throw ClassCastException.
 */
package app.alarm.list;

import app.alarm.db.AlarmData;
import items.ChipItem;
import app.alarm.model.EmptyItem;
import app.alarm.model.FooterItem;
import app.model.GroupItem;

import app.alarm.model.LinkItem;
import app.alarm.model.NewsItem;
import app.model.OptionItem;
import app.news.TabListItem;
import androidx.recyclerview.widget.DiffUtil;
import app.sleepdata.SleepSoundEntity;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Item callbacks for several list item types; {@code kind} selects the type that is compared.
 */
public final class DiffCallbacks extends DiffUtil.ItemCallback {

    /**
     * Fixed at construction, and each switch below branches on it, so one instance serves only one
     * item type.
     */
    public final int kind;

    public DiffCallbacks(int kind) { this.kind = kind; }

    public static final DiffCallbacks INSTANCE = new DiffCallbacks(0);

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        switch (kind) {
            case 0: return ((ListItem) oldItem).equals((ListItem) newItem);
            case 1: return ((AlarmData) oldItem).equals((AlarmData) newItem);
            case 2: return ((AlarmData) oldItem).equals((AlarmData) newItem);
            case 3: return ((ChipItem) oldItem).equals((ChipItem) newItem);
            case 4: return ((OptionItem) oldItem).equals((OptionItem) newItem);
            case 5: return ((GroupItem) oldItem).equals((GroupItem) newItem);
            case 6: return ((SleepSoundEntity) oldItem).equals((SleepSoundEntity) newItem);
            default: return ((LinkItem) oldItem).equals((LinkItem) newItem);
        }
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        switch (kind) {
            case 0: {
                ListItem o = (ListItem) oldItem, n = (ListItem) newItem;
                // Header and tab-list items count as unchanged whenever both have that type, so
                // their content never triggers a change.
                if ((o instanceof HeaderItem && n instanceof HeaderItem)
                        || (o instanceof TabListItem && n instanceof TabListItem)) {
                    return true;
                }
                // News items match by link, and Intrinsics.areEqual treats two null links as equal
                // instead of throwing.
                if (o instanceof NewsItem && n instanceof NewsItem) {
                    return Intrinsics.areEqual(((NewsItem) o).link, ((NewsItem) n).link);
                }
                // Footer and empty items match only their own type, so a mixed pair such as a news
                // item against a footer gives false.
                return (o instanceof FooterItem && n instanceof FooterItem)
                        || (o instanceof EmptyItem && n instanceof EmptyItem);
            }
            // Alarms compare by id only, so two alarms with the same id count as unchanged even
            // when other fields differ.
            case 1: return ((AlarmData) oldItem).id == ((AlarmData) newItem).id;
            case 2: return ((AlarmData) oldItem).id == ((AlarmData) newItem).id;
            // Throws NullPointerException if the old chip's label is null.
            case 3: return ((ChipItem) oldItem).label.equals(((ChipItem) newItem).label);
            case 4: {
                OptionItem o = (OptionItem) oldItem, n = (OptionItem) newItem;
                // Labels are compared when both are non-null, and values otherwise, null-safely.
                // Example: labels null and "A" fall back to comparing the value fields.
                return (o.label != null && n.label != null) ? o.label.equals(n.label) : Intrinsics.areEqual(o.value, n.value);
            }
            // The old item's uri must be non-null.
            case 5: return ((GroupItem) oldItem).uri.equals(((GroupItem) newItem).uri);
            case 6: return Intrinsics.areEqual(((SleepSoundEntity) oldItem).title, ((SleepSoundEntity) newItem).title);
            default: return ((LinkItem) oldItem).link.equals(((LinkItem) newItem).link);
        }
    }

    @Override
    public Object getChangePayload(Object oldItem, Object newItem) {
        switch (kind) {
            // TRUE marks that only the selection state changed, and null means there is no
            // payload.
            case 3: return ((ChipItem) oldItem).isSelected != ((ChipItem) newItem).isSelected ? Boolean.TRUE : null;
            case 4: {
                OptionItem o = (OptionItem) oldItem, n = (OptionItem) newItem;
                // Insertion-ordered set of changed field names; only isUserAdded is tracked, and
                // an empty set becomes null.
                LinkedHashSet<Object> set = new LinkedHashSet<>();
                if (o.isUserAdded != n.isUserAdded) set.add("isUserAdded");
                return set.isEmpty() ? null : set;
            }
            case 6: {
                SleepSoundEntity o = (SleepSoundEntity) oldItem, n = (SleepSoundEntity) newItem;
                Set<Object> set = new LinkedHashSet<>();
                if (o.isDefault != n.isDefault) set.add("isDefault");
                // The collected set is not returned.
                return null;
            }
            // The base ItemCallback returns null, so the remaining kinds give no payload.
            default: return super.getChangePayload(oldItem, newItem);
        }
    }
}
