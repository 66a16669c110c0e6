/*
 * Shows the alarm list. The layout comes from a lazily built binding. An AlarmViewModel's alarms
 * LiveData is observed through a UiActionCallback, and an AlarmCardAdapter fills a vertical
 * RecyclerView. The view model is resolved through an owner supplied lazily by OwnerProducer
 * instances. Hilt support wraps the context in getContext and onGetLayoutInflater, injects once on
 * attach, and creates the component manager on demand in generatedComponent. observeAlarms runs
 * AlarmFragmentLoader on the IO dispatcher in the lifecycle scope, and onDestroyView cancels any
 * job held in scope.
 */
package com.norsadex.sleep.fragments;

import androidx.lifecycle.ViewModelLazy;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import app.alarm.listeners.GenericActionClickListener;
import app.alarm.listeners.ObserverCallback;
import app.alarm.listeners.UiActionCallback;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlin.LazyKt;

import app.alarm.list.AlarmCardAdapter;

import room.OwnerProducer;

import app.binding.MyAlarmBinding;

import app.ui.AlarmBindingProvider;
import app.ui.MyAlarmFragmentInjector;
import app.ui.AlarmFragmentLoader;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.alarm2.AlarmViewModel;

import app.utils.AppUtils;

import helpers.PermissionUtils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import java.text.SimpleDateFormat;
import java.util.Locale;

import androidx.fragment.app.Fragment;

public final class MyAlarmFragment extends Fragment implements GeneratedComponentManagerHolder {
    public Job scope;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper contextWrapper;
    public boolean contextWrapperInjected;
    public boolean injected = false;

    public MyAlarmFragment() {
        super();
        OwnerProducer ownerProducer = new OwnerProducer(6,this);
        // Created with LazyThreadSafetyMode.NONE, so resolving the owner takes no lock and must
        // happen on a single thread.
        Lazy swOwner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProducer(7, ownerProducer));

        // ViewModelLazy looks up the AlarmViewModel only on the first getValue. Here that call
        // comes in onViewCreated, after the fragment is attached.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(AlarmViewModel.class),
                new app.screens.ViewModelSupplier(4,swOwner),new app.screens.StoreSupplier(this,2,swOwner),new app.screens.ViewModelSupplier(5,swOwner));
    }

    public final ViewModelLazy viewModel;
    public final Lazy adapter = LazyKt.lazy(new AlarmBindingProvider(this,1));
    /**
     * Inflated on first access, which onCreateView makes. After that, the same binding object is
     * returned by every getBinding call.
     */
    public final Lazy binding = LazyKt.lazy(new AlarmBindingProvider(this,0));

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater,"inflater");
        ConstraintLayout root = getBinding().root;
        Intrinsics.checkNotNullExpressionValue(root,"getRoot(...)");
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view,"view");
        ((AlarmViewModel) viewModel.getValue()).alarms.observe(getViewLifecycleOwner(), new ObserverCallback(4,new UiActionCallback(10,this)));

        getBinding().actionButton.setOnClickListener(new GenericActionClickListener(18,this));

        // requireContext throws if the fragment is detached. It is attached by the time
        // onViewCreated runs.
        getBinding().alarmList.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        getBinding().alarmList.setAdapter((AlarmCardAdapter) adapter.getValue());
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cancels any job still held in scope and clears the field, so the next view starts
        // without one.
        if (scope != null) {
            scope.cancel(null);
        }
        scope = null;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater current = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with the Hilt fragment wrapper as its context lets views inflated
        // for this fragment reach the fragment's component.
        return current.cloneInContext(FragmentComponentManager.createContextWrapper(current, this));
    }

    @Override
    public final Context getContext() {
        // Returns null before attach, unless the get-context fix flag was read as disabled when
        // the wrapper was made. In that case the existing wrapper is returned even after detach.
        if (super.getContext() == null && !contextWrapperInjected) {
            return null;
        }
        injectContextWrapper();
        return contextWrapper;
    }

    public final void injectContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            // The flag is read from the base context at the moment the wrapper is first built. The
            // wrapper is never rebuilt afterwards.
            contextWrapperInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper currentWrapper = contextWrapper;
        // The wrapper is built once. If the fragment were attached to a second activity, it would
        // keep the first activity's context, so that case throws.
        AppUtils.checkState(currentWrapper == null || FragmentComponentManager.findActivity(currentWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectContextWrapper();
        if (!injected) {
            // Set before the cast, so a second call from either onAttach overload skips it.
            // Nothing from the component is stored; getClass only forces the cast to be checked.
            injected = true;
            // the component must implement this fragment's injector
            ((MyAlarmFragmentInjector) this.generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectContextWrapper();
        if (!injected) {
            injected = true;
            // the component must implement this fragment's injector
            ((MyAlarmFragmentInjector) this.generatedComponent()).getClass();
        }
    }


    @Override
    public final FragmentComponentManager componentManager() {
        generatedComponent();
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked with componentLock, so concurrent first calls build only one
        // FragmentComponentManager. componentManager() calls this method first, so it does not
        // return a null field.
        if (componentManager==null) {
            Object lock = componentLock;
            synchronized(lock){
                if (componentManager==null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that view models requested through this fragment can be
        // created by Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final MyAlarmBinding getBinding() {
        Object value = this.binding.getValue();
        return (MyAlarmBinding)value;
    }

    public final void observeAlarms() {
        // The loader runs on the IO dispatcher inside the lifecycle scope, so it is cancelled when
        // the fragment's lifecycle is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (s, c) -> new AlarmFragmentLoader(this).load(c));
    }

    /**
     * Formats weekday, day, month, year and a 12-hour time with an AM/PM marker, using the device
     * locale's day and month names.
     */
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("EEE, dd MMM yyyy, hh:mm a", Locale.getDefault());

}
