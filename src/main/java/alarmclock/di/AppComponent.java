package alarmclock.di;

import alarm.ApplicationInjector;

public final class AppComponent implements ComponentMarker, z6.a, C6.c_2, C6.h_2, E6.a, ApplicationInjector {
    public final F6.c_2 alarmDaoProvider;
    public final F6.c_2 alarmRepositoryProvider;
    public final F6.c_2 databaseProvider;
    public final F6.c_2 ringtoneDaoProvider;
    public final AppComponent self = this;
    public final F6.c_2 sleepSoundDaoProvider;
    public final F6.c_2 sleepSoundRepositoryProvider;
    /**
     * Holds the application instance that every provider needing a context reads.
     */
    public final D6.a module;

    public AppComponent(D6.a module) {
        this.module = module;
        // Assigned in dependency order: the database first, then the DAOs that read it, then the
        // repositories that read those. Every binding here uses switchId 0.
        this.databaseProvider = F6.a.a(new SwitchingProvider(this, 2, 0));
        this.alarmDaoProvider = F6.a.a(new SwitchingProvider(this, 1, 0));
        this.ringtoneDaoProvider = F6.a.a(new SwitchingProvider(this, 3, 0));
        this.alarmRepositoryProvider = F6.a.a(new SwitchingProvider(this, 0, 0));
        this.sleepSoundDaoProvider = F6.a.a(new SwitchingProvider(this, 5, 0));
        this.sleepSoundRepositoryProvider = F6.a.a(new SwitchingProvider(this, 4, 0));
    }
}
