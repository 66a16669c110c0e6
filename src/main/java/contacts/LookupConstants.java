/*
 * Holds a shared zero-length int array constant.
 */
package contacts;

public abstract class LookupConstants {
    public static final int[] EMPTY_INTS = new int[0];
}
