package app.alarm2;

import android.widget.Toast;

/**
 * Shows a short toast when two alarms would share the same time.
 */
public final class AlarmConflictToast extends M6.g_2 implements S6.p_2 {
    public final AlarmRepository repository;

    public AlarmConflictToast(AlarmRepository alarmRepository, K6.f_2 continuation) {
        super(2, continuation);
        this.repository = alarmRepository;
    }

    @Override
    public final Object m(Object result) {
        // The duration flag 0 is the short toast length.
        Toast.makeText(this.repository.context, "Can't Set alarms at same time ", 0).show();
        return H6.m_2.a;
    }

    @Override
    public final K6.f_2 k(K6.f_2 create, Object value) {
        return new AlarmConflictToast(this.repository, create);
    }

    @Override
    public final Object f(Object p1, Object p2) {
        // Runs on a fresh instance bound to the new continuation; the body never suspends.
        return ((AlarmConflictToast) k((K6.f_2) p2, p1)).m(H6.m_2.a);
    }
}
