/*
 * totalBytes adds up file lengths recursively, starting from folder. Example: files of 10 and 20
 * bytes plus a subfolder holding a 5-byte file give 35. Directories themselves add nothing.
 */
package presenters;

import java.io.File;

/**
 * Reads how many bytes the downloaded asset packs take (the in-app update graph reports it with
 * the update info); made by AlarmPresenter kind 11.
 */
public final class AssetPackSize {
    public final File folder;

    public AssetPackSize(File folder) {
        this.folder = folder;
    }

    public final long totalBytes() {
        return sizeOf(folder);
    }

    private static long sizeOf(File file) {
        if (!file.isDirectory()) {
            return file.length();
        }
        // listFiles returns null on an I/O error or when the folder cannot be read; that subtree
        // then counts as 0.
        File[] children = file.listFiles();
        long total = 0;
        if (children != null) {
            for (File child : children) {
                total += sizeOf(child);
            }
        }
        return total;
    }
}
