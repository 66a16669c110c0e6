/*
 * One object plays the role of a Provider, a Hilt ViewModelComponentBuilder or a plain holder, and
 * kind says which role an instance plays. No method checks kind, so each should be called only on
 * an instance of the matching kind. In the builder role, the two setters store their values and
 * return this for chaining, and build checks that both were set before it makes the component.
 */
package presenters;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import alarmclock.di.AppComponent;
import alarmclock.di.ProviderHolder;
import alarmclock.di.SwitchingProvider;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import java.io.File;

import javax.inject.Provider;

/**
 * One class for several merged roles, picked by kind:
 * 9 = the alarm-card presenter of MyAlarmFragment, 10 = the ringtone-list presenter of
 * IntroRingtoneSetFragment (both only hand their fragment to the list listeners, as host and
 * fragment); 11 = the provider of the asset-pack size reader, owner being the context provider of
 * the in-app update graph; 13 = the Hilt view-model component builder of an activity component,
 * owner being the AppComponent.
 */
public final class AlarmPresenter implements Provider, ViewModelComponentBuilder {
    public final int kind;
    /**
     * Not final, unlike fragment; both start as the same owner object.
     */
    public Object host;
    public final Object fragment;
    public final Object extra;
    public SavedStateHandle savedStateHandle;
    public ViewModelLifecycle viewModelLifecycle;

    public AlarmPresenter(int kind, Object owner) {
        this.kind = kind;
        this.host = owner;
        // host and fragment receive the same owner, so kinds 9 and 10 can read it under either
        // name.
        this.fragment = owner;
        this.extra = null;
    }

    public AlarmPresenter(Object owner, int kind, Object extra) {
        this.kind = kind;
        this.host = owner;
        this.fragment = owner;
        this.extra = extra;
    }

    /** Kind 11: a reader of the bytes that downloaded asset packs take in the app's files folder. */
    @Override
    public final Object get() {
        // For kind 11, fragment holds a Provider of the Context. It is queried on every get, so
        // each call builds a new AssetPackSize.
        final Context context = (Context) ((Provider) fragment).get();
        // If the assetpacks folder has not been created yet, totalBytes gives 0, since the length
        // of a missing file is 0.
        return new AssetPackSize(new File(context.getFilesDir(), "assetpacks"));
    }

    @Override
    public final ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = handle;
        return this;
    }

    @Override
    public final ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        this.viewModelLifecycle = lifecycle;
        return this;
    }

    /** Kind 13: the view-model component, whose providers build the alarm and sleep-music view models. */
    @Override
    public final ViewModelComponent build() {
        // Both checks run before anything is built, so a builder missing either value fails at
        // once with the missing type's name.
        if (savedStateHandle == null) {
            throw new IllegalStateException(SavedStateHandle.class.getCanonicalName() + " must be set");
        }
        if (viewModelLifecycle == null) {
            throw new IllegalStateException(ViewModelLifecycle.class.getCanonicalName() + " must be set");
        }
        // For kind 13, host is the AppComponent; any other owner fails this cast.
        AppComponent appComponent = (AppComponent) host;
        ProviderHolder component = new ProviderHolder();
        // The two providers differ only in their second argument, 0 or 1; both get 1 as the third
        // argument.
        component.firstProvider = new SwitchingProvider(appComponent, 0, 1);
        component.secondProvider = new SwitchingProvider(appComponent, 1, 1);
        return component;
    }
}
