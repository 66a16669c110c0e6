package sleepsound;

/**
 * Hilt injector of SleepSoundSelectionActivity, implemented by the activity component
 * (alarmclock.di.ScreenComponent); a cast target only.
 */
public interface SleepSoundComponent {
}
