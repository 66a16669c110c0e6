package alarmclock.di;

/**
 * Creates a fresh instance on every get and keeps none.
 */
public final class SimpleProvider implements F6.c_2 {

    @Override
    public final Object get() {
        return new B6.g_2();
    }
}
