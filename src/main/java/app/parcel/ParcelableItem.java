/*
 * Plain mutable holder with public fields and no checks.
 */
package app.parcel;

import media.MediaItem;

/**
 * An indexed media item, read by MultiParcelCreator (type 0): the index first, then the item.
 */
public final class ParcelableItem {
    public int index;
    public MediaItem mediaItem;
}
