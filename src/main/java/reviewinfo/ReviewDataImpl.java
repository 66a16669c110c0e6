/*
 * Mutable holder; confirmationIntent is null and isNoOp is false until they are set.
 */
package reviewinfo;

import android.app.PendingIntent;

/** The review info as the copied review flow reads it: the dialog intent, or a no-op review. */
public final class ReviewDataImpl {
    public PendingIntent confirmationIntent;
    public boolean isNoOp;
}
