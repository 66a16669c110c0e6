/*
 * Holds a mutable set of libraries, alongside a volatile static instance field that starts null.
 */
package libraryinfo;

import java.util.HashSet;

public final class LibraryRegistry {
    public static volatile LibraryRegistry instance = null;
    public final HashSet libraries;

    public LibraryRegistry(int kind) {
        // Every kind value yields the same empty HashSet.
        switch (kind) {
            case 1:
                this.libraries = new HashSet();
                return;
            default:
                this.libraries = new HashSet();
                return;
        }
    }
}
