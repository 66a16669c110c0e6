/*
 * Operations move from pending to started to completed. processStart only sets started, while
 * commitOperations sets completed and drops the items from pendingOperations.
 */
package fragment;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * The special-effects controller of one fragment container: the operations pending on it, which
 * are started and then committed when a back transition ends.
 */
public final class SpecialEffectsOperation {
    public final ViewGroup container;
    public final ArrayList<FragmentItem> pendingOperations = new ArrayList<>();

    public SpecialEffectsOperation(ViewGroup container) {
        this.container = container;
    }

    public void processStart(List<FragmentItem> operations) {
        for (FragmentItem item : operations) {
            item.started = true;
        }
    }

    /** Completes the given operations and takes them off the pending list. */
    public void commitOperations(List<FragmentItem> operations) {
        // A copy, since the list handed in is often pendingOperations itself.
        List<FragmentItem> done = new ArrayList<>(operations);
        for (FragmentItem item : done) {
            item.completed = true;
        }
        // FragmentItem keeps Object's equals, so removal is by identity. Items that were not in
        // the pending list are still marked completed.
        pendingOperations.removeAll(done);
    }
}
