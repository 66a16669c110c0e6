/*
 * Creates a new RetainedLifecycleImpl on every get(); SubComponent wraps it in DoubleCheck so that
 * it keeps a single one.
 */
package alarmclock.di;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import javax.inject.Provider;

public final class SimpleProvider implements Provider {

    @Override
    public final Object get() {
        return new RetainedLifecycleImpl();
    }
}
