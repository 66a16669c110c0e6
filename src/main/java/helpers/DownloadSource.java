/*
 * Immutable wrapper around one source URL string, set at construction.
 */
package helpers;

/** Where a downloaded file came from. */
public final class DownloadSource {
    public final String url;

    public DownloadSource(String url) {
        this.url = url;
    }
}
