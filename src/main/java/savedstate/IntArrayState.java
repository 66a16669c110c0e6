/*
 * Mutable fields that keep Java defaults until set: zero, false and null.
 */
package savedstate;

/**
 * A saved item with an optional int array (MultiParcelCreator type 2); values stays null when
 * no array was written.
 */
public class IntArrayState {
    public int key;
    public int value;
    public boolean isSet;
    public int[] values;
}
