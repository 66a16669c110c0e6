package app.screens;

import app.alarm.listeners.GenericActionClickListener;
import app.alarm.listeners.ObserverCallback;
import app.alarm.listeners.UiActionCallback;
import app.alarm.list.AlarmAdapter;
import app.alarm2.AlarmViewModel;
import app.binding.RecyclerListBinding;
import app.producers.OwnerProducer;
import kotlin.jvm.internal.Reflection;
import o0.Z_2;
import androidx.fragment.app.Fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.a0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Shows the alarm list and sets up injection for itself when a context is attached.
 */
public final class HomeFragment
extends Fragment
implements E6.b_2 {
    public volatile C6.f_2 componentManager;
    public C6.j_2 contextWrapper;
    public boolean contextInjected;
    public final Object lock = new Object();
    public boolean injected = false;
    public final H6.j_2 binding;
    public final A1.i_2 viewModel;
    public final H6.j_2 listAdapter;

    public HomeFragment() {
        OwnerProducer ownerProducer = new OwnerProducer(1, this);
        // NONE means the lazy value is not locked, so it must only be read from one thread, here
        // the main thread.
        H6.d_2 d_22 = com.bumptech.glide.c_2.g(H6.e_2.NONE, new OwnerProducer(2, ownerProducer));
        T6.d_2 modelClass = Reflection.getOrCreateKotlinClass(AlarmViewModel.class);
        ViewModelSupplier storeProducer = new ViewModelSupplier(0, d_22);
        ViewModelSupplier extrasProducer = new ViewModelSupplier(1, d_22);
        StoreSupplier factoryProducer = new StoreSupplier(this, 0, d_22);
        this.viewModel = new A1.i_2(modelClass, storeProducer, factoryProducer, extrasProducer);
        // Adapter and binding are lazy, so nothing is inflated until the view is first asked for.
        this.listAdapter = new H6.j_2(new ScreenProvider(this, 0));
        this.binding = new H6.j_2(new ScreenProvider(this, 1));
    }

    @Override
    public final View B(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        T6.i_2.e(layoutInflater, "inflater");
        // The binding is created once per fragment instance, so a second view creation returns the
        // same root.
        ConstraintLayout root = this.getBinding().rootLayout;
        T6.i_2.d(root, "getRoot(...)");
        return root;
    }

    @Override
    public final LayoutInflater F(Bundle bundle) {
        LayoutInflater layoutInflater = super.F(bundle);
        // Inflation uses the wrapped context so inflated views see the injected context.
        return layoutInflater.cloneInContext(new C6.j_2(layoutInflater, this));
    }

    @Override
    public final void M(View view) {
        T6.i_2.e(view, "view");
        RecyclerView recyclerView = this.getBinding().recyclerView;
        // The result is unused; R throws if the fragment has no context, so setup stops early when
        // detached.
        this.R();
        recyclerView.setLayoutManager(new LinearLayoutManager(1));
        this.getBinding().recyclerView.setAdapter((AlarmAdapter)this.listAdapter.getValue());
        AlarmViewModel alarmViewModel = (AlarmViewModel)this.viewModel.getValue();
        Z_2 lifecycleOwner = this.q();
        UiActionCallback uiActionCallback = new UiActionCallback(7, this);
        ObserverCallback observerCallback = new ObserverCallback(3, uiActionCallback);
        // Observing with the view lifecycle owner stops updates once the view is destroyed.
        alarmViewModel.alarms.e(lifecycleOwner, observerCallback);
        this.getBinding().rootView.setOnClickListener(new GenericActionClickListener(12, this));
    }

    public final RecyclerListBinding getBinding() {
        return (RecyclerListBinding)this.binding.getValue();
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.k();
            this.contextWrapper = new C6.j_2(context, this);
            this.contextInjected = V3.a.s(super.k());
        }
    }

    @Override
    public final Object b() {
        // Double-checked locking; the field is volatile so the second thread sees a fully built
        // manager.
        if (this.componentManager == null) {
            Object object = this.lock;
            synchronized (object) {
                if (this.componentManager == null) {
                    this.componentManager = new C6.f_2(this);
                }
            }
        }
        return this.componentManager.b();
    }

    @Override
    public final a0_2 d() {
        return V2.f_2.t(this, super.d());
    }

    @Override
    public final Context k() {
        // Returns null before attach unless a context was injected, matching a detached fragment.
        if (super.k() == null && !this.contextInjected) {
            return null;
        }
        this.initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final void y(Activity activity) {
        this.e0 = true;
        C6.j_2 wrapper = this.contextWrapper;
        // A retained fragment would be re-attached to a new activity while keeping the old
        // wrapper, so this rejects it.
        X3.g_2.e(wrapper == null || C6.f_2.c(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        // The injected flag makes injection run once even when both attach callbacks fire.
        if (!this.injected) {
            this.injected = true;
            ((HomeFragmentInjector)this.b()).getClass();
        }
    }

    @Override
    public final void z(Context context) {
        super.z(context);
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((HomeFragmentInjector)this.b()).getClass();
        }
    }
}
