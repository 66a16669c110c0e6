package app.screens;

/**
 * Hilt injector of HomeFragment (the caller screen's first page), implemented by the fragment
 * component (alarmclock.di.FragmentComponent); a cast target only.
 */
public interface HomeFragmentInjector {
}
