package playreview;

import android.os.Handler;

/** The copied in-app review client: the handler its review flow reports back on. */
public final class ReviewClient {
    public final Handler handler;

    public ReviewClient(Handler handler) {
        this.handler = handler;
    }
}
