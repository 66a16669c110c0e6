/*
 * An immutable value; two entries with the same id are still distinct, because equals compares
 * identity.
 */
package navigation;

/** One entry of a navigation back stack: the id of the destination it shows. */
public final class BackStackEntry {
    public final int id;

    public BackStackEntry(int id) {
        this.id = id;
    }
}
