package com.norsadex.sleep.activities;

import androidx.lifecycle.ViewModelLazy;

import presenters.AlarmPresenter;

import app.alarm.listeners.ActivityResultHandler;
import ui.AlarmCreationClickListener;
import app.alarm.listeners.AlarmCreationLoadJob;
import ui.AlarmCreationViewModelLoader;
import ui.AlarmObserver;
import ui.BaseActivity;
import ui.ContextAvailableListener;
import app.alarm.listeners.ObserverCallback;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import ads.NativeAdStyle;

import app.alarm2.AlarmViewModel;
import app.alarm2.AlarmDraft;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.MergedDataBinderMapper;
import androidx.lifecycle.a0_2;

import activity.LifecycleHost;

import coroutines.CoroutineBuilders;
import kotlinx.coroutines.Dispatchers;

import databinding.BindingLifecycleObserver;
import databinding.DataBindingUtil;
import databinding.FieldObserver;
import databinding.ViewDataBinding;

import androidx.activity.result.ActivityResultLauncher;

import contracts.TaskFailureDispatcher;

import bindings.AlarmCreationBinding;

import config.AdConfig;

import kotlin.jvm.internal.Reflection;

import helpers.PermissionUtils;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public final class AlarmCreationActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    public static final int INITIAL_STATE = 0;

    public AlarmPresenter adManager;
    public volatile ActivityComponentManager componentManager;
    public AlarmDraft alarmEditor;
    public AlarmCreationBinding binding;
    public final Object lock = new Object();
    public boolean injected = false;

    public final ViewModelLazy viewModel;

    public final ActivityResultLauncher permissionLauncher;
    public final ActivityResultLauncher overlayLauncher;
    public final ActivityResultLauncher ringtoneLauncher;
    public final AlarmCreationClickListener clickListener;

    public AlarmCreationActivity() {
        addOnContextAvailableListener(new ContextAvailableListener(this, 1));
        AlarmCreationViewModelLoader factoryProducer = new AlarmCreationViewModelLoader(this, 0);
        this.viewModel = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(AlarmViewModel.class),
                new AlarmCreationViewModelLoader(this, 1),
                factoryProducer,
                new AlarmCreationViewModelLoader(this, 2)
        );
        TaskFailureDispatcher permissionContract = new TaskFailureDispatcher(4);
        this.permissionLauncher = (ActivityResultLauncher) registerForResult(
                new ActivityResultHandler(this, 0),
                permissionContract
        );
        TaskFailureDispatcher overlayContract = new TaskFailureDispatcher(4);
        this.overlayLauncher = (ActivityResultLauncher) registerForResult(
                new ActivityResultHandler(this, 1),
                overlayContract
        );
        TaskFailureDispatcher ringtoneContract = new TaskFailureDispatcher(4);
        this.ringtoneLauncher = (ActivityResultLauncher) registerForResult(
                new ActivityResultHandler(this, 2),
                ringtoneContract
        );
        this.clickListener = new AlarmCreationClickListener(this, 3);
    }

    @Override
    public final Object getComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final a0_2 getViewModelFactory() {
        return PermissionUtils.createViewModelFactory(this, super.getViewModelFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // setupAds runs super.onCreate, so it must come before setContentView and before any
        // binding work.
        setupAds(savedInstanceState);
        DataBinderMapperImpl mapperImpl = DataBindingUtil.mapper;
        setContentView(2131558428);

        // The binding is built from the children of the content frame, the same views
        // setContentView just inflated for this layout.
        ViewGroup viewGroup = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
        int childCount = viewGroup.getChildCount();
        int count = childCount + 0;
        MergedDataBinderMapper mapper = DataBindingUtil.mapper;
        ViewDataBinding binding2;
        // With a single root view the single-view mapper is used; with several roots all children
        // are passed together. For example, 3 children give an array of length 3, indices 0 to 2.
        if (count == 1) {
            binding2 = mapper.b(viewGroup.getChildAt(childCount - 1), 2131558428);
        } else {
            View[] array = new View[count];
            for (int k = 0; k < count; ++k) {
                array[k] = viewGroup.getChildAt(k + 0);
            }
            binding2 = mapper.c(array, 2131558428);
        }
        this.binding = (AlarmCreationBinding) binding2;

        // The key here is "alarmId", unlike the "alarm_id" key used in AlarmActivity; a missing
        // extra gives -1.
        int alarmId = getIntent().getIntExtra("alarmId", -1);

        // creates the view model before the binding is attached to this lifecycle
        AlarmViewModel alarmViewModel = (AlarmViewModel) viewModel.getValue();
        ViewDataBinding binding3 = this.binding;

        LifecycleHost owner = binding3.lifecycleOwner;

        // The binding is moved to this activity only once: the observer is taken off any previous
        // owner before it is added to this lifecycle, so it is never registered twice.
        if (owner != this) {
            if (owner != null) {
                BindingLifecycleObserver oldObserver = binding3.componentLifecycleHolder;
                owner.lifecycleRegistry.removeObserver(oldObserver);
            }

            binding3.lifecycleOwner = this;

            // The lifecycle observer is created lazily and then reused, so the removal above and
            // this addition act on the same object.
            if (binding3.componentLifecycleHolder == null) {
                binding3.componentLifecycleHolder = new BindingLifecycleObserver(binding3);
            }

            BindingLifecycleObserver observer = binding3.componentLifecycleHolder;
            lifecycleRegistry.addObserver(observer);

            for (FieldObserver fieldObserver : binding3.localFieldObservers) {
                if (fieldObserver != null) {
                    fieldObserver.observable.getClass();
                }
            }
        }

        // This job runs in a new scope on the default dispatcher, not in the activity's lifecycle
        // scope, so it is not cancelled when the activity is destroyed.
        CoroutineBuilders.launch(CoroutineBuilders.createScope(Dispatchers.getDefault()), null, new AlarmCreationLoadJob(this, alarmId, null), 3);

        // All eight options share one listener, which has to tell the clicked view apart by
        // itself.
        View firstOption = this.binding.firstOption;
        firstOption.setOnClickListener(this.clickListener);
        this.binding.secondOption.setOnClickListener(this.clickListener);
        this.binding.thirdOption.setOnClickListener(this.clickListener);
        this.binding.fourthOption.setOnClickListener(this.clickListener);
        this.binding.fifthOption.setOnClickListener(this.clickListener);
        this.binding.sixthOption.setOnClickListener(this.clickListener);
        this.binding.seventhOption.setOnClickListener(this.clickListener);
        this.binding.eighthOption.setOnClickListener(this.clickListener);
        this.binding.topActionButton.setOnClickListener(new AlarmCreationClickListener(this, 4));
        this.binding.primaryButton.setOnClickListener(new AlarmCreationClickListener(this, 0));
        this.binding.secondaryButton.setOnClickListener(new AlarmCreationClickListener(this, 1));

        AlarmViewModel viewModel2 = (AlarmViewModel) viewModel.getValue();
        // The observer is bound to this activity's lifecycle, so it stops receiving updates after
        // onDestroy.
        viewModel2.currentAlarm.observe(this, new ObserverCallback(0, new AlarmObserver(this, 0)));

        FrameLayout nativeContainer = this.binding.nativeContainer;
        AdConfig.loadNativeAd(
                this,
                nativeContainer,
                NativeAdStyle.LARGE_NATIVE_BANNER,
                AdConfig.getInstance().getGoogleNativeBanner(),
                "AlarmCreationActivity"
        );

        AlarmCreationClickListener deleteListener = new AlarmCreationClickListener(this, 2);
        this.binding.deleteButton.setOnClickListener(deleteListener);
    }

    @Override
    public final void onDestroy() {
        // The base lifecycle ends first, then the presenter's host reference is cleared; adManager
        // may be null if setupAds skipped creating it.
        super.onDestroy();
        AlarmPresenter adManager2 = adManager;
        if (adManager2 != null) {
            adManager2.host = null;
        }
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return componentManager;
    }

    /**
     * This calls super.onCreate and then creates the presenter; onCreate relies on both happening
     * before it inflates views.
     */
    public final void setupAds(Bundle bundle) {
        super.onCreate(bundle);
        if (getApplication() instanceof GeneratedComponentManagerHolder) {
            adManager = getComponentManager().create();
            if (adManager.isReady()) {
                adManager.host = getHostContext();
            }
        }
    }
}
