/*
 * Hilt-injected fragment that shows the alarm list in a vertical RecyclerView and refreshes it
 * from the AlarmViewModel's alarms data. The constructor sets up the binding, adapter and view
 * model as lazies, so nothing is built until it is first read. The binding is first read in
 * onCreateView, and the adapter and view model in onViewCreated. The Hilt part wraps the
 * fragment's context and inflater and creates the component manager at most once.
 */
package app.screens;

import app.alarm.listeners.GenericActionClickListener;
import app.alarm.listeners.ObserverCallback;
import app.alarm.listeners.UiActionCallback;
import app.alarm.list.AlarmAdapter;
import app.alarm2.AlarmViewModel;
import app.binding.RecyclerListBinding;
import room.OwnerProducer;
import kotlin.jvm.internal.Reflection;
import androidx.lifecycle.LifecycleOwner;
import androidx.fragment.app.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.ViewModelLazy;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

public final class HomeFragment
extends Fragment
implements GeneratedComponentManager {
    /**
     * Created on first use by generatedComponent, using double-checked locking on lock. Because
     * the field is volatile, other threads see the finished instance.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;
    /**
     * Holds the FragmentGetContextFix result, which getContext uses to decide whether a missing
     * base context yields null.
     */
    public boolean contextInjected;
    public final Object lock = new Object();
    /**
     * Ensures that only the first of the two onAttach overloads to run fetches the component.
     */
    public boolean injected = false;
    public final Lazy binding;
    public final ViewModelLazy viewModel;
    public final Lazy listAdapter;

    public HomeFragment() {
        // The view-model owner comes from two nested OwnerProducer steps wrapped in an
        // unsynchronized lazy. That same lazy feeds the store, extras and factory producers, so
        // all three resolve against one owner.
        OwnerProducer ownerProducer = new OwnerProducer(1, this);
        Lazy d_22 = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProducer(2, ownerProducer));
        KClass modelClass = Reflection.getOrCreateKotlinClass(AlarmViewModel.class);
        // ViewModelSupplier kind 0 yields the owner's ViewModelStore and kind 1 its default
        // creation extras. StoreSupplier kind 0 yields the owner's factory, or else this
        // fragment's.
        ViewModelSupplier storeProducer = new ViewModelSupplier(0, d_22);
        ViewModelSupplier extrasProducer = new ViewModelSupplier(1, d_22);
        StoreSupplier factoryProducer = new StoreSupplier(this, 0, d_22);
        this.viewModel = new ViewModelLazy(modelClass, storeProducer, factoryProducer, extrasProducer);
        // ScreenProvider kind 0 builds the adapter, which calls requireContext, and kind 1
        // inflates the binding. Each runs only on its first getValue.
        this.listAdapter = LazyKt.lazy(new ScreenProvider(this, 0));
        this.binding = LazyKt.lazy(new ScreenProvider(this, 1));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The binding inflates itself through getLayoutInflater with no parent, and its list field
        // is the root view returned here.
        ConstraintLayout root = this.getBinding().list;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with Hilt's context wrapper, so views inflated from it see the
        // wrapped context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        RecyclerView recyclerView = this.getBinding().recyclerView;
        this.requireContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        this.getBinding().recyclerView.setAdapter((AlarmAdapter)this.listAdapter.getValue());
        AlarmViewModel alarmViewModel = (AlarmViewModel)this.viewModel.getValue();
        LifecycleOwner lifecycleOwner = this.getViewLifecycleOwner();
        // Observing with the view lifecycle owner ties updates to the view: they stop when the
        // view is destroyed and resume when it is re-created.
        UiActionCallback uiActionCallback = new UiActionCallback(7, this);
        ObserverCallback observerCallback = new ObserverCallback(3, uiActionCallback);
        alarmViewModel.alarms.observe(lifecycleOwner, observerCallback);
        this.getBinding().rootView.setOnClickListener(new GenericActionClickListener(12, this));
    }

    public final RecyclerListBinding getBinding() {
        return (RecyclerListBinding)this.binding.getValue();
    }

    public final void initContextWrapper() {
        // Built only once; later calls keep the first wrapper.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            Object object = this.lock;
            synchronized (object) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and the fix flag was false. Otherwise
        // the wrapper is created if needed and returned.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        this.initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Any existing wrapper must belong to this same activity, so attaching to a different one
        // fails the check.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((HomeFragmentInjector)this.generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((HomeFragmentInjector)this.generatedComponent()).getClass();
        }
    }
}
