package media;

/**
 * The media item that a ParcelableItem carries; MultiParcelCreator reads it as a nested parcelable.
 */
public class MediaItem {
}
