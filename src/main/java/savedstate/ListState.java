/*
 * Mutable holder; the arrays and items stay null and the lengths stay zero until set.
 */
package savedstate;

import java.util.List;

/**
 * A saved list state (MultiParcelCreator type 3): two optional int arrays with their lengths,
 * three flags and the list of IntArrayState items.
 */
public class ListState {
    public int key;
    public int value;
    /**
     * Stored beside intArray rather than derived from it, so the two are set separately.
     */
    public int arrayLength;
    public int[] intArray;
    public int otherLength;
    public int[] otherArray;
    public boolean selected;
    public boolean visible;
    public boolean pinned;
    public List items;
}
