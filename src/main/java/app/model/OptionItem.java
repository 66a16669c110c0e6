/*
 * Value object for a wallpaper choice. Its constructor copies the three real values into six alias
 * fields, so each alias always matches its source. Only resId, uri and isUserAdded take part in
 * equality, hashing and text.
 */
package app.model;

import java.util.Objects;

/**
 * One wallpaper choice (a data class): a bundled drawable (resId) or a picked image (uri), and
 * whether the user added it (only those can be removed). The lists read the same values under
 * other names: resourceId/imageRes/value for resId, imagePath/label for uri, removable for
 * isUserAdded.
 */
public final class OptionItem {

    public final Integer resId;

    public final String uri;

    public final boolean isUserAdded;

    public final Integer resourceId;

    public final Integer imageRes;

    public final Integer value;

    public final String imagePath;

    public final String label;

    public final boolean removable;

    /**
     * A bundled drawable: no uri and not user-added, so it is also not removable.
     */
    public OptionItem(Integer resId) {
        this(resId, null, false);
    }

    public OptionItem(Integer resId, String uri, boolean isUserAdded) {
        this.resId = resId;
        this.uri = uri;
        this.isUserAdded = isUserAdded;
        this.resourceId = resId;
        this.imageRes = resId;
        this.value = resId;
        this.imagePath = uri;
        this.label = uri;
        this.removable = isUserAdded;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OptionItem)) {
            return false;
        }
        OptionItem item = (OptionItem) other;
        // Objects.equals treats two nulls as equal, so two picked images with null resId, the same
        // uri and the same flag compare equal.
        return Objects.equals(this.resId, item.resId) && Objects.equals(this.uri, item.uri)
                && this.isUserAdded == item.isUserAdded;
    }

    @Override
    public final int hashCode() {
        // The same three fields in order, each step times 31; example: resId null, uri null,
        // isUserAdded false gives (0·31 + 0)·31 + 1237 = 1237.
        return (Objects.hashCode(this.resId) * 31 + Objects.hashCode(this.uri)) * 31 + Boolean.hashCode(this.isUserAdded);
    }

    @Override
    public final String toString() {
        return "OptionItem(resId=" + this.resId + ", uri=" + this.uri + ", isUserAdded=" + this.isUserAdded + ")";
    }
}
