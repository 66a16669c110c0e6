/*
 * A holder only: the constructor stores four collaborators and nothing more. The constructor's
 * argument order (c, workScheduler, d, e) differs from the field order, so positional calls must
 * follow the constructor. The logger is static, shared by every instance, and named after
 * TransportRuntime's class.
 */
package r3;

import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.logging.Logger;

/**
 * The state of the copied event scheduler (TaskRunnable kind 1; the runtime's DefaultScheduler
 * keeps it private): c finds the backend for a name, d is the event store, e guards it, workScheduler
 * plans the upload, f is the log.
 */
public class a {
    public static final Logger f = Logger.getLogger(TransportRuntime.class.getName());
    public final BackendRegistry c;
    public final EventStore d;
    public final SynchronizationGuard e;
    public final WorkScheduler workScheduler;

    public a(BackendRegistry c, WorkScheduler workScheduler, EventStore d, SynchronizationGuard e) {
        this.c = c;
        this.workScheduler = workScheduler;
        this.d = d;
        this.e = e;
    }
}
