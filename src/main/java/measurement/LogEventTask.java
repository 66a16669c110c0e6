/*
 * A Runnable that holds one event's type, tag and data until it is posted and run.
 */
package measurement;

import android.os.Bundle;

/**
 * Logs one event with the client's EventLogger, posted by TaggedDelegate.logEvent.
 */
public class LogEventTask implements Runnable {
    public final Object owner;
    public final String type;
    public final String tag;
    public final Bundle data;
    /**
     * One static logger is shared by every task, so all posted events land in the same list.
     */
    public static final EventLogger logger = new EventLogger();

    public LogEventTask(Object owner, String type, String tag, Bundle data) {
        this.owner = owner;
        this.type = type;
        this.tag = tag;
        this.data = data;
    }

    @Override
    public void run() {
        // The time is read when the task runs, not when it is created.
        logger.logInternalEvent(type, tag, data, true, true, System.currentTimeMillis());
    }
}
