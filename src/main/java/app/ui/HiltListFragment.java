/*
 * Shows a RecyclerView list in a Hilt-managed fragment. The view is the root of a lazily inflated
 * ListBinding, whose list gets a LinearLayoutManager and a lazily built SoundPickerAdapter; once
 * the view exists, a coroutine on Dispatchers.IO runs AlarmToneListLoader with a UiActionCallback,
 * and the adapter is released when the view is destroyed. The remaining members are Hilt plumbing:
 * a component manager created under double-checked locking, a context wrapper built on first
 * attach and returned by getContext, and an injected flag so that injection happens once.
 */
package app.ui;

import app.alarm.list.SoundPickerAdapter;

import app.alarm.listeners.UiActionCallback;

import binding.ListBinding;

import app.utils.AppUtils;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.fragment.app.Fragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.flags.FragmentGetContextFix;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.LazyKt;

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

public final class HiltListFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * volatile so the unlocked first check in generatedComponent sees a fully built manager
     * published by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper contextManager;
    public final kotlin.Lazy adapterLazy;
    public final kotlin.Lazy bindingLazy;
    public final Object componentLock;
    public boolean injected;
    /**
     * When true, getContext keeps returning the wrapper even once super.getContext() is null.
     */
    public boolean usesCachedContext;

    public HiltListFragment() {
        this.componentLock = new Object();
        this.injected = false;
        FragmentProvider bindingProvider = new FragmentProvider(this,0);
        // kotlin.lazy without a mode is synchronized, so the binding and the adapter are each
        // built at most once per fragment instance, on first getValue.
        this.bindingLazy = LazyKt.lazy(bindingProvider);
        FragmentProvider adapterProvider = new FragmentProvider(this,1);
        this.adapterLazy = LazyKt.lazy(adapterProvider);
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
        // Clones the inflater over Hilt's context wrapper, so views inflated through it see the
        // wrapped context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onDestroyView() {
        // The adapter release follows the super call; if the adapter was never built, getValue
        // builds it there only to release it.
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
        UiActionCallback actionCallback = new UiActionCallback(9,this);
        // The load runs on Dispatchers.IO inside the lifecycle scope, so it is cancelled when the
        // fragment's lifecycle is destroyed.
        BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (s, c) -> new AlarmToneListLoader(this, actionCallback).load(c));
    }

    public final void ensureContextManager() {
        if (this.contextManager == null) {
            // Built once; later calls keep this first wrapper and flag.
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
            // The locked recheck stops two threads that both passed the unlocked check from each
            // creating a manager.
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
        // Returns null only when there is no base context and the flag is off.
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
        // Before the first attach the wrapper is null and the check passes; afterwards the
        // wrapper's activity must be the one now attaching, or checkState fails with this message.
        AppUtils.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextManager();
        // Injection runs once even if both onAttach overloads run; the cast to
        // ListFragmentInjector throws ClassCastException if the component does not implement it.
        if (!this.injected) {
            this.injected = true;
            ((ListFragmentInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextManager();
        if (!this.injected) {
            this.injected = true;
            ((ListFragmentInjector) generatedComponent()).getClass();
        }
    }
}
