package app.ui;

/**
 * Hilt injector of MySleepFragment, implemented by the fragment component
 * (alarmclock.di.FragmentComponent); a cast target only.
 */
public interface MySleepFragmentInjector {
}
