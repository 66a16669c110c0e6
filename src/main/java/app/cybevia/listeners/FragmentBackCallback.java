/*
 * Handles back events in one of several ways, chosen by the integer type fixed at construction,
 * with target holding the object that branch acts on. Types 0 to 4 close a mission activity with
 * result -1 unless it runs in service mode. Type 5 hands the event to a Function1. Type 6 drives a
 * FragmentManagerImpl through a predictive back gesture. Any other type pops a navigation
 * BackStack. The started, progressed and cancelled hooks act only for type 6, and the progress and
 * commit paths for type 6 act on fragmentManager.transitioningRecord only when it is non-null.
 */
package app.cybevia.listeners;

import kotlin.collections.CollectionsKt;

import android.util.Log;

import com.norsadex.sleep.activities.missions.AnswerMathActivity;
import com.norsadex.sleep.activities.missions.MemoryTileActivity;
import com.norsadex.sleep.activities.missions.ShakeActivity;
import com.norsadex.sleep.activities.missions.StepsCounterActivity;
import com.norsadex.sleep.activities.missions.TypingTestActivity;

import app.alarm.listeners.DispatchTask;
import app.alarm.listeners.LocaleActivity;

import androidx.activity.BackEventCompat;
import androidx.activity.OnBackPressedCallback;

import fragment.BackEventListener;
import fragment.BackStackRecord;
import fragment.FragmentItem;
import fragment.FragmentManagerImpl;
import fragment.OpRecord;
import fragment.PredictiveBackDispatch;
import fragment.SpecialEffectsOperation;
import fragment.BaseFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import navigation.BackStack;
import navigation.BackStackEntry;

