/*
 * requestReviewFlow hands off directly to ReviewService's static call and returns its Task
 * unchanged. The handler is stored here but not used by that call.
 */
package playreview;

import android.os.Handler;

import com.google.android.gms.tasks.Task;

/**
 * The copied in-app review client: it asks for the review info, and its review flow reports back
 * on the handler.
 */
public final class ReviewClient {
    public final Handler handler;

    public ReviewClient(Handler handler) {
        this.handler = handler;
    }

    /** Asks the Play Store's review service for the review info. */
    public Task requestReviewFlow() {
        return ReviewService.requestReviewFlow();
    }
}
