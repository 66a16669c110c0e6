package app.holder;

import com.norsadex.sleep.utils.MyApplication;

import alarmclock.di.AppComponent;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

/**
 * Supplies the application's Hilt component: the ApplicationComponentManager of MyApplication
 * calls get() once, on the first generatedComponent().
 */
public final class ApplicationHolder implements ComponentSupplier {

    public final MyApplication application;

    /**
     * The holder keeps the application reference it is given, even null.
     */
    public ApplicationHolder(MyApplication application) {
        this.application = application;
    }

    @Override
    public Object get() {
        return new AppComponent(new ApplicationContextModule(this.application));
    }
}
