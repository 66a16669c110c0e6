/*
 * state starts at CREATED and changes only in moveToExpectedState, which scans every record on the
 * back stack.
 */
package fragment;

/** Moves one fragment to the state its place in the manager's back stack calls for. */
public final class FragmentStateManager {
    public static final int CREATED = 1;
    public static final int RESUMED = 7;

    public final FragmentManagerImpl manager;
    public final BaseFragment fragment;
    public int state = CREATED;

    public FragmentStateManager(FragmentManagerImpl manager, BaseFragment fragment) {
        this.manager = manager;
        this.fragment = fragment;
    }

    /** A fragment in a record on the back stack is resumed; one that was popped goes back to created. */
    public void moveToExpectedState() {
        int expected = CREATED;
        for (BackStackRecord record : manager.backStack) {
            // Any record that still holds the fragment makes it RESUMED. A record being
            // transitioned is off the stack and does not count.
            if (FragmentManagerImpl.fragmentsFromRecord(record).contains(fragment)) {
                expected = RESUMED;
            }
        }
        state = expected;
    }
}
