/*
 * Wraps a HashMapBuilder backing map. The static block builds the shared EMPTY instance once, on a
 * backing that is already read-only and has size zero.
 */
package collections;

/**
 * A set being built on a HashMapBuilder (the Kotlin stdlib's internal SetBuilder, copied into
 * app.events.SdkUtils.resolveEmpty): once built, an empty one is replaced by the shared EMPTY set.
 */
public final class HashSetBuilder {
    /** The shared empty, already built set. */
    public static final HashSetBuilder EMPTY;

    static {
        HashMapBuilder emptyBacking = new HashMapBuilder();
        emptyBacking.build();
        EMPTY = new HashSetBuilder(emptyBacking);
    }

    public final HashMapBuilder backing;

    /**
     * The backing is stored, not copied, so later changes to it show through this set.
     */
    public HashSetBuilder(HashMapBuilder backing) {
        this.backing = backing;
    }
}
