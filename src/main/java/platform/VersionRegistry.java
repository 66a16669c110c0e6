/*
 * instance is volatile, so a registry set on one thread is visible to others. versions is a
 * synchronized set, and anyone iterating it must hold the set's own lock.
 */
package platform;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import versions.VersionInfo;

/** The process-wide list of library versions registered outside the component registry. */
public final class VersionRegistry {
    public static volatile VersionRegistry instance;

    public final int kind;
    public final Set<VersionInfo> versions = Collections.synchronizedSet(new HashSet<>());

    public VersionRegistry(int kind) {
        this.kind = kind;
    }
}
