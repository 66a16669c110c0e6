/*
 * Runs as one unit inside the synchronization guard: execute calls persist on scheduler.d with the
 * context and event, then schedules work for that context with the argument 1, and returns null
 * because the section yields no value.
 */
package T5;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

/**
 * Critical sections of the copied event scheduler, by kind; kind 4 stores the decorated event for
 * its context and plans an upload for that context.
 */
public class PersistEventSection implements SynchronizationGuard.CriticalSection<Object> {
    public final r3.a scheduler;
    public final TransportContext context;
    public final EventInternal event;
    public final int kind;

    public PersistEventSection(r3.a scheduler, TransportContext context, EventInternal event, int kind) {
        this.scheduler = scheduler;
        this.context = context;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public Object execute() {
        scheduler.d.persist(context, event);
        // Scheduling comes after persisting, so any work started for the context follows the
        // hand-over of the event.
        scheduler.workScheduler.schedule(context, 1);
        return null;
    }
}
