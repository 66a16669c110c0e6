package com.facebook;

/**
 * The copied SDK user-settings manager: d() loads the settings once, g holds whether automatic
 * app-event logging is on (a()).
 */
public final class K_2 {
    public static final K_2 a_2 = new K_2();
    public static final Setting g = new Setting(true);
    private boolean loaded;

    public synchronized void d() {
        loaded = true;
    }

    public static final class Setting {
        public volatile boolean value;

        public Setting(boolean value) {
            this.value = value;
        }

        public boolean a() {
            return value;
        }
    }
}
