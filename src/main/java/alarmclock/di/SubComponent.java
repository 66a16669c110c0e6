package alarmclock.di;

public final class SubComponent implements C6.a, C6.e_2, E6.a {
    public final SubComponent self = this;
    public final AppComponent appComponent;
    public final F6.c_2 provider;

    /**
     * The provider is built once per SubComponent, wrapping a SimpleProvider.
     */
    public SubComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
        this.provider = F6.a.a(new SimpleProvider());
    }
}
