/*
 * Static helper for one step of combining hashes.
 */
package hashing;

/**
 * The hash step of the entities' data-class hashCode: adds the text's hash to the running hash and
 * multiplies by the factor.
 */
public final class HashHelper {
    private HashHelper() {
    }

    public static int combineHash(int hash, int factor, String text) {
        // Example: hash 1, factor 31 and text hashing to 2 give (1+2)*31 = 93; overflow wraps, and
        // null text throws.
        return (hash + text.hashCode()) * factor;
    }
}
