package com.norsadex.sleep.activities;

import app.alarm.listeners.GenericActionClickListener;
import app.alarm.listeners.ViewBindingFactory;
import app.alarm.listeners.ObserverCallback;
import app.alarm.listeners.UiActionCallback;

import H6.j_2;

import app.alarm.list.SoundSelectAdapter;

import app.binding.ImageListBinding;

import T6.d_2;
import kotlin.jvm.internal.Reflection;

import app.alarm2.LoadCountryFeedsCoroutine;
import app.alarm2.NewsViewModel;

import android.os.Bundle;

import androidx.lifecycle.S_2;
import androidx.lifecycle.a0_2;
import androidx.lifecycle.c0_2;
import androidx.recyclerview.widget.LinearLayoutManager;

import kotlinx.coroutines.Dispatchers;
import c7.w_2;

import com.facebook.appevents.h_2;
import com.google.android.gms.internal.ads.Nz;

import androidx.appcompat.app.AppCompatActivity;

import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * News list screen. Loading is started through the view model on every onCreate.
 */
public final class TopNewsActivity extends AppCompatActivity {
    public final j_2 binding = new j_2(new ViewBindingFactory(7, this));
    public NewsViewModel viewModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(((ImageListBinding) binding.getValue()).rootLayout);

        // The view model is obtained from this activity's store under the default key
        // "DefaultKey:" plus the class name. The same instance therefore comes back while the
        // store lives, e.g. across a rotation.
        c0_2 viewModelStore = f();
        a0_2 factory = d();
        CreationExtras extras = e();
        Nz provider = new Nz(viewModelStore, factory, extras);
        d_2 modelClass = Reflection.getOrCreateKotlinClass(NewsViewModel.class);
        String className = h_2.f(modelClass);
        // Local and anonymous classes have no canonical name, so they cannot form the key and are
        // rejected.
        if (className == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        this.viewModel = (NewsViewModel) provider.l(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className));
        NewsViewModel vm = this.viewModel;
        // The load is launched on every onCreate, including when a retained view model is
        // returned.
        w_2.m(S_2.i(vm), Dispatchers.getIO(), new LoadCountryFeedsCoroutine(vm, null), 2);

        SoundSelectAdapter soundSelectAdapter = new SoundSelectAdapter(this, new UiActionCallback(5, this));
        NewsViewModel vm2 = this.viewModel;
        ObserverCallback observerCallback = new ObserverCallback(1, new UiActionCallback(6, soundSelectAdapter));
        // The observer is bound to this activity's lifecycle, so updates reach the adapter only
        // while the activity is active.
        vm2.loading.e(this, observerCallback);

        ((ImageListBinding) binding.getValue()).recyclerView.setLayoutManager(new LinearLayoutManager(1));
        ((ImageListBinding) binding.getValue()).recyclerView.setAdapter(soundSelectAdapter);
        ((ImageListBinding) binding.getValue()).imageView.setOnClickListener(new GenericActionClickListener(2, this));
    }
}
