/*
 * Wraps the tab entries list and compares by its content, so two rows with equal entries in the
 * same order are equal.
 */
package app.news;

import java.util.List;
import java.util.Objects;

import app.alarm.list.ListItem;
import app.alarm.model.TabEntry;

/**
 * The row of category tabs in the news list; each entry names a tab and the feed it loads.
 */
public final class TabListItem extends ListItem {

    public final List<TabEntry> entries;

    public TabListItem(List<TabEntry> entries) {
        this.entries = entries;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // List.equals compares element by element and in order, so reordering the tabs makes two
        // items unequal.
        return other instanceof TabListItem && Objects.equals(this.entries, ((TabListItem) other).entries);
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(this.entries);
    }

    @Override
    public final String toString() {
        return "TabListItem(entries=" + this.entries + ")";
    }
}
