/*
 * Pairs a source number with the set of ConsentType values that are granted.
 */
package measurement.service;

import java.util.EnumSet;

import measurement.ConsentType;

/**
 * A consent setting: which storage kinds are granted, and where the setting came from.
 */
public final class AppEvent {
    public final int source;
    public final EnumSet<ConsentType> granted;

    public AppEvent(int source, EnumSet<ConsentType> granted) {
        this.source = source;
        this.granted = granted;
    }

    /**
     * Reads a consent string "G1" followed by one character per ConsentType: '0' denies that kind;
     * any other character, or none, grants it.
     */
    public static AppEvent of(int source, String settings) {
        EnumSet<ConsentType> granted = EnumSet.noneOf(ConsentType.class);
        for (ConsentType type : ConsentType.values()) {
            // Characters 0 and 1 are the prefix, so AD_STORAGE reads index 2 and ANALYTICS_STORAGE
            // reads index 3. Example: "G10" denies AD_STORAGE and, being too short for index 3,
            // grants ANALYTICS_STORAGE; a string without the G1 prefix grants both.
            int index = 2 + type.ordinal();
            if (settings == null || !settings.startsWith("G1") || index >= settings.length() || settings.charAt(index) != '0') {
                granted.add(type);
            }
        }
        return new AppEvent(source, granted);
    }

    public boolean hasType(ConsentType type) {
        return this.granted.contains(type);
    }
}
