package app.ui;

import producers.OwnerProducer;

import app.alarm.listeners.UiActionCallback;

import app.alarm2.AlarmViewModel;

import adapters.AlarmListAdapter;

import binding.ListBinding;

import app.screens.StoreSupplier;

import app.screens.ViewModelSupplier;

import app.utils.AppUtils;

import androidx.lifecycle.ViewModelLazy;

import permissions.PermissionUtils;

import androidx.fragment.app.Fragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import contexts.ContextChecks;

import coroutines.CoroutineHelpers;
import kotlinx.coroutines.Dispatchers;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import lang.LazyValue;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.a0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list fragment with Hilt-style injection. The component and the context wrapper are created
 * lazily, and injection runs at most once.
 */
public final class HiltRecyclerFragment extends Fragment implements GeneratedComponentManagerHolder {
    public volatile injection.ComponentManager componentManager;
    public injection.FragmentContext contextManager;
    public final LazyValue adapterLazy;
    public final LazyValue bindingLazy;
    public final Object componentLock;
    public boolean injected;
    public boolean usesCachedContext;
    public final ViewModelLazy viewModelProvider;

    public HiltRecyclerFragment() {
        this.componentLock = new Object();
        this.injected = false;
        OwnerProducer ownerProducer = new OwnerProducer(4,this);
        // The owner producer is resolved lazily and without locking; it feeds the view-model
        // store, factory and extras suppliers.
        Lazy lazyOwner = com.bumptech.glide.c_2.g(LazyThreadSafetyMode.NONE, new OwnerProducer(5,ownerProducer));
        this.viewModelProvider = new ViewModelLazy(Reflection.getOrCreateKotlinClass(AlarmViewModel.class), new ViewModelSupplier(2,lazyOwner), new StoreSupplier(this,1,lazyOwner), new ViewModelSupplier(3,lazyOwner));
        this.adapterLazy = new LazyValue(new ModuleProvider(this,0));
        this.bindingLazy = new LazyValue(new ModuleProvider(this,1));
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
        // The inflater is cloned over the wrapped context, so inflated views see the injecting
        // context.
        return inflater.cloneInContext(new injection.FragmentContext(inflater, this));
    }

    @Override
    public final void onDestroyView() {
        this.called = true;
        ((AlarmListAdapter) this.adapterLazy.getValue()).release();
    }


    @Override
    public final void onViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        RecyclerView recyclerView =  ((ListBinding) this.bindingLazy.getValue()).list;
        // This call throws early if the fragment is detached, before the list is wired up.
        requireContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(1));
        ((ListBinding) this.bindingLazy.getValue()).list.setAdapter((AlarmListAdapter) this.adapterLazy.getValue());
        UiActionCallback actionCallback= new UiActionCallback(8,this);
        // Loading runs on the background dispatcher within the view lifecycle scope.
        CoroutineHelpers.launch(androidx.lifecycle.S_2.g(this), Dispatchers.getIO(), new RecyclerLoadTask(this, actionCallback,null), 2);
    }

    /**
     * Creates the wrapper only once. usesCachedContext is fixed at that moment and is not updated
     * on later attaches.
     */
    public final void ensureContextManager() {
        if (this.contextManager == null) {
            this.contextManager = new injection.FragmentContext(super.getContext(), this);
            this.usesCachedContext = ContextChecks.isCacheable(super.getContext());
        }
    }

    @Override
    public final Object component() {
        // Double-checked locking; the volatile field makes the unlocked first read valid.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new injection.ComponentManager(this);
                }
            }
        }
        return this.componentManager.component();
    }

    @Override
    public final a0_2 getDefaultFactory() {
        return PermissionUtils.factoryFor(this, super.getDefaultFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null only when detached and the base context was not cacheable.
        if (super.getContext() != null || this.usesCachedContext) {
            ensureContextManager();
            return this.contextManager;
        }
        return null;
    }

    @Override
    public final void onAttachActivity(Activity activity) {
        this.called = true;
        injection.FragmentContext contextWrapper = this.contextManager;
        // Reattaching to a different activity is rejected, because the wrapper would keep the old
        // one.
        AppUtils.checkState(contextWrapper == null || injection.ComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextManager();
        // The injected flag guards both attach paths, so injection happens once.
        if (!this.injected) {
            this.injected = true;
            ((RecyclerFragmentInjector) component()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextManager();
        if (!this.injected) {
            this.injected = true;
            ((RecyclerFragmentInjector) component()).getClass();
        }
    }
}
