/*
 * As a Function1 it fits wherever Kotlin expects a one-argument callback; invoke returns Unit
 * whether or not anything was selected.
 */
package app.alarm.callbacks;

import com.norsadex.sleep.activities.sleepfunction.SleepSoundSelectionActivity;

import app.sleepdata.SleepSoundEntity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import prefs.PrefsHolder;

/**
 * Callback of the bedtime-sound screen. Kind 2 (after a sound was stored and the list reloaded):
 * the sound handed back is selected in the list and becomes the bedtime sound.
 */
public final class ActivityCallback implements Function1 {
    public final SleepSoundSelectionActivity activity;
    public final int kind;

    public ActivityCallback(SleepSoundSelectionActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        // The value must be a SleepSoundEntity or null; any other type throws ClassCastException.
        SleepSoundEntity sound = (SleepSoundEntity) value;
        // A null sound, or an adapter not yet created, skips both the selection and all three
        // preference writes.
        if (sound != null && activity.soundAdapter != null) {
            activity.soundAdapter.selectItem(sound);
            PrefsHolder.setBedtimeSound(sound.soundUri);
            PrefsHolder.setBedtimeSoundTitle(sound.title);
            PrefsHolder.setBedtimeSoundCover(sound.coverUri);
        }
        return Unit.INSTANCE;
    }
}
