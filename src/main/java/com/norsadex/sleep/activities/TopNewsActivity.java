/*
 * Screen that obtains a NewsViewModel and starts a LoadCountryFeedsCoroutine in the view model's
 * scope on the IO dispatcher. Results are shown in a vertical RecyclerView through a
 * SoundSelectAdapter. The view model's loading LiveData is observed through an ObserverCallback
 * wrapping a UiActionCallback that holds the adapter, so updates are delivered while this activity
 * is at least started.
 */
package com.norsadex.sleep.activities;

import app.alarm.listeners.GenericActionClickListener;
import app.alarm.listeners.ViewBindingFactory;
import app.alarm.listeners.ObserverCallback;
import app.alarm.listeners.UiActionCallback;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.alarm.list.SoundSelectAdapter;

import app.binding.ImageListBinding;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

import app.alarm2.LoadCountryFeedsCoroutine;
import app.alarm2.NewsViewModel;

import android.os.Bundle;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.LinearLayoutManager;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;


import androidx.appcompat.app.AppCompatActivity;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class TopNewsActivity extends AppCompatActivity {
    public final Lazy binding = LazyKt.lazy(new ViewBindingFactory(7, this));
    public NewsViewModel viewModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(((ImageListBinding) binding.getValue()).rootView);

        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        CreationExtras extras = getDefaultViewModelCreationExtras();
        // Hand-written equivalent of a ViewModelProvider lookup: the key joins the default-key
        // prefix with the qualified class name. The same NewsViewModel is therefore returned after
        // a configuration change, as long as the store survives.
        ViewModelProvider provider = new ViewModelProvider(viewModelStore, factory, extras);
        KClass modelClass = Reflection.getOrCreateKotlinClass(NewsViewModel.class);
        String className = modelClass.getQualifiedName();
        // Local and anonymous classes have no qualified name, so no key could be built for them.
        if (className == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        this.viewModel = (NewsViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className), NewsViewModel.class);
        NewsViewModel vm = this.viewModel;
        // Launched in viewModelScope rather than the activity's scope, so recreating the activity
        // does not cancel a load in progress; it is cancelled when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(vm), Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoadCountryFeedsCoroutine(vm));

        SoundSelectAdapter soundSelectAdapter = new SoundSelectAdapter(this, new UiActionCallback(5, this));
        NewsViewModel vm2 = this.viewModel;
        ObserverCallback observerCallback = new ObserverCallback(1, new UiActionCallback(6, soundSelectAdapter));
        // Observed with this activity as owner, so the observer is removed automatically when the
        // activity is destroyed.
        vm2.loading.observe(this, observerCallback);

        ((ImageListBinding) binding.getValue()).listBackgrounds.setLayoutManager(new LinearLayoutManager(this));
        ((ImageListBinding) binding.getValue()).listBackgrounds.setAdapter(soundSelectAdapter);
        ((ImageListBinding) binding.getValue()).image.setOnClickListener(new GenericActionClickListener(2, this));
    }
}
