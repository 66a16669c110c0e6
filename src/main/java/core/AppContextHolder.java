/*
 * Stores the application context, or the given context when that call returns null, so the holder
 * doesn't pin a shorter-lived context.
 */
package core;

import android.content.Context;

/**
 * Holds the application context at the root of a component's provider chain.
 */
public class AppContextHolder {
    public final Context context;

    public AppContextHolder(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
