/*
 * A static volatile flag, so a change made on one thread is seen by all; the class cannot be
 * instantiated.
 */
package dispatch;

/** Whether the SDK's exception analysis is on (StartupHook turns it on with the crash shield). */
public final class TaskFailureDispatcher {
    public static volatile boolean enabled;

    private TaskFailureDispatcher() {
    }
}
