/*
 * A process-wide singleton and one shared flag that starts true. ensureLoaded only records, under
 * the instance lock, that loading happened. Setting's value is volatile, so a change written on
 * one thread is seen by readers on others.
 */
package com.facebook;

/**
 * The copied SDK user-settings manager: ensureLoaded() loads the settings once, g holds whether
 * automatic app-event logging is on (getValue()).
 */
public final class UserSettings {
    public static final UserSettings INSTANCE = new UserSettings();
    public static final Setting g = new Setting(true);
    private boolean loaded;

    public synchronized void ensureLoaded() {
        loaded = true;
    }

    public static final class Setting {
        public volatile boolean value;

        public Setting(boolean value) {
            this.value = value;
        }

        public boolean getValue() {
            return value;
        }
    }
}
