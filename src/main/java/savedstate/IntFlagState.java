/*
 * Plain mutable holder whose fields start as zero and false.
 */
package savedstate;

/**
 * A saved position: the key, its flags and whether it is set (MultiParcelCreator type 1).
 */
public class IntFlagState {
    public int key;
    public int flags;
    public boolean isSet;
}
