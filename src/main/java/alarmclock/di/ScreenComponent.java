/*
 * Activity-level component created by SubComponent's activity builder; it holds the application
 * graph and the retained component it came from. Its main job is producing Hilt's internal
 * view-model factory. createScreenFactory lists the two known view-model classes and pairs that
 * list with an AlarmPresenter built from both parent components. It also builds FragmentComponent
 * instances that point back to it, so fragment requests reach the same factory code.
 */
package alarmclock.di;

import app.alarm.listeners.ActionCallback;
import listeners.ActivityInjector;
import app.alarm.listeners.AlarmCreationComponent;
import app.alarm.listeners.IntroComponent;
import app.alarm.listeners.Marker;
import sleepsound.SleepSoundComponent;
import app.screens.CallerInfoComponent;

import presenters.AlarmPresenter;

import androidx.fragment.app.Fragment;
import app.alarm2.AlarmViewModel;
import app.alarm2.SleepMusicViewModel;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import java.util.Map;

public final class ScreenComponent implements ActivityInjector, AlarmCreationComponent, Marker, IntroComponent, ActionCallback, SleepSoundComponent, CallerInfoComponent, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent, ActivityComponent {
    public final AppComponent appComponent;
    public final SubComponent subComponent;
    public final ScreenComponent self = this;

    public ScreenComponent(AppComponent appComponent, SubComponent subComponent) {
        this.appComponent = appComponent;
        this.subComponent = subComponent;
    }

    public final DefaultViewModelFactories.InternalFactoryFactory createScreenFactory() {
        // Keyed by the view model class names.
        Map<String, Boolean> mapOf = MapBuilder.<String, Boolean>newMapBuilder(2).put(AlarmViewModel.class.getName(), Boolean.TRUE).put(SleepMusicViewModel.class.getName(), Boolean.TRUE).build();
        // LazyClassKeyMap exposes the class-name keys as a map keyed by Class; both values are
        // TRUE.
        Map<Class<?>, Boolean> mapProviderFactoryBuilderOf = LazyClassKeyMap.of(mapOf);
        SubComponent subComponent = this.subComponent;
        AppComponent appComponent = this.appComponent;
        // A new AlarmPresenter is built on every call and passed as the second argument of the
        // factory.
        AlarmPresenter alarmPresenter = new AlarmPresenter(appComponent, 13, subComponent);
        DefaultViewModelFactories.InternalFactoryFactory obj = DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(mapProviderFactoryBuilderOf, alarmPresenter);
        return obj;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return createScreenFactory();
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // The Fragment is ignored; every build() returns a new FragmentComponent whose parent is
        // this component.
        return new FragmentComponentBuilder() {
            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                return this;
            }

            @Override
            public dagger.hilt.android.components.FragmentComponent build() {
                return new FragmentComponent(ScreenComponent.this);
            }
        };
    }
}
