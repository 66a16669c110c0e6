package app.ui;

/**
 * Hilt injector of MyAlarmFragment, implemented by the fragment component
 * (alarmclock.di.FragmentComponent); a cast target only.
 */
public interface MyAlarmFragmentInjector {
}
