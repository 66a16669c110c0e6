package app.ui;

/**
 * Hilt injector of HiltRecyclerFragment, implemented by the fragment component
 * (alarmclock.di.FragmentComponent); a cast target only.
 */
public interface RecyclerFragmentInjector {
}
