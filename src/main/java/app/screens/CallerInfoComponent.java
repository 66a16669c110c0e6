package app.screens;

/**
 * Hilt injector of CallerInfoActivity, implemented by the activity component
 * (alarmclock.di.ScreenComponent); a cast target only.
 */
public interface CallerInfoComponent {
}
