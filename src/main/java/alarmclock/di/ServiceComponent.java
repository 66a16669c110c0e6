package alarmclock.di;

import alarm.ServiceInjector;

/**
 * Service-level component holding only the application component it came from.
 */
public final class ServiceComponent implements ServiceInjector, E6.a {
    public final AppComponent appComponent;

    public ServiceComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
