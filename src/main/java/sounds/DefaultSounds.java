/*
 * Builds the seed list of bundled sounds. Each call returns a new mutable list holding one entry
 * with id 0L and the title Deep Sleep.
 */
package sounds;

import java.util.ArrayList;
import java.util.List;

import app.sleepdata.SleepSoundEntity;

/**
 * The sleep sounds bundled with the app, seeded into the sleep_music table: res/raw/deep_sleep with
 * its cover res/drawable/deep_sleep.
 */
public final class DefaultSounds {
    private DefaultSounds() {
    }

    public static List<SleepSoundEntity> getAll() {
        List<SleepSoundEntity> sounds = new ArrayList<>();
        // The drawable cover URI comes before the raw sound URI in the constructor.
        sounds.add(new SleepSoundEntity(0L, "Deep Sleep",
                "android.resource://com.norsadex.sleep/drawable/deep_sleep",
                "android.resource://com.norsadex.sleep/raw/deep_sleep", true, true));
        return sounds;
    }
}
