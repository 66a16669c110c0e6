/*
 * Result receiver that finishes the review task on any callback; the result code and data are not
 * read.
 */
package reviewinfo;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Completes the review flow's task when the review dialog activity reports back. */
public final class ReviewResultReceiver extends ResultReceiver {
    public final TaskCompletionSource source;

    public ReviewResultReceiver(Handler handler, TaskCompletionSource source) {
        super(handler);
        this.source = source;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        // trySetResult leaves an already completed task as it is, so a second report does not
        // throw.
        source.trySetResult(null);
    }
}
