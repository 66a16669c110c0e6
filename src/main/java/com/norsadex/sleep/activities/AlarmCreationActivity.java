/*
 * Lets the user create or edit an alarm. The constructor registers three activity-result launchers
 * and builds a click listener shared by the option rows. onCreate runs super.onCreate through
 * setupAds, inflates the layout by data binding and ties the binding to this lifecycle. It then
 * starts a job that loads the alarm for the intent's alarmId and wires the rows and buttons. That
 * load job fills alarmEditor, which is read through getObservableAlarm. The view model's
 * savingState is observed so that a handler reacts to saving. onDestroy calls super.onDestroy,
 * then clears the saved-state holder obtained in setupAds.
 */
package com.norsadex.sleep.activities;

import androidx.lifecycle.ViewModelLazy;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import app.alarm.listeners.ActivityResultHandler;
import app.alarm.listeners.AlarmCreationClickListener;
import app.alarm.listeners.AlarmCreationLoadJob;
import ui.AlarmCreationViewModelLoader;
import app.alarm.listeners.AlarmCreationHandler;
import app.alarm.listeners.LocaleActivity;
import app.alarm.listeners.ContextListener;
import app.alarm.listeners.ObserverCallback;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.ads.NativeAdType;

import app.alarm2.AlarmViewModel;
import app.alarm2.AlarmDraft;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.MergedDataBinderMapper;
import androidx.lifecycle.ViewModelProvider;

import androidx.lifecycle.LifecycleOwner;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.databinding.ViewDataBinding;

import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.activity.result.contract.ActivityResultContract;

import app.binding.AlarmCreationBinding;

import app.ads2.AdConfig;

import kotlin.jvm.internal.Reflection;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import kotlin.jvm.internal.Intrinsics;


import dagger.hilt.android.internal.managers.ActivityComponentManager;

public final class AlarmCreationActivity extends LocaleActivity implements GeneratedComponentManagerHolder {
    public static final int INITIAL_STATE = 0;
    public static final int DEFAULT_VALUE = 0;

    public SavedStateHandleHolder adManager;
    public volatile ActivityComponentManager componentManager;
    public AlarmDraft alarmEditor;
    public AlarmCreationBinding binding;
    public final Object lock = new Object();
    public boolean injected = false;

    /**
     * Store, factory and extras come from loader instances 1, 0 and 2. The view model is built on
     * the first getValue and reused afterward.
     */
    public final ViewModelLazy viewModel;

    public final ActivityResultLauncher permissionLauncher;
    public final ActivityResultLauncher overlayLauncher;
    public final ActivityResultLauncher ringtoneLauncher;
    public final AlarmCreationClickListener clickListener;

