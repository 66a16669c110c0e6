/*
 * Copies four fields of a LinkItem into an immutable snapshot, renaming pubDate to subtitle and
 * thumbnailUrl to imageUrl. equals and hashCode compare all four fields null-safely, so two
 * entries with identical text and image are equal.
 */
package items;

import java.util.Objects;

import app.alarm.model.LinkItem;

/**
 * What a news card shows of one feed entry: title, date line, description and image.
 */
public final class NewsInfo {

    public final String title;

    public final String subtitle;

    public final String description;

    public final String imageUrl;

    /**
     * A null entry throws NullPointerException, while null fields of the entry stay null here.
     */
    public NewsInfo(LinkItem entry) {
        this.title = entry.title;
        this.subtitle = entry.pubDate;
        this.description = entry.description;
        this.imageUrl = entry.thumbnailUrl;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NewsInfo)) {
            return false;
        }
        NewsInfo info = (NewsInfo) other;
        return Objects.equals(this.title, info.title) && Objects.equals(this.subtitle, info.subtitle)
                && Objects.equals(this.description, info.description) && Objects.equals(this.imageUrl, info.imageUrl);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.title, this.subtitle, this.description, this.imageUrl);
    }
}
