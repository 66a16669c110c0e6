/*
 * Wraps a GroupItem as a child row of a mixed list. Two children are equal exactly when their
 * tones are equal, and the hash follows the tone, so diffing treats rows with equal tones as the
 * same item.
 */
package app.alarm.list;

import kotlin.jvm.internal.Intrinsics;

import app.model.GroupItem;

public final class ChildItem extends ListItem {

    public final GroupItem tone;

    public ChildItem(GroupItem groupItem) {
        this.tone = groupItem;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChildItem)) {
            return false;
        }
        ChildItem child = (ChildItem) other;
        if (!Intrinsics.areEqual(this.tone, child.tone)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The tone must not be null here, although equals accepts null tones.
        return this.tone.hashCode();
    }

    @Override
    public final String toString() {
        return "Child(tone=" + this.tone + ")";
    }
}
