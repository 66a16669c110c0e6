/*
 * An immutable pair: both strings are final and set once in the constructor.
 */
package eventstore;

/** One metadata row (name, value) of a stored event. */
public final class MetadataEntry {
    public final String name;
    public final String value;

    public MetadataEntry(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
