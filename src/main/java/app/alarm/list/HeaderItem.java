/*
 * Represents a group header row of a mixed list, identified by its title and its group id
 * together; equality and hashing both use the pair.
 */
package app.alarm.list;

public final class HeaderItem extends ListItem {

    public final String title;

    public final int groupId;

    public HeaderItem(String str, int i) {
        this.title = str;
        this.groupId = i;
    }

    /**
     * The untitled header of the news list (it shows a fixed title).
     */
    public HeaderItem() {
        this("", 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HeaderItem)) {
            return false;
        }
        HeaderItem header = (HeaderItem) other;
        String str = header.title;

        if (!this.title.equals(str)) {
            return false;
        }

        return this.groupId == header.groupId;
    }

    @Override
    public final int hashCode() {
        // For example, title "A" (hash 65) and groupId 2 give 65 * 31 + 2 = 2017. The title must
        // be non-null for this and for equals.
        return Integer.hashCode(this.groupId) + (this.title.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Header(title=" + this.title + ", groupId=" + this.groupId + ")";
    }
}
