package app.ui;

import adapters.AlarmListAdapter;

import app.alarm.listeners.UiActionCallback;

import binding.ListBinding;

import app.utils.AppUtils;

import permissions.PermissionUtils;

import androidx.fragment.app.Fragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import contexts.ContextChecks;

import coroutines.CoroutineHelpers;
import kotlinx.coroutines.Dispatchers;

import lang.LazyValue;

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
 * Same lifecycle as HiltRecyclerFragment but without a view model; the binding and adapter are
 * built lazily.
 */
public final class HiltListFragment extends Fragment implements GeneratedComponentManagerHolder {
    public volatile injection.ComponentManager componentManager;
    public injection.FragmentContext contextManager;
    public final LazyValue adapterLazy;
    public final LazyValue bindingLazy;
    public final Object componentLock;
    public boolean injected;
    public boolean usesCachedContext;

    public HiltListFragment() {
        this.componentLock = new Object();
        this.injected = false;
        FragmentProvider bindingProvider = new FragmentProvider(this,0);
        this.bindingLazy = new LazyValue(bindingProvider);
        FragmentProvider adapterProvider = new FragmentProvider(this,1);
        this.adapterLazy = new LazyValue(adapterProvider);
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
        // Inflation goes through the wrapped context, so views resolve against the injecting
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
        // Throws if the fragment is detached before the list is wired up.
        requireContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(1));
        ((ListBinding) this.bindingLazy.getValue()).list.setAdapter((AlarmListAdapter) this.adapterLazy.getValue());
        UiActionCallback actionCallback = new UiActionCallback(9,this);
        // Loading starts on the background dispatcher, tied to the view lifecycle scope.
        CoroutineHelpers.launch(androidx.lifecycle.S_2.g(this), Dispatchers.getIO(), new ListLoadTask(this, actionCallback,null), 2);
    }

    /**
     * The wrapper is built once; later attaches keep the first base context.
     */
    public final void ensureContextManager() {
        if (this.contextManager == null) {
            this.contextManager = new injection.FragmentContext(super.getContext(), this);
            this.usesCachedContext = ContextChecks.isCacheable(super.getContext());
        }
    }

    @Override
    public final Object component() {
        // Double-checked locking on componentLock; volatile publishes the manager safely.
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
        // Once the base context is gone, a wrapper is handed out only if the context was
        // cacheable.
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
        // Attaching again with a different activity fails the state check.
        AppUtils.checkState(contextWrapper == null || injection.ComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextManager();
        if (!this.injected) {
            this.injected = true;
            ((ListFragmentInjector) component()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextManager();
        // The flag shared with onAttachActivity stops a second injection.
        if (!this.injected) {
            this.injected = true;
            ((ListFragmentInjector) component()).getClass();
        }
    }
}
