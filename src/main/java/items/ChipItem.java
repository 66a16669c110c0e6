/*
 * Value type for one language entry. equals, hashCode and toString cover name, flagRes, code and
 * isSelected. label only copies name at construction and is left out of all three.
 */
package items;

import java.util.Objects;

/**
 * One language of the language list: its shown name, flag drawable, language code and whether it
 * is the chosen one (the adapter flips isSelected in place). label is the name.
 */
public final class ChipItem {

    public final String name;

    public final int flagRes;

    public final String code;

    /**
     * isSelected is mutable and part of equals and hashCode, so flipping it changes the item's
     * hash. An item already held in a HashSet or used as a HashMap key would then no longer be
     * found.
     */
    public boolean isSelected;

    public final String label;

    public ChipItem(String name, int flagRes, String code, boolean isSelected) {
        this.name = name;
        this.flagRes = flagRes;
        this.code = code;
        this.isSelected = isSelected;
        this.label = name;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChipItem)) {
            return false;
        }
        ChipItem item = (ChipItem) other;
        return Objects.equals(this.name, item.name) && this.flagRes == item.flagRes
                && Objects.equals(this.code, item.code) && this.isSelected == item.isSelected;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier chain. A null name or code adds 0 through Objects.hashCode,
        // so null fields never throw.
        return ((Objects.hashCode(this.name) * 31 + this.flagRes) * 31 + Objects.hashCode(this.code)) * 31
                + Boolean.hashCode(this.isSelected);
    }

    @Override
    public final String toString() {
        return "ChipItem(name=" + this.name + ", flagRes=" + this.flagRes + ", code=" + this.code
                + ", isSelected=" + this.isSelected + ")";
    }
}
