/*
 * Immutable set of three crash-data collection switches, fixed at construction and read as public
 * fields, as SettingsData holds them.
 */
package settings;

/** Which kinds of crash data the crash-report settings let the app collect. */
public final class FeatureFlags {
    public final boolean collectReports;
    public final boolean collectAnrs;
    public final boolean collectBuildIds;

    public FeatureFlags(boolean collectReports, boolean collectAnrs, boolean collectBuildIds) {
        this.collectReports = collectReports;
        this.collectAnrs = collectAnrs;
        this.collectBuildIds = collectBuildIds;
    }
}
