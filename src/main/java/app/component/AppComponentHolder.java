/*
 * Keeps one lazily created AppComponent in mode 0, guarded by a lock on the holder so concurrent
 * first calls create only one.
 */
package app.component;

import android.content.Context;

public final class AppComponentHolder {
    public static final AppComponentHolder instance = new AppComponentHolder();
    public AppComponent component = null;

    public static AppComponent getInstance(Context context) {
        AppComponent appComponent;
        AppComponentHolder appComponentHolder = instance;
        synchronized (appComponentHolder) {
            if (appComponentHolder.component == null) {
                Context applicationContext = context.getApplicationContext();
                // The application context is preferred; the first caller's context is kept, and
                // contexts passed on later calls are ignored.
                appComponentHolder.component = new AppComponent(applicationContext != null ? applicationContext : context, 0);
            }
            appComponent = appComponentHolder.component;
        }
        return appComponent;
    }
}
