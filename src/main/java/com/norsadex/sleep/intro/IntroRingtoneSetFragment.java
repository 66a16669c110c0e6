/*
 * Provides the intro step for choosing a ringtone, with Hilt injection wired in by hand. The
 * constructor prepares lazy accessors for an AlarmViewModel, a NewAlarmViewModel and the view
 * binding. onViewCreated then starts ringtone setup in a coroutine on the IO dispatcher, tied to
 * the fragment's lifecycle scope. The Hilt part keeps one context wrapper and one component
 * manager per fragment. Attaching creates the wrapper and triggers injection once, getContext and
 * onGetLayoutInflater hand out the wrapper, and the default view model factory is routed through
 * Hilt's fragment factory.
 */
package com.norsadex.sleep.intro;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import app.alarm.list.AlarmToneAdapter;

import databinding.IntroRingtoneSetBinding;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import intro.IntroMarker;
import intro.RingtoneFragmentInitializer;
import intro.RingtoneSetupCoroutine;

import room.OwnerProducer;

import app.alarm.listeners.UiActionCallback;

import app.model.GroupItem;

import app.screens.StoreSupplier;
import app.screens.ViewModelSupplier;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

import app.alarm2.AlarmViewModel;
import app.alarm2.NewAlarmViewModel;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;

import kotlinx.coroutines.BuildersKt;

import kotlin.LazyKt;

import java.util.List;

import androidx.lifecycle.ViewModelLazy;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import kotlin.reflect.KClass;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import androidx.fragment.app.Fragment;

public final class IntroRingtoneSetFragment extends Fragment implements GeneratedComponentManager {
    /**
     * volatile so the double-checked locking in generatedComponent publishes a fully built manager
     * to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public GroupItem ringtoneAdapter;
    public List ringtones;
    public List ringtoneItems;
    public AlarmToneAdapter previewPlayer;
    public ContextWrapper componentContext;
    /**
     * Read once, when the wrapper is made; getContext uses it to decide whether to return null
     * while no base context exists.
     */
    public boolean disableGetContextFix;
    public final Object componentManagerLock = new Object();
    /**
     * Guards the one-time injection step that either onAttach overload may perform.
     */
    public boolean injected = false;

    public final ViewModelLazy viewModelProvider;
    public final Lazy viewModelLazy;
    public final Lazy bindingLazy;

    public IntroRingtoneSetFragment() {
        OwnerProducer ownerProducer = new OwnerProducer(12, this);
        // LazyThreadSafetyMode.NONE adds no locking, so this owner lazy gives no guarantee if it
        // is first read from two threads at once.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProducer(13, ownerProducer));
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(AlarmViewModel.class);
        ViewModelSupplier storeProducer = new ViewModelSupplier(10, owner);
        ViewModelSupplier extrasProducer = new ViewModelSupplier(11, owner);
        StoreSupplier factoryProducer = new StoreSupplier(this, 5, owner);
        // Builds the AlarmViewModel on first access from the store, factory and extras suppliers,
        // which all share the same lazily resolved owner.
        this.viewModelProvider = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);

        RingtoneFragmentInitializer viewModelFactory = new RingtoneFragmentInitializer(this, 0);
        viewModelLazy = LazyKt.lazy(viewModelFactory);
        RingtoneFragmentInitializer bindingFactory = new RingtoneFragmentInitializer(this, 1);
        bindingLazy = LazyKt.lazy(bindingFactory);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ConstraintLayout root = ((IntroRingtoneSetBinding) bindingLazy.getValue()).root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with the wrapped context makes views inflated through this inflater see the Hilt
        // context instead of the plain one.
        return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        UiActionCallback ringtoneListener = new UiActionCallback(12, this);
        // Launched in the lifecycle scope, so the work is cancelled when the fragment's lifecycle
        // ends. The UiActionCallback built just before is handed to the coroutine along with this
        // fragment.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new RingtoneSetupCoroutine(this, ringtoneListener, null));
    }

    public final NewAlarmViewModel getViewModel() {
        return (NewAlarmViewModel) viewModelLazy.getValue();
    }

    // Wraps the base context once so that injected components resolve against this fragment
    public final void initializeComponentContext() {
        // Only the first call builds the wrapper; later calls keep the same one even if the base
        // context has changed.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating a manager.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // With no base context the method returns null, unless the fix is disabled. In that case
        // it returns the existing wrapper or builds one around the null base.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = this.componentContext;
        // A wrapper left from an earlier attach must belong to the same activity; attaching to a
        // different one fails this check with IllegalStateException.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            // Set before the component is fetched, so any later onAttach call skips injection. The
            // cast throws ClassCastException if the generated component does not implement
            // IntroMarker.
            injected = true;
            ((IntroMarker) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((IntroMarker) generatedComponent()).getClass();
        }
    }
}
