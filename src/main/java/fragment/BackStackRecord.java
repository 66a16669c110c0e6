/*
 * commit queues executeCommit on the manager and may be called only once. The ops list says which
 * fragments the record moves. commitRunnables run a single time after the commit is executed, and
 * prepareForRecommit clears the transitioning flag on those fragments.
 */
package fragment;

import java.util.ArrayList;

/**
 * A committed fragment transaction as FragmentManagerImpl keeps it on its back stack: its
 * operations, whether it was committed, and the runnables to run once a commit has been executed.
 */
public final class BackStackRecord {
    public final FragmentManagerImpl manager;
    public final ArrayList<OpRecord> ops = new ArrayList<>();
    public boolean committed;
    public ArrayList<Runnable> commitRunnables;

    public BackStackRecord(FragmentManagerImpl manager) {
        this.manager = manager;
    }

    /**
     * Makes a record that a started back gesture took off the stack ready to be committed again:
     * its fragments are no longer part of the transition.
     */
    public void prepareForRecommit() {
        for (OpRecord op : ops) {
            if (op.fragment != null) {
                op.fragment.transitioning = false;
            }
        }
    }

    /** Queues the record; when the manager runs its pending actions, the record goes back on the stack. */
    public int commit() {
        // A second commit throws, so the same record can never be queued twice.
        if (committed) {
            throw new IllegalStateException("commit already called");
        }
        committed = true;
        manager.enqueueAction(() -> manager.executeCommit(this), false);
        // Read before the queued commit runs. With two records on the stack it returns 2, the
        // index this record gets if nothing else changes the stack first.
        return manager.backStack.size();
    }

    /** Runs the runnables added before the commit, once, after it has been executed. */
    void runOnCommitRunnables() {
        ArrayList<Runnable> runnables = commitRunnables;
        // Cleared before running, so each runnable runs once even if a runnable leads back here.
        commitRunnables = null;
        if (runnables != null) {
            for (Runnable runnable : runnables) {
                runnable.run();
            }
        }
    }
}
