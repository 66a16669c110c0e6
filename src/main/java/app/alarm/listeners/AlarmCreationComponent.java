package app.alarm.listeners;

/**
 * Hilt injector of AlarmCreationActivity, implemented by the activity component
 * (alarmclock.di.ScreenComponent); a cast target only.
 */
public interface AlarmCreationComponent {
}
