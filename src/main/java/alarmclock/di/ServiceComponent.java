/*
 * Service-level component built by AppComponent's service builder; it keeps only a reference to
 * that application graph and defines no methods of its own.
 */
package alarmclock.di;

import alarm.MyAlarmServiceInjector;
import dagger.hilt.internal.GeneratedComponent;

public final class ServiceComponent implements MyAlarmServiceInjector, GeneratedComponent, dagger.hilt.android.components.ServiceComponent {
    public final AppComponent appComponent;

    public ServiceComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
