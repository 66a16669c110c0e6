package listeners;

/**
 * Hilt injector of AlarmActivity, implemented by the activity component
 * (alarmclock.di.ScreenComponent); a cast target only.
 */
public interface ActivityInjector {
}
