/*
 * Wraps one feed link as a list row and builds its card data from that link once, in the
 * constructor. Two rows are equal exactly when their links are equal, so list diffing and hashing
 * follow the link alone.
 */
package app.alarm.model;

import java.util.Objects;

import app.alarm.list.ListItem;
import items.NewsInfo;

/**
 * A news row of the news list: one feed entry (link) and what its card shows (info).
 */
public final class NewsItem extends ListItem {

    public final LinkItem link;

    public final NewsInfo info;

    public NewsItem(LinkItem link) {
        this.link = link;
        this.info = new NewsInfo(link);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The info field is ignored here, and Objects.equals lets two rows with null links match.
        return other instanceof NewsItem && Objects.equals(this.link, ((NewsItem) other).link);
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(this.link);
    }

    @Override
    public final String toString() {
        return "NewsItem(link=" + this.link + ")";
    }
}