    public AlarmCreationActivity() {
        addOnContextAvailableListener(new ContextListener(this, 1));
        AlarmCreationViewModelLoader factoryProducer = new AlarmCreationViewModelLoader(this, 0);
        this.viewModel = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(AlarmViewModel.class),
                new AlarmCreationViewModelLoader(this, 1),
                factoryProducer,
                new AlarmCreationViewModelLoader(this, 2)
        );
        ActivityResultContract permissionContract = new ActivityResultContracts.StartActivityForResult();
        // registerForActivityResult must run before the activity reaches STARTED, so all three
        // launchers are registered during construction. The index given to each
        // ActivityResultHandler picks which result it handles.
        this.permissionLauncher = (ActivityResultLauncher) registerForActivityResult(
                permissionContract,
                new ActivityResultHandler(this, 0)
        );
        ActivityResultContract overlayContract = new ActivityResultContracts.StartActivityForResult();
        this.overlayLauncher = (ActivityResultLauncher) registerForActivityResult(
                overlayContract,
                new ActivityResultHandler(this, 1)
        );
        ActivityResultContract ringtoneContract = new ActivityResultContracts.StartActivityForResult();
        this.ringtoneLauncher = (ActivityResultLauncher) registerForActivityResult(
                ringtoneContract,
                new ActivityResultHandler(this, 2)
        );
        // One instance, with index 3, is shared by all eight option rows in onCreate.
        this.clickListener = new AlarmCreationClickListener(this, 3);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        return getComponentManager();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The draft being edited; like a lateinit property, reading it before the load job has set it
     * throws UninitializedPropertyAccessException.
     */
    public final AlarmDraft getObservableAlarm() {
        if (alarmEditor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("observableAlarm");
        }
        return alarmEditor;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        setupAds(savedInstanceState);
        // This mapper is added to a MergedDataBinderMapper below, so the generated binding for the
        // layout can be looked up.
        DataBinderMapper mapperImpl = new com.norsadex.sleep.DataBinderMapperImpl();
        // The same layout id is passed to getDataBinder below, which uses it to choose the binding
        // class.
        setContentView(2131558428);

        // The binding is resolved from the children that setContentView just placed in the content
        // frame.
        ViewGroup viewGroup = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
        int childCount = viewGroup.getChildCount();
        int count = childCount + 0;
        MergedDataBinderMapper mapper = new MergedDataBinderMapper();
        mapper.addMapper(mapperImpl);
        ViewDataBinding binding2;
        // A single root view is bound directly, and several top-level views are passed as an
        // array. For example, one child gives getChildAt(0), while three children give an array
        // holding children 0 to 2.
        if (count == 1) {
            binding2 = mapper.getDataBinder(null, viewGroup.getChildAt(childCount - 1), 2131558428);
        } else {
            View[] array = new View[count];
            for (int k = 0; k < count; ++k) {
                array[k] = viewGroup.getChildAt(k + 0);
            }
            binding2 = mapper.getDataBinder(null, array, 2131558428);
        }
        this.binding = (AlarmCreationBinding) binding2;

        // The key here is alarmId, and a missing extra yields -1.
        int alarmId = getIntent().getIntExtra("alarmId", -1);

        // creates the view model before the binding is attached to this lifecycle
        AlarmViewModel alarmViewModel = (AlarmViewModel) viewModel.getValue();
        ViewDataBinding binding3 = this.binding;

        LifecycleOwner owner = binding3.getLifecycleOwner();

        // Setting the lifecycle owner lets LiveData used in binding expressions update the views
        // while this activity is active. The check skips the call when the owner is already this
        // activity.
        if (owner != this) {
            binding3.setLifecycleOwner(this);
        }

        // The scope is built fresh on the default dispatcher rather than taken from
        // lifecycleScope, so this job is not cancelled by the activity's lifecycle.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new AlarmCreationLoadJob(this, alarmId).run(continuation));

        View firstOption = this.binding.firstOption;
        firstOption.setOnClickListener(this.clickListener);
        this.binding.secondOption.setOnClickListener(this.clickListener);
        this.binding.thirdOption.setOnClickListener(this.clickListener);
        this.binding.fourthOption.setOnClickListener(this.clickListener);
        this.binding.fifthOption.setOnClickListener(this.clickListener);
        this.binding.sixthOption.setOnClickListener(this.clickListener);
        this.binding.seventhOption.setOnClickListener(this.clickListener);
        this.binding.eighthOption.setOnClickListener(this.clickListener);
        // Top action, primary, secondary and delete each get their own listener, and the index
        // given to each picks its action.
        this.binding.topActionButton.setOnClickListener(new AlarmCreationClickListener(this, 4));
        this.binding.primaryButton.setOnClickListener(new AlarmCreationClickListener(this, 0));
        this.binding.secondaryButton.setOnClickListener(new AlarmCreationClickListener(this, 1));

        AlarmViewModel viewModel2 = (AlarmViewModel) viewModel.getValue();
        // Observing with this activity as owner delivers changes only while the activity is
        // started, and removes the observer on destroy.
        viewModel2.savingState.observe(this, new ObserverCallback(0, new AlarmCreationHandler(this, 0)));

        FrameLayout nativeContainer = this.binding.nativeContainer;
        AdConfig.showNativeAd(
                this,
                nativeContainer,
                NativeAdType.LARGE_NATIVE_BANNER,
                AdConfig.loadAdsResponse().getGoogleNativeBanner(),
                "AlarmCreationActivity"
        );

        AlarmCreationClickListener deleteListener = new AlarmCreationClickListener(this, 2);
        this.binding.deleteButton.setOnClickListener(deleteListener);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // adManager is still null when setupAds skipped the holder, hence the check before
        // clearing.
        SavedStateHandleHolder adManager2 = adManager;
        if (adManager2 != null) {
            adManager2.clear();
        }
    }

    public final ActivityComponentManager getComponentManager() {
        // The outer check avoids the lock once the manager exists, and the inner check stops two
        // threads from each creating one.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return componentManager;
    }

    public final void setupAds(Bundle bundle) {
        // onCreate delegates its super call here, so this must run before any view or view-model
        // work.
        super.onCreate(bundle);
        if (getApplication() instanceof GeneratedComponentManagerHolder) {
            adManager = getComponentManager().getSavedStateHandleHolder();
            // Extras are set only when the holder reports itself invalid, so a holder that is
            // still valid keeps its extras.
            if (adManager.isInvalid()) {
                adManager.setExtras(getDefaultViewModelCreationExtras());

            }
        }
    }
}
