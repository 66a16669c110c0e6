/*
 * A mutable record: fields start empty and are set one at a time, and equals and hashCode both
 * cover all six, so two items are equal only when every field matches.
 */
package app.alarm.model;

import java.util.Objects;

/**
 * One entry of an RSS feed, filled field by field by RssParser (every field starts empty). The
 * lists also read link as the url, author as the source and thumbnailUrl as the image url.
 */
public final class LinkItem {

    public String title = "";

    public String description = "";

    public String link = "";

    public String author = "";

    public String pubDate = "";

    public String thumbnailUrl = "";

    /**
     * The three getters only alias fields, so setting link changes getUrl at once.
     */
    public final String getUrl() {
        return this.link;
    }

    public final String getSource() {
        return this.author;
    }

    public final String getImageUrl() {
        return this.thumbnailUrl;
    }

    /**
     * hashCode depends on every mutable field, so changing an item while it sits in a HashSet, or
     * while it is a map key, leaves it filed under its old hash.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LinkItem)) {
            return false;
        }
        LinkItem item = (LinkItem) other;
        // Objects.equals lets two null fields match; for example, items that differ only in
        // pubDate are unequal.
        return Objects.equals(this.title, item.title) && Objects.equals(this.description, item.description)
                && Objects.equals(this.link, item.link) && Objects.equals(this.author, item.author)
                && Objects.equals(this.pubDate, item.pubDate) && Objects.equals(this.thumbnailUrl, item.thumbnailUrl);
    }

    /**
     * Uses the same six fields as equals, so equal items always hash alike.
     */
    @Override
    public final int hashCode() {
        return Objects.hash(this.title, this.description, this.link, this.author, this.pubDate, this.thumbnailUrl);
    }

    @Override
    public final String toString() {
        return "LinkItem(title=" + this.title + ", description=" + this.description + ", link=" + this.link
                + ", author=" + this.author + ", pubDate=" + this.pubDate + ", thumbnailUrl=" + this.thumbnailUrl + ")";
    }
}
