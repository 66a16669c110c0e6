package alarmclock.di;

/**
 * Both provider fields are mutable and stay null until assigned.
 */
public final class ProviderHolder implements B6.e_2, E6.a {
    public SwitchingProvider firstProvider;
    public SwitchingProvider secondProvider;
}
