/*
 * Keeps the application context so the holder doesn't hold on to a shorter-lived context. When
 * getApplicationContext returns null, it keeps the given context instead.
 */
package contextual;

import android.content.Context;

/** Holds the application context of the context it is given (DelegatingHolder kind 22). */
public final class ContextHelper {
    public final Context context;

    public ContextHelper(Context context) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
    }
}
