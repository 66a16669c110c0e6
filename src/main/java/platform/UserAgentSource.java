/*
 * Joins two sources: the injected set first, with null entries skipped, then the process-wide
 * registry. Example: versions {a/1} and registry {b/2} give "a/1 b/2". The order within each set
 * is not defined.
 */
package platform;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import versions.VersionInfo;

/** The user agent the library versions make up: "name/version" of each, space separated. */
public final class UserAgentSource {
    public final Set<VersionInfo> versions;
    public final VersionRegistry registry;

    public UserAgentSource(Set<VersionInfo> versions, VersionRegistry registry) {
        this.versions = versions;
        this.registry = registry;
    }

    public String getUserAgent() {
        List<String> parts = new ArrayList<>();
        for (VersionInfo version : versions) {
            // The component registry may hold no version component.
            if (version != null) {
                parts.add(version.toString());
            }
        }
        // A synchronized set has to be locked by hand while it is iterated; adds from other
        // threads wait until this loop ends.
        synchronized (registry.versions) {
            for (VersionInfo version : registry.versions) {
                parts.add(version.toString());
            }
        }
        return String.join(" ", parts);
    }
}
