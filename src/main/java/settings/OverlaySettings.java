/*
 * Singleton handle on the overlay preferences. getInstance initializes PrefsHolder on every call,
 * and saveExpanded writes through PrefsHolder, so getInstance must have run first.
 */
package settings;

import android.content.Context;

import prefs.PrefsHolder;

/**
 * Settings of the after-call overlay, kept in the app's preferences (PrefsHolder): whether the
 * overlay was left expanded or collapsed, so it can reopen in the same form.
 */
public final class OverlaySettings {
    private static OverlaySettings instance;

    private OverlaySettings() {
    }

    public static synchronized OverlaySettings getInstance(Context context) {
        PrefsHolder.init(context);
        if (instance == null) {
            instance = new OverlaySettings();
        }
        return instance;
    }

    public static void saveExpanded(Boolean expanded) {
        // Unboxing a null Boolean throws NullPointerException; apply saves asynchronously.
        PrefsHolder.sharedPreferences.edit().putBoolean("isExpanded", expanded).apply();
    }
}
