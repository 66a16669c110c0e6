/*
 * Entries sit in an ArrayDeque with the newest at the tail, so peekLast gives the current entry
 * and popping works from the tail. Callers pop with popBackStackInternal and then call
 * dispatchOnDestinationChanged. That call notifies listeners only when the top entry is a
 * different object from the one last reported.
 */
package navigation;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The navigation controller's back stack as the copied navigation code (FragmentBackCallback's
 * default kind) uses it: the queue of entries, the current one on top, popping back to a
 * destination, and telling listeners when the current destination changed.
 */
public class BackStack {
    /** Told the entry that is current after the back stack changed. */
    public interface OnDestinationChangedListener {
        void onDestinationChanged(BackStack backStack, BackStackEntry entry);
    }

    public final ArrayDeque<BackStackEntry> backQueue = new ArrayDeque<>();
    public final List<OnDestinationChangedListener> listeners = new ArrayList<>();
    /**
     * The entry most recently reported. It is compared by identity, so a new entry with the same
     * id still counts as a change.
     */
    private BackStackEntry lastDispatched;

    /**
     * Null when the queue is empty.
     */
    public BackStackEntry getCurrentEntry() {
        return backQueue.peekLast();
    }

    /**
     * Pops entries from the top down to the newest entry of destinationId, that one too when
     * inclusive; nothing is popped when no entry has that id. saveState is accepted for the
     * caller's form; this back stack keeps no saved states. True when an entry was popped.
     */
    public boolean popBackStackInternal(int destinationId, boolean inclusive, boolean saveState) {
        boolean found = false;
        // The first pass only checks that the id is present. A missing id therefore leaves the
        // queue untouched instead of emptying it.
        Iterator<BackStackEntry> descending = backQueue.descendingIterator();
        while (descending.hasNext()) {
            if (descending.next().id == destinationId) {
                found = true;
                break;
            }
        }
        if (!found) {
            return false;
        }
        boolean popped = false;
        while (!backQueue.isEmpty()) {
            BackStackEntry top = backQueue.peekLast();
            // Example with queue [1, 2, 3], popping to 2: non-inclusive removes 3 and stops at 2,
            // while inclusive also removes 2 and leaves [1]. With 2 already on top and
            // non-inclusive, nothing is removed and the result is false.
            if (top.id == destinationId && !inclusive) {
                break;
            }
            backQueue.pollLast();
            popped = true;
            if (top.id == destinationId) {
                break;
            }
        }
        return popped;
    }

    /** Tells the listeners about the current entry, once per change. */
    public void dispatchOnDestinationChanged() {
        BackStackEntry current = getCurrentEntry();
        if (current == null || current == lastDispatched) {
            return;
        }
        lastDispatched = current;
        // Iterating over a copy lets a listener add or remove listeners during its callback
        // without a ConcurrentModificationException.
        for (OnDestinationChangedListener listener : new ArrayList<>(listeners)) {
            listener.onDestinationChanged(this, current);
        }
    }
}
