/*
 * run works directly on the manager's shared fields: backStack, transitioningRecord and the
 * fragments' transitioning flags. It then tells each back-stack listener about each fragment of
 * the record.
 */
package fragment;

import androidx.fragment.app.FragmentManager;

/**
 * Queued when a predictive back gesture starts: takes the top record off the back stack as the
 * transitioning record and marks its fragments as transitioning, so that the end of the gesture
 * commits it (FragmentBackCallback kind 6) and a cancel puts it back.
 */
public final class PredictiveBackDispatch implements Runnable {
    public final FragmentManagerImpl manager;

    public PredictiveBackDispatch(FragmentManagerImpl manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        if (manager.backStack.isEmpty()) {
            // With an empty stack nothing changes, and any earlier transitioningRecord stays as it
            // was.
            return;
        }
        BackStackRecord record = manager.backStack.remove(manager.backStack.size() - 1);
        manager.transitioningRecord = record;
        for (OpRecord op : record.ops) {
            if (op.fragment != null) {
                op.fragment.transitioning = true;
            }
        }
        for (FragmentManager.OnBackStackChangedListener listener : manager.backStackChangeListeners) {
            for (BaseFragment fragment : FragmentManagerImpl.fragmentsFromRecord(record)) {
                // Each listener hears once per distinct fragment, with pop set to true. For
                // example, two listeners and a record that moves A and B give four calls.
                listener.onBackStackChangeStarted(fragment, true);
            }
        }
    }
}
