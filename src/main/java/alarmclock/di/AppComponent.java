/*
 * Serves as the application-wide injection graph. It creates six lazily built, single-instance
 * providers: one for the database, three for its DAOs and two for repositories. It also hands out
 * builders for retained-activity and service components that keep a reference back to it. Each
 * provider is a SwitchingProvider wrapped in DoubleCheck, so the first get() builds the object and
 * later calls return that same object. Repositories reach their DAOs, and DAOs reach the database,
 * through these fields, so one database instance backs every DAO of one AppComponent.
 */
package alarmclock.di;

import alarm.AlarmReceiverInjector;
import alarm.ApplicationInjector;
import android.app.Service;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import com.norsadex.sleep.utils.MyApplication;
import java.util.Collections;
import java.util.Set;
import javax.inject.Provider;

public final class AppComponent implements ComponentMarker, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent, ApplicationInjector, AlarmReceiverInjector, SingletonComponent {
    public final Provider alarmDaoProvider;
    public final Provider alarmRepositoryProvider;
    public final Provider databaseProvider;
    public final Provider ringtoneDaoProvider;
    public final AppComponent self = this;
    public final Provider sleepSoundDaoProvider;
    public final Provider sleepSoundRepositoryProvider;
    /**
     * Source of the application object; SwitchingProvider passes it to the Hilt
     * application-context factory whenever an object it builds needs MyApplication.
     */
    public final ApplicationContextModule module;

    public AppComponent(ApplicationContextModule module) {
        this.module = module;
        // Nothing is built here, because each SwitchingProvider runs only on its first get(). The
        // second argument picks the object: 2 database, 1 alarm DAO, 3 ringtone DAO, 0 alarm
        // repository, 5 sleep-sound DAO and 4 music repository. Example: the first
        // alarmRepositoryProvider.get() pulls both DAOs, and the first of them pulls the database
        // once.
        this.databaseProvider = DoubleCheck.provider(new SwitchingProvider(this, 2, 0));
        this.alarmDaoProvider = DoubleCheck.provider(new SwitchingProvider(this, 1, 0));
        this.ringtoneDaoProvider = DoubleCheck.provider(new SwitchingProvider(this, 3, 0));
        this.alarmRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this, 0, 0));
        this.sleepSoundDaoProvider = DoubleCheck.provider(new SwitchingProvider(this, 5, 0));
        this.sleepSoundRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this, 4, 0));
    }

    /** No module contributes the flag, so the fix stays enabled. */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // The SavedStateHandleHolder is ignored, and every build() returns a new SubComponent tied
        // to this graph.
        return new ActivityRetainedComponentBuilder() {
            @Override
            public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                return this;
            }

            @Override
            public dagger.hilt.android.components.ActivityRetainedComponent build() {
                return new SubComponent(AppComponent.this);
            }
        };
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        // The Service passed in is ignored; each build() returns a new ServiceComponent sharing
        // this graph's providers.
        return new ServiceComponentBuilder() {
            @Override
            public ServiceComponentBuilder service(Service service) {
                return this;
            }

            @Override
            public dagger.hilt.android.components.ServiceComponent build() {
                return new ServiceComponent(AppComponent.this);
            }
        };
    }

    /** MyApplication has no injected members. */
    @Override
    public void injectMyApplication(MyApplication myApplication) {
    }
}
