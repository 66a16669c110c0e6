package com.norsadex.sleep.intro;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import C6.j_2;

import dagger.hilt.internal.GeneratedComponentManager;

import app.alarm.list.AlarmToneAdapter;

import databinding.IntroRingtoneSetBinding;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import intro.IntroMarker;
import intro.RingtoneFragmentInitializer;
import intro.RingtoneSetupCoroutine;

import lambda.KotlinLambda;

import common.ValueSupplier;

import modelclass.GroupItem;

import app.screens.StoreSupplier;
import app.screens.ViewModelSupplier;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import V3.a;

import X3.g_2;

import app.alarm2.AlarmViewModel;
import app.alarm2.NewAlarmViewModel;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.S_2;
import androidx.lifecycle.a0_2;

import c7.w_2;

import com.bumptech.glide.c_2;

import java.util.List;

import androidx.fragment.app.Fragment;

/**
 * Intro step for the alarm tone. Tone loading is handed to a coroutine, and the fragment supplies
 * its injection component through b().
 */
public final class IntroRingtoneSetFragment extends Fragment implements GeneratedComponentManager {
    public volatile FragmentComponentManager componentManager;
    public GroupItem ringtoneAdapter;
    public List ringtones;
    public List ringtoneItems;
    public AlarmToneAdapter previewPlayer;
    public j_2 componentContext;
    public boolean disableGetContextFix;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public final A1.i_2 viewModelProvider;
    public final H6.j_2 viewModelLazy;
    public final H6.j_2 bindingLazy;

    /**
     * viewModelProvider is built for AlarmViewModel, while getViewModel() reads NewAlarmViewModel
     * from viewModelLazy. These are separate objects.
     */
    public IntroRingtoneSetFragment() {
        KotlinLambda ownerProducer = new KotlinLambda(12, this);
        Lazy owner = c_2.g(LazyThreadSafetyMode.NONE, new KotlinLambda(13, ownerProducer));
        T6.d_2 viewModelClass = Reflection.getOrCreateKotlinClass(AlarmViewModel.class);
        ViewModelSupplier storeProducer = new ViewModelSupplier(10, owner);
        ViewModelSupplier extrasProducer = new ViewModelSupplier(11, owner);
        StoreSupplier factoryProducer = new StoreSupplier(this, 5, owner);
        this.viewModelProvider = new A1.i_2(viewModelClass, storeProducer, factoryProducer, extrasProducer);

        RingtoneFragmentInitializer viewModelFactory = new RingtoneFragmentInitializer(this, 0);
        viewModelLazy = new H6.j_2(viewModelFactory);
        RingtoneFragmentInitializer bindingFactory = new RingtoneFragmentInitializer(this, 1);
        bindingLazy = new H6.j_2(bindingFactory);
    }

    @Override
    public final View B(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ConstraintLayout root = ((IntroRingtoneSetBinding) bindingLazy.getValue()).root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final LayoutInflater F(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.F(savedInstanceState);
        // Views are inflated from a clone whose context is built from the base inflater and this
        // fragment, not from the base inflater itself.
        return baseInflater.cloneInContext(new j_2(baseInflater, this));
    }

    @Override
    public final void M(View view) {
        Intrinsics.checkNotNullParameter(view, "view");

        ValueSupplier ringtoneListener = new ValueSupplier(12, this);
        // Tone setup runs in RingtoneSetupCoroutine with ringtoneListener, not inline. Code after
        // this call must not expect the tone list to be filled.
        w_2.m(S_2.g(this), c7.D_2.b, new RingtoneSetupCoroutine(this, ringtoneListener, null), 2);
    }

    public final NewAlarmViewModel getViewModel() {
        return (NewAlarmViewModel) viewModelLazy.getValue();
    }

    // Wraps the base context once so that injected components resolve against this fragment
    public final void initializeComponentContext() {
        // The wrapper is built once. Later calls keep it even if the base context changes, which
        // is why y() rejects attaching to a different activity.
        if (componentContext == null) {
            Context context = super.k();
            componentContext = new j_2(context, this);
            disableGetContextFix = a.s(super.k());
        }
    }

    @Override
    public final Object b() {
        // Double-checked creation. The field is volatile, so the unlocked read sees a fully built
        // instance, and the lock ensures only one is created.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.b();
    }

    @Override
    public final a0_2 d() {
        return V2.f_2.t(this, super.d());
    }

    @Override
    public final Context k() {
        // With no base context, null is returned unless disableGetContextFix was set earlier. In
        // that case the existing wrapper is returned.
        if (super.k() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final void y(Activity activity) {
        e0 = true;
        j_2 context = this.componentContext;
        // A second attach to a different activity fails here. Reattaching to the same one is
        // allowed.
        g_2.e(context == null || FragmentComponentManager.c(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // The injected flag is shared by both attach paths, so the component is requested at most
        // once per fragment instance.
        if (!injected) {
            injected = true;
            ((IntroMarker) b()).getClass();
        }
    }

    @Override
    public final void z(Context context) {
        super.z(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((IntroMarker) b()).getClass();
        }
    }
}
