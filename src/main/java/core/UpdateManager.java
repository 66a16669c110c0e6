/*
 * Stores the given context as it is, without switching to the application context.
 */
package core;

import android.content.Context;

/**
 * The update manager that TaggedDelegate kind 9 makes from the component's context.
 */
public class UpdateManager {
    public final Context context;

    public UpdateManager(Context context) {
        this.context = context;
    }
}
