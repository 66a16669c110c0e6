package alarmclock.di;

import app.alarm.listeners.ActionCallback;
import listeners.ActivityInjector;
import listeners.HostInjector;
import app.alarm.listeners.IntroComponent;
import listeners.Marker;
import pages.PageInjector;
import screens.ScreenActivityInjector;

import presenters.AlarmPresenter;

import d5.r_2;

/**
 * Activity-level component that holds the app and sub components it was created from and supplies
 * a screen factory.
 */
public final class ScreenComponent implements ActivityInjector, HostInjector, Marker, IntroComponent, ActionCallback, PageInjector, ScreenActivityInjector, B6.a, C6.g_2, E6.a {
    public final AppComponent appComponent;
    public final SubComponent subComponent;
    public final ScreenComponent self = this;

    public ScreenComponent(AppComponent appComponent, SubComponent subComponent) {
        this.appComponent = appComponent;
        this.subComponent = subComponent;
    }

    /**
     * Each call returns a new factory and a new presenter; nothing is cached here.
     */
    public final l1.j_2 createScreenFactory() {
        // Keyed by the view model class names.
        r_2 mapOf = r_2.b(2, new Object[]{"Z1.l", Boolean.TRUE, "Z1.D", Boolean.TRUE}, null);
        F6.b_2 mapProviderFactoryBuilderOf = new F6.b_2(mapOf);
        SubComponent subComponent = this.subComponent;
        AppComponent appComponent = this.appComponent;
        AlarmPresenter alarmPresenter = new AlarmPresenter(appComponent, 13, subComponent);
        l1.j_2 obj = new l1.j_2(mapProviderFactoryBuilderOf, alarmPresenter);
        return obj;
    }
}
