package reviewinfo;

import android.app.PendingIntent;

import com.google.android.play.core.review.ReviewInfo;

/** The review info as the copied review flow reads it: the dialog intent, or a no-op review. */
public abstract class ReviewDataImpl extends ReviewInfo {
    public PendingIntent confirmationIntent;
    public boolean isNoOp;
}
