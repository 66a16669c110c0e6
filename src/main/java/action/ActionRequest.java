/*
 * Immutable: both fields are final and set only in the constructor, so the intent and its flag
 * always travel together unchanged.
 */
package action;

import android.app.PendingIntent;

/**
 * A pending intent with an enabled flag, read by MultiParcelCreator's default case.
 */
public class ActionRequest {
    public final PendingIntent pendingIntent;
    public final boolean enabled;

    public ActionRequest(PendingIntent pendingIntent, boolean enabled) {
        this.pendingIntent = pendingIntent;
        this.enabled = enabled;
    }
}
