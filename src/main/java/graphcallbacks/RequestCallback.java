/*
 * onCompleted switches on the kind fixed at construction and never reads the response.
 */
package graphcallbacks;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.LoggingBehavior;
import com.facebook.internal.Logger;

/**
 * Graph request callbacks chosen by kind. Kind 1 is the app-indexing request of
 * AppUtils.buildAppIndexingRequest: it only logs that the index was sent.
 */
public final class RequestCallback implements GraphRequest.Callback {
    public final int kind;

    public RequestCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onCompleted(GraphResponse response) {
        // Any kind other than 1 does nothing. Kind 1 logs under APP_EVENTS with the AppUtils tag,
        // which Logger prints only when that logging behavior is enabled.
        switch (this.kind) {
            case 1:
                Logger.log(LoggingBehavior.APP_EVENTS, "AppUtils", "App index sent to FB!");
                break;
            default:
                break;
        }
    }
}
