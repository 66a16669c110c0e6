package app.ui;

/**
 * Hilt injector of HiltListFragment, implemented by the fragment component
 * (alarmclock.di.FragmentComponent); a cast target only.
 */
public interface ListFragmentInjector {
}
