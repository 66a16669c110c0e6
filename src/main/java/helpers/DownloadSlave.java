/*
 * Mutable holder pairing a downloaded File with its DownloadSource and a callback.
 */
package helpers;

import java.io.File;

/** Receives one downloaded file with its source, then runs onFileReady. */
public final class DownloadSlave {
    public DownloadSource source;
    public File file;
    public Runnable onFileReady;
}
