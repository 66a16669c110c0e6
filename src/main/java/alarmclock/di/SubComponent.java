/*
 * Retained-activity component built by AppComponent, one for each
 * retainedComponentBuilder().build() call. It owns one retained lifecycle object, created on first
 * request and reused afterwards. It builds ScreenComponent instances that receive both the
 * application graph and this component.
 */
package alarmclock.di;

import android.app.Activity;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class SubComponent implements ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent, ActivityRetainedComponent {
    public final SubComponent self = this;
    public final AppComponent appComponent;
    public final Provider provider;

    public SubComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
        // DoubleCheck caches the first RetainedLifecycleImpl, so every
        // getActivityRetainedLifecycle call on this component returns the same object.
        this.provider = DoubleCheck.provider(new SimpleProvider());
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        // The Activity is ignored; each build() creates a new ScreenComponent.
        return new ActivityComponentBuilder() {
            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                return this;
            }

            @Override
            public dagger.hilt.android.components.ActivityComponent build() {
                return new ScreenComponent(appComponent, SubComponent.this);
            }
        };
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // The cast holds because the wrapped SimpleProvider only produces RetainedLifecycleImpl
        // objects.
        return (ActivityRetainedLifecycle) this.provider.get();
    }
}
