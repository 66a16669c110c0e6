/*
 * Holds a tab's title and feed url as an immutable pair. Equality, hash and text form all use both
 * values, so an entry can serve as a map key or sit in a set.
 */
package app.alarm.model;

import java.util.Objects;

/**
 * One news category tab: its title and the feed url it loads.
 */
public final class TabEntry {

    public final String title;

    public final String link;

    public TabEntry(String title, String link) {
        this.title = title;
        this.link = link;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TabEntry)) {
            return false;
        }
        TabEntry entry = (TabEntry) other;
        return Objects.equals(this.title, entry.title) && Objects.equals(this.link, entry.link);
    }

    @Override
    public final int hashCode() {
        // Combines the two hashes as title hash times 31 plus link hash, with null counting as 0.
        // For example, equal titles with different links give different sums unless the link
        // hashes collide.
        return Objects.hashCode(this.title) * 31 + Objects.hashCode(this.link);
    }

    @Override
    public final String toString() {
        return "TabEntry(title=" + this.title + ", link=" + this.link + ")";
    }
}
