/*
 * Applies the post-splash theme on install: the current theme is asked for postSplashScreenTheme,
 * and when that resolves to a resource, the activity is given that theme.
 */
package splashscreen;

import android.app.Activity;
import android.content.res.Resources;
import android.util.TypedValue;

/**
 * The launcher's splash-screen installer (kind 8, created by NewSplash before Android 12): it
 * switches the activity from the splash theme to the theme that the splash theme names in
 * postSplashScreenTheme. R.SplashScreenAttacher extends it for Android 12 and later.
 */
public class ReminderStore {
    public final int kind;
    public final Activity activity;

    public ReminderStore(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    public void install() {
        // A theme change only affects views inflated afterwards, so install must run before the
        // content view is set.
        applyTheme(this.activity.getTheme(), new TypedValue());
    }

    /** Sets the activity's theme to postSplashScreenTheme when the given theme names one. */
    protected final void applyTheme(Resources.Theme theme, TypedValue typedValue) {
        if (theme.resolveAttribute(androidx.core.splashscreen.R.attr.postSplashScreenTheme, typedValue, true)
                && typedValue.resourceId != 0) {
            this.activity.setTheme(typedValue.resourceId);
        }
    }
}
