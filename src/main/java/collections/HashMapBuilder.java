/*
 * Tracks the entry count and a read-only flag; build sets only the flag and leaves size as it is.
 */
package collections;

/**
 * The backing map of a HashSetBuilder (the Kotlin stdlib's internal collection builders, copied
 * into app.events.SdkUtils): its entry count, and build(), after which it is read-only.
 */
public final class HashMapBuilder {
    public int size;
    public boolean isReadOnly;

    public final void build() {
        this.isReadOnly = true;
    }
}
