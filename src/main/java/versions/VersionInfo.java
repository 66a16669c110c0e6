/*
 * An immutable pair whose toString joins the parts with a slash, so name x and version y give x/y.
 */
package versions;

/** A library name with its version, as the copied component registry reports it. */
public final class VersionInfo {
    public final String name;
    public final String version;

    public VersionInfo(String name, String version) {
        this.name = name;
        this.version = version;
    }

    @Override
    public String toString() {
        return name + "/" + version;
    }
}
