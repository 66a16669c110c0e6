/*
 * Hilt-managed fragment that shows a RecyclerView list. It inflates a ListBinding lazily, gives
 * its list a LinearLayoutManager and a lazily built SoundPickerAdapter, starts SettingsLoader on
 * Dispatchers.IO with a UiActionCallback once the view exists, and releases the adapter when the
 * view is destroyed. It also holds an AlarmViewModel resolved lazily through ViewModelLazy. The
 * component manager, context wrapper and one-time injection follow the same pattern as
 * HiltListFragment, with RecyclerFragmentInjector as the component type.
 */
package app.ui;

import room.OwnerProducer;

import app.alarm.listeners.UiActionCallback;

import app.alarm2.AlarmViewModel;

import app.alarm.list.SoundPickerAdapter;

import binding.ListBinding;

import app.screens.StoreSupplier;

import app.screens.ViewModelSupplier;

import app.utils.AppUtils;

import androidx.lifecycle.ViewModelLazy;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.fragment.app.Fragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.flags.FragmentGetContextFix;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelProvider;
import android.content.ContextWrapper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class HiltRecyclerFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * volatile lets the unlocked check in generatedComponent see a manager fully set by another
     * thread.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper contextManager;
    public final kotlin.Lazy adapterLazy;
    public final kotlin.Lazy bindingLazy;
    public final Object componentLock;
    public boolean injected;
    /**
     * When true, getContext returns the cached wrapper even after super.getContext() turns null.
     */
    public boolean usesCachedContext;
    /**
     * The AlarmViewModel is fetched only when this lazy's value is first read, through the
     * suppliers given in the constructor.
     */
    public final ViewModelLazy viewModelProvider;

    public HiltRecyclerFragment() {
        this.componentLock = new Object();
        this.injected = false;
        OwnerProducer ownerProducer = new OwnerProducer(4,this);
        // LazyThreadSafetyMode.NONE skips locking, so the owner lazy must only be read from one
        // thread.
        Lazy lazyOwner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProducer(5,ownerProducer));
        // The three suppliers fill ViewModelLazy's store, factory and extras slots in that order,
        // each given lazyOwner.
        this.viewModelProvider = new ViewModelLazy(Reflection.getOrCreateKotlinClass(AlarmViewModel.class), new ViewModelSupplier(2,lazyOwner), new StoreSupplier(this,1,lazyOwner), new ViewModelSupplier(3,lazyOwner));
        // ModuleProvider ids run opposite to FragmentProvider's: here 0 builds the adapter and 1
        // the binding.
        this.adapterLazy = LazyKt.lazy(new ModuleProvider(this,0));
        this.bindingLazy = LazyKt.lazy(new ModuleProvider(this,1));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        FrameLayout frameLayout = ((ListBinding) this.bindingLazy.getValue()).root;
        Intrinsics.checkNotNullExpressionValue(frameLayout , "getRoot(...)");
        return frameLayout ;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Wraps the inflater's context with Hilt's wrapper, so views inflated through it get that
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onDestroyView() {
        // The release after this call builds the adapter through getValue if it was never built,
        // just to release it.
        super.onDestroyView();
        ((SoundPickerAdapter) this.adapterLazy.getValue()).release();
    }


    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        RecyclerView recyclerView =  ((ListBinding) this.bindingLazy.getValue()).list;
        requireContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        ((ListBinding) this.bindingLazy.getValue()).list.setAdapter((SoundPickerAdapter) this.adapterLazy.getValue());
        UiActionCallback actionCallback= new UiActionCallback(8,this);
        // Tied to the lifecycle scope, so the load on Dispatchers.IO is cancelled when the
        // lifecycle is destroyed.
        BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (s, c) -> new SettingsLoader(this, actionCallback).load(c));
    }

    public final void ensureContextManager() {
        // Only the first call builds the wrapper and reads the flag; later calls change nothing.
        if (this.contextManager == null) {
            this.contextManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.usesCachedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        generatedComponent();
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            // Double-checked locking: the outer check skips the lock once the manager is set, and
            // the inner one keeps two threads from each creating a manager.
            synchronized (this.componentLock) {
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
        // null is returned only when there is no base context and the cached-context flag is
        // false.
        if (super.getContext() != null || this.usesCachedContext) {
            ensureContextManager();
            return this.contextManager;
        }
        return null;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextManager;
        // Passes on first attach; on any later attach the activity must match the wrapper's, or
        // checkState fails with this message.
        AppUtils.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextManager();
        // The flag makes injection run once across both overloads; the cast throws
        // ClassCastException if the component is not a RecyclerFragmentInjector.
        if (!this.injected) {
            this.injected = true;
            ((RecyclerFragmentInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextManager();
        if (!this.injected) {
            this.injected = true;
            ((RecyclerFragmentInjector) generatedComponent()).getClass();
        }
    }
}
