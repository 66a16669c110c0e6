/*
 * Builds a space-separated "name/version" string from a fixed set at construction; describe
 * appends whatever libraries a LibraryRegistry holds at call time.
 */
package libraryinfo;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionInfo {
    public final LibraryRegistry registry;
    public final String versionString;

    public LibraryVersionInfo(Set set, LibraryRegistry libraryRegistry) {
        this.versionString = formatLibraries(set);
        this.registry = libraryRegistry;
    }

    /**
     * Example: a set holding a/1 and b/2 yields "a/1 b/2" in the set's iteration order, with no
     * trailing space; an empty set yields an empty string.
     */
    public static String formatLibraries(Set set) {
        StringBuilder builder = new StringBuilder();
        Iterator iterator = set.iterator();
        while (iterator.hasNext()) {
            LibraryVersion libraryVersion = (LibraryVersion) iterator.next();
            builder.append(libraryVersion.libraryName);
            builder.append('/');
            builder.append(libraryVersion.version);
            if (iterator.hasNext()) {
                builder.append(' ');
            }
        }
        return builder.toString();
    }

    public final String describe() {
        Set unmodifiableSet;
        LibraryRegistry libraryRegistry = this.registry;
        // Locks on the registry's set while wrapping it in an unmodifiable view; the view still
        // reflects later changes to that set.
        synchronized (libraryRegistry.libraries) {
            unmodifiableSet = Collections.unmodifiableSet(libraryRegistry.libraries);
        }
        if (unmodifiableSet.isEmpty()) {
            return this.versionString;
        }
        StringBuilder builder = new StringBuilder();
        builder.append(this.versionString);
        builder.append(' ');
        LibraryRegistry registryAgain = this.registry;
        // The set is wrapped again, so additions made after the emptiness check are included.
        synchronized (registryAgain.libraries) {
            unmodifiableSet = Collections.unmodifiableSet(registryAgain.libraries);
        }
        builder.append(formatLibraries(unmodifiableSet));
        return builder.toString();
    }
}
