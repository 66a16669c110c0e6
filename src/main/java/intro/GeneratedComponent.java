package intro;

/**
 * Hilt injector of IntroBedSoundFragment, implemented by the fragment component
 * (alarmclock.di.FragmentComponent); a cast target only.
 */
public interface GeneratedComponent {
}
