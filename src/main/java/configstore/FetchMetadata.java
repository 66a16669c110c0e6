/*
 * setBackoff writes the failed-fetch count and the backoff end, as milliseconds since the epoch,
 * in one preferences edit. apply writes the edit to disk in the background.
 */
package configstore;

import android.content.SharedPreferences;

import java.util.Date;

/** Fetch status and backoff of the copied remote-config code, kept in preferences. */
public final class FetchMetadata {
    /**
     * One millisecond before the epoch, a time earlier than any real clock reading, so it can
     * stand for no backoff.
     */
    public static final Date NO_BACKOFF_TIME = new Date(-1L);
    public final Object lock = new Object();
    public final SharedPreferences prefs;

    public FetchMetadata(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public void setBackoff(int attempts, Date endTime) {
        synchronized (lock) {
            prefs.edit().putInt("num_failed_fetches", attempts).putLong("backoff_end_time_in_millis", endTime.getTime()).apply();
        }
    }
}
