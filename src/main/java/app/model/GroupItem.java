/*
 * Value pair of a ringtone's name and uri, compared on both fields; getTitle returns the same name
 * field.
 */
package app.model;

import java.util.Objects;

/**
 * One ringtone choice: its display name and the sound uri it plays (a data class: equal when both
 * match). Some lists call the name its title.
 */
public final class GroupItem {

    public final String name;

    public final String uri;

    public GroupItem(String name, String uri) {
        this.name = name;
        this.uri = uri;
    }

    public final String getTitle() {
        return this.name;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GroupItem)) {
            return false;
        }
        GroupItem item = (GroupItem) other;
        return Objects.equals(this.name, item.name) && Objects.equals(this.uri, item.uri);
    }

    @Override
    public final int hashCode() {
        // Null-safe, because Objects.hashCode gives 0 for null, so GroupItem(null, null) hashes to
        // 0; it combines the same two fields that equals compares, so equal items get equal
        // hashes.
        return Objects.hashCode(this.name) * 31 + Objects.hashCode(this.uri);
    }

    @Override
    public final String toString() {
        return "GroupItem(name=" + this.name + ", uri=" + this.uri + ")";
    }
}
