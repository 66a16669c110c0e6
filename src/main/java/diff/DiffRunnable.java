/*
 * The fields are final but hold the lists themselves, so a caller that changes either list
 * afterwards changes what gets compared.
 */
package diff;

import java.util.List;

/**
 * One background diff of a ListDiffer: the old and the new list.
 */
public class DiffRunnable {
    public final List oldList;
    public final List newList;
    public final ListDiffer differ;

    public DiffRunnable(List oldList, List newList, ListDiffer differ) {
        this.oldList = oldList;
        this.newList = newList;
        this.differ = differ;
    }
}
