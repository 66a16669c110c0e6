/*
 * One method, called with the downloaded file.
 */
package download;

import java.io.File;

/** Told when a downloaded file is ready. */
public interface FileCallback {
    void onFile(File file);
}
