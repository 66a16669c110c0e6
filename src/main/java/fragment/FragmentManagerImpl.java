/*
 * Commits and pops go through pendingActions: callers queue Runnables, and execPendingActions runs
 * them in batches until the queue is empty. executeCommit and popBackStackImmediate change
 * backStack, then let each touched fragment's FragmentStateManager recompute its state from the
 * stack, so the stack must be updated first. updateOnBackPressedCallbackEnabled runs after each
 * change, keeping the registered callback on only while there is queued work or a record to pop.
 * Controllers are made lazily, one per container, and kept in controllers.
 */
package fragment;

import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.cybevia.listeners.FragmentBackCallback;

/**
 * The fragment manager's back handling as the copied fragment code (FragmentBackCallback kind 6)
 * uses it: a back stack of records, a queue of pending actions, the record of a predictive back
 * gesture in progress, the special-effects controller of each container, and the back callback
 * it registers with the activity's dispatcher.
 */
public class FragmentManagerImpl {
    public final ArrayList<BackStackRecord> backStack = new ArrayList<>();
    public final ArrayList<Runnable> pendingActions = new ArrayList<>();
    public final ArrayList<FragmentManager.OnBackStackChangedListener> backStackChangeListeners = new ArrayList<>();
    public final HashMap<BaseFragment, FragmentStateManager> stateManagers = new HashMap<>();
    public final HashMap<ViewGroup, SpecialEffectsOperation> controllers = new HashMap<>();
    public final OnBackPressedDispatcher onBackPressedDispatcher;
    // Disabled until the back stack holds a record (updateOnBackPressedCallbackEnabled).
    public final OnBackPressedCallback onBackPressedCallback = new FragmentBackCallback(6, this);
    public BackStackRecord transitioningRecord;
    public boolean handlingBackPress;

    public FragmentManagerImpl(OnBackPressedDispatcher onBackPressedDispatcher) {
        this.onBackPressedDispatcher = onBackPressedDispatcher;
        // Registered at construction, so the dispatcher knows the callback from the start; its
        // enabled state then follows the queue and the stack.
        onBackPressedDispatcher.addCallback(onBackPressedCallback);
    }

    /** The fragments that the record's operations move, each once, in operation order. */
    public static Set<BaseFragment> fragmentsFromRecord(BackStackRecord record) {
        // A LinkedHashSet keeps first-seen order and drops repeats: ops for A, B, A give {A, B}.
        // Ops with no fragment are skipped.
        Set<BaseFragment> fragments = new LinkedHashSet<>();
        for (OpRecord op : record.ops) {
            if (op.fragment != null) {
                fragments.add(op.fragment);
            }
        }
        return fragments;
    }

    public void enqueueAction(Runnable action, boolean allowStateLoss) {
        // The queue is guarded by its own monitor, so actions may be added from other threads.
        synchronized (pendingActions) {
            pendingActions.add(action);
        }
        // Updated at once, so back presses are caught while the new action waits.
        updateOnBackPressedCallbackEnabled();
    }

    /** Runs the queued actions, and those they queue, until none is left; true if any ran. */
    public boolean execPendingActions(boolean allowStateLoss) {
        boolean didSomething = false;
        while (true) {
            List<Runnable> actions;
            synchronized (pendingActions) {
                if (pendingActions.isEmpty()) {
                    break;
                }
                // Copied and cleared under the lock, then run outside it, so an action can queue
                // more actions. Those are picked up by the next pass of the loop.
                actions = new ArrayList<>(pendingActions);
                pendingActions.clear();
            }
            for (Runnable action : actions) {
                action.run();
            }
            // Set once a batch has run; an empty queue on entry returns false.
            didSomething = true;
        }
        updateOnBackPressedCallbackEnabled();
        return didSomething;
    }

    /** Puts a committed record on the back stack, moves its fragments and runs its commit runnables. */
    void executeCommit(BackStackRecord record) {
        // Added before the state pass, because moveToExpectedState looks for the fragment in
        // backStack; if it were added afterwards, every fragment would fall back to CREATED.
        backStack.add(record);
        for (BaseFragment fragment : fragmentsFromRecord(record)) {
            createOrGetFragmentStateManager(fragment).moveToExpectedState();
        }
        record.runOnCommitRunnables();
    }

    /** Pops the top record at once; false when the back stack is empty. */
    public boolean popBackStackImmediate() {
        // Queued commits run first, so the record popped is the real top of the stack.
        execPendingActions(false);
        if (backStack.isEmpty()) {
            return false;
        }
        BackStackRecord record = backStack.remove(backStack.size() - 1);
        for (BaseFragment fragment : fragmentsFromRecord(record)) {
            // A fragment still held by a lower record stays RESUMED; one found only in the popped
            // record goes to CREATED.
            createOrGetFragmentStateManager(fragment).moveToExpectedState();
        }
        for (FragmentManager.OnBackStackChangedListener listener : backStackChangeListeners) {
            listener.onBackStackChanged();
        }
        // Turns the callback off once the stack is empty and nothing is queued.
        updateOnBackPressedCallbackEnabled();
        return true;
    }

    /** The controllers of the containers that the records in [start, end) change. */
    public HashSet<SpecialEffectsOperation> collectChangedControllers(ArrayList<BackStackRecord> records, int start, int end) {
        HashSet<SpecialEffectsOperation> changed = new HashSet<>();
        // start is inclusive and end exclusive. Ops with no fragment or no container are skipped,
        // and the set holds each controller once however many ops touch it.
        for (int i = start; i < end; i++) {
            for (OpRecord op : records.get(i).ops) {
                BaseFragment fragment = op.fragment;
                if (fragment != null && fragment.container != null) {
                    SpecialEffectsOperation controller = controllers.get(fragment.container);
                    if (controller == null) {
                        controller = new SpecialEffectsOperation(fragment.container);
                        controllers.put(fragment.container, controller);
                    }
                    changed.add(controller);
                }
            }
        }
        return changed;
    }

    public FragmentStateManager createOrGetFragmentStateManager(BaseFragment fragment) {
        FragmentStateManager stateManager = stateManagers.get(fragment);
        if (stateManager == null) {
            // One state manager per fragment, made on first use. Fragment's equals and hashCode
            // are those of Object, so the map is keyed by identity.
            stateManager = new FragmentStateManager(this, fragment);
            stateManagers.put(fragment, stateManager);
        }
        return stateManager;
    }

    /** Back is handled here while actions are pending or the back stack holds a record. */
    public void updateOnBackPressedCallbackEnabled() {
        boolean pending;
        synchronized (pendingActions) {
            pending = !pendingActions.isEmpty();
        }
        // For example, an empty stack with one queued commit keeps the callback enabled; an empty
        // stack and an empty queue disable it.
        onBackPressedCallback.setEnabled(pending || !backStack.isEmpty());
    }

    /** Completes at once the operations still running on every container (fragments animating away). */
    public void endAnimatingAwayFragments() {
        for (SpecialEffectsOperation controller : controllers.values()) {
            // The live pendingOperations list is passed in. commitOperations copies it before
            // removing items, so its own loop is not disturbed.
            controller.commitOperations(controller.pendingOperations);
        }
    }

    /** Starts and completes the operations that the containers had postponed. */
    public void forcePostponedTransactions() {
        for (SpecialEffectsOperation controller : controllers.values()) {
            // Copied first, so the same items are started and then committed, even though
            // commitOperations removes them from the pending list.
            List<FragmentItem> postponed = new ArrayList<>(controller.pendingOperations);
            controller.processStart(postponed);
            controller.commitOperations(postponed);
        }
    }
}