import androidx.fragment.app.FragmentManager.OnBackStackChangedListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class FragmentBackCallback extends OnBackPressedCallback {

    /**
     * Selects the switch branch in every handler, and target must match it: 0 to 4 the matching
     * mission activity, 5 a Function1, 6 a FragmentManagerImpl, any other value a BackStack. A
     * mismatched pair fails with ClassCastException on the first event.
     */
    public final int type;
    public final Object target;

    /**
     * Starts disabled, so the dispatcher skips this callback until its owner calls
     * setEnabled(true).
     */
    public FragmentBackCallback(int type, Object target)
    {
        super(false);
        this.type = type;
        this.target = target;
    }

    /**
     * Always builds a type 5 callback, whose back press is passed to the given function.
     */
    public FragmentBackCallback(boolean enabled, Function1 function)
    {
        super(enabled);
        type = 5;
        target = function;
    };

    @Override
    public final void handleOnBackPressed()
    {
        switch (type) {
            case 0: {
                int defaultIndex = AnswerMathActivity.defaultIndex;
                AnswerMathActivity exitActivity = (AnswerMathActivity) target;
                // In service mode the press is consumed and nothing happens, so back cannot
                // dismiss the mission; otherwise the activity finishes with result -1, the
                // platform's RESULT_OK.
                if (!exitActivity.fromService) {
                    exitActivity.setResult(-1);
                    exitActivity.finish();
                }
            }
            break;
            case 1: {
                int noSelection = MemoryTileActivity.NO_SELECTION;
                MemoryTileActivity memoryActivity = (MemoryTileActivity) target;
                if (!memoryActivity.fromService) {
                    memoryActivity.setResult(-1);
                    memoryActivity.finish();
                }
            }
            break;
            case 2: {
                int defaultIndex = ShakeActivity.defaultIndex;
                ShakeActivity shakeActivity = (ShakeActivity) target;
                if (!shakeActivity.fromService) {
                    shakeActivity.setResult(-1);
                    shakeActivity.finish();
                }
                break;
            }
            case 3: {
                int defaultIndex = StepsCounterActivity.defaultIndex;
                StepsCounterActivity sinActivity = (StepsCounterActivity) target;
                if (!sinActivity.fromService) {
                    sinActivity.setResult(-1);
                    sinActivity.finish();
                }
            }
            break;
            case 4: {
                int defaultIndex = TypingTestActivity.DEFAULT_INDEX;
                TypingTestActivity typingActivity = (TypingTestActivity) target;
                if (!typingActivity.serviceMode) {
                    typingActivity.setResult(-1);
                    typingActivity.finish();
                }
                break;
            }
            case 5: {
                Function1 function = (Function1) target;
                // The function receives this callback itself as its argument.
                function.invoke(this);
                break;
            }
            case 6: {
                FragmentManagerImpl fragmentManager = (FragmentManagerImpl) target;

                    if(Log.isLoggable("FragmentManager", 3)) {
                        Objects.toString(fragmentManager);
                    }

                    // Pending transactions are flushed first, so anything queued earlier, such as
                    // the action that handleOnBackStarted enqueues, has run before
                    // transitioningRecord is read. handlingBackPress is raised only for the length
                    // of that flush.
                    fragmentManager.handlingBackPress = true;
                    fragmentManager.execPendingActions(true);
                    fragmentManager.handlingBackPress = false;
                    BackStackRecord record = fragmentManager.transitioningRecord;
                    OnBackPressedCallback callback = fragmentManager.onBackPressedCallback;
                    // A non-null record means a predictive gesture is being committed. Listeners
                    // are told, transitioning flags are cleared, container operations are
                    // committed, fragments are moved to their states, and the record is then
                    // dropped.
                    if(record != null) {
                        ArrayList changeListeners = fragmentManager.backStackChangeListeners;
                        if(!changeListeners.isEmpty()) {
                            // The LinkedHashSet drops duplicate fragments but keeps their order,
                            // so each listener gets onBackStackChangeCommitted once for each
                            // distinct fragment, always with true.
                            Set fragments = new LinkedHashSet(FragmentManagerImpl.fragmentsFromRecord(fragmentManager.transitioningRecord));
                            Iterator listenerIterator = changeListeners.iterator();
                            while(listenerIterator.hasNext()) {
                                Object listener = listenerIterator.next();
                                Iterator fragmentIterator = ((Set)fragments).iterator();
                                while(true) {
                                    boolean hasNext = fragmentIterator.hasNext();
                                    if(!hasNext) {
                                        break;
                                    }

                                    ((OnBackStackChangedListener)listener).onBackStackChangeCommitted((BaseFragment) fragmentIterator.next(), true);
                                }
                            }
                        }

                        // Ops without a fragment are skipped; each other fragment in the record
                        // has its transitioning flag cleared.
                        Iterator opIterator = fragmentManager.transitioningRecord.ops.iterator();
                        while(opIterator.hasNext()) {
                            Object op = opIterator.next();
                            BaseFragment opFragment = ((OpRecord)op).fragment;
                            if(opFragment != null) {
                                opFragment.transitioning = false;
                            }
                        }

                        // The controllers come from a one-element list of records, over the index
                        // range 0 to 1. Each controller's pending operations are started and then
                        // committed against the same list.
                        Iterator controllerIterator = fragmentManager.collectChangedControllers(new ArrayList(Collections.singletonList(fragmentManager.transitioningRecord)), 0, 1).iterator();
                        while(controllerIterator.hasNext()) {
                            Object controller = controllerIterator.next();
                            SpecialEffectsOperation operation = (SpecialEffectsOperation)controller;
                            Log.isLoggable("FragmentManager", 3);

                            ArrayList list = operation.pendingOperations;
                            operation.processStart(list);
                            operation.commitOperations(list);
                        }

                        Iterator stateIterator = fragmentManager.transitioningRecord.ops.iterator();
                        while(stateIterator.hasNext()) {
                            Object op = stateIterator.next();
                            BaseFragment opFragment = ((OpRecord)op).fragment;
                            if(opFragment != null) {
                                // Only fragments with a null container are moved to their expected
                                // state here; fragments that have a container are skipped.
                                if(opFragment.container != null) continue;

                                fragmentManager.createOrGetFragmentStateManager(opFragment).moveToExpectedState();
                            }
                        }

                        // The record is cleared before the enabled state is recomputed, so that
                        // recomputation sees no gesture in progress.
                        fragmentManager.transitioningRecord = null;
                        fragmentManager.updateOnBackPressedCallbackEnabled();
                        if(Log.isLoggable("FragmentManager", 3)) {
                            boolean enabled = callback.isEnabled();
                            fragmentManager.toString();
                        }
                    }
                    else {
                        // With no gesture record, an enabled manager callback pops the fragment
                        // stack at once. Otherwise the press is passed back to the dispatcher, so
                        // an outer handler gets it.
                        if(callback.isEnabled()) {
                            Log.isLoggable("FragmentManager", 3);
                            fragmentManager.popBackStackImmediate();
                        }
                        else {
                            Log.isLoggable("FragmentManager", 3);
                            fragmentManager.onBackPressedDispatcher.onBackPressed();
                        }
                    }

                    break;

            }
            default: {
                BackStack backStack = (BackStack) target;

                // An empty backQueue leaves the press unhandled. Otherwise the current entry is
                // popped by its id, and listeners hear of a destination change only when the pop
                // returns true.
                if (!backStack.backQueue.isEmpty()) {
                    BackStackEntry entry = backStack.getCurrentEntry();
                    // Throws if the queue is non-empty but getCurrentEntry returns null.
                    Intrinsics.checkNotNull(entry);
                    if (backStack.popBackStackInternal(entry.id, true, false)) {
                        backStack.dispatchOnDestinationChanged();
                    }
                }
                break;
            }
        }
    }

    @Override
    public void handleOnBackCancelled()
    {
        // Only type 6 reacts to a cancelled gesture; every other type ignores it.
        switch(this.type) {
            case 6: {
                boolean loggable = Log.isLoggable("FragmentManager", 3);
                FragmentManagerImpl fragmentManager = (FragmentManagerImpl) target;

                if(loggable) {
                    fragmentManager.toString();
                }

                if(Log.isLoggable("FragmentManager", 3)) {
                    Objects.toString(fragmentManager.transitioningRecord);
                }

                BackStackRecord record = fragmentManager.transitioningRecord;
                // Undoes the gesture: the record is marked uncommitted, prepared, given a
                // DispatchTask to run on commit, and committed again. Pending actions and
                // postponed transactions are then forced to run before the record is cleared.
                if(record != null) {
                    record.committed = false;
                    record.prepareForRecommit();
                    BackStackRecord current = fragmentManager.transitioningRecord;
                    DispatchTask task = new DispatchTask(29, fragmentManager);
                    // The commit runnable list is created on first use, and the task is appended
                    // after any runnables already in it.
                    if(current.commitRunnables == null) {
                        current.commitRunnables = new ArrayList();
                    }

                    current.commitRunnables.add(task);
                    fragmentManager.transitioningRecord.commit();
                    fragmentManager.handlingBackPress = true;
                    fragmentManager.execPendingActions(true);
                    fragmentManager.forcePostponedTransactions();
                    fragmentManager.handlingBackPress = false;
                    fragmentManager.transitioningRecord = null;
                }
                break;
            }
        }
    }

    @Override
    public void handleOnBackStarted(BackEventCompat backEvent)
    {
        // Types other than 6 keep the superclass default.
        switch (type) {
            default: {
                super.handleOnBackStarted(backEvent);
                break;
            }
            case 6: {
                FragmentManagerImpl fragmentManager = (FragmentManagerImpl) target;
                if (Log.isLoggable("FragmentManager", 3)) {
                    fragmentManager.toString();
                }
                // Any fragments still animating away are ended before a PredictiveBackDispatch is
                // queued; the queued action runs at the next execPendingActions, such as the flush
                // in handleOnBackPressed.
                fragmentManager.endAnimatingAwayFragments();
                fragmentManager.enqueueAction(new PredictiveBackDispatch(fragmentManager), false);
            }
        }
    }

    @Override
    public void handleOnBackProgressed(BackEventCompat backEvent)
    {
        switch(this.type) {
            default: {
                super.handleOnBackProgressed(backEvent);
                break;
            }
            case 6: {
                boolean loggable = Log.isLoggable("FragmentManager", 2);
                FragmentManagerImpl fragmentManager = (FragmentManagerImpl) target;
                if(loggable) {
                    Objects.toString(fragmentManager);
                }

                // Progress is forwarded only while a gesture record exists; without one the event
                // is dropped.
                if(fragmentManager.transitioningRecord != null) {
                    for (SpecialEffectsOperation operation : (HashSet<SpecialEffectsOperation>) fragmentManager.collectChangedControllers(new ArrayList<>(Collections.singletonList(fragmentManager.transitioningRecord)), 0, 1)) {
                        // Throws on a null backEvent on each controller before any effect is told.
                        Intrinsics.checkNotNullParameter(backEvent, "backEvent");
                        Log.isLoggable("FragmentManager", 2);

                        ArrayList operations = operation.pendingOperations;
                        ArrayList effects = new ArrayList();
                        // Gathers the effects of every pending operation of this controller into
                        // one list, which may hold the same effect more than once before
                        // deduplication.
                        for (FragmentItem item : (ArrayList<FragmentItem>) operations) {
                            CollectionsKt.addAll(effects, item.effects);
                        }

                        // Each distinct effect is notified once
                        List distinctEffects = CollectionsKt.toList(CollectionsKt.toSet(effects));
                        int size = distinctEffects.size();
                        for (int i = 0; i < size; i++) {
                            ((BackEventListener) distinctEffects.get(i)).onProgress(backEvent, operation.container);
                        }
                    }

                    for (OnBackStackChangedListener listener : (ArrayList<OnBackStackChangedListener>) fragmentManager.backStackChangeListeners) {
                        listener.getClass();
                    }
                }
            }
        }
    }

    public FragmentBackCallback(LocaleActivity localeActivity, int type)
    {
        super(true);
        this.type = type;
        this.target = localeActivity;
    }
}
