package playreview;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import reviewinfo.ReviewDataImpl;

/**
 * Stand-in for the Play Store's in-app review service, which this host does not have: a request
 * for review info is answered at once with a no-op review, so the review flow completes without
 * showing a dialog.
 */
public final class ReviewService {
    public static Task requestReviewFlow() {
        ReviewDataImpl info = new ReviewDataImpl();
        info.isNoOp = true;
        return Tasks.forResult(info);
    }
}
