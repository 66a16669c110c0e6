/*
 * Click listener shared by the selection screen's three buttons, chosen by kind. Reset writes the
 * built-in sound's URI, title and cover into the preferences, then marks that sound in the current
 * list.
 */
package sleepsound;

import android.app.Activity;
import android.view.View;

import app.alarm.list.SoundSelectAdapter;
import app.sleepdata.SleepSoundEntity;

import com.norsadex.sleep.activities.sleepfunction.SleepSoundSelectionActivity;

import prefs.PrefsHolder;

/**
 * Buttons of SleepSoundSelectionActivity: kind 0 (choose) opens the audio picker, kind 1 (reset)
 * makes the built-in "Deep Sleep" sound the bedtime sound again, kind 2 (close) closes the screen
 * with RESULT_OK.
 */
public final class SleepSoundClickListener implements View.OnClickListener {
    /**
     * This is also the value reset looks for in the list, so it must match the URI seeded by
     * DefaultSounds.
     */
    public static final String DEFAULT_SOUND = "android.resource://com.norsadex.sleep/raw/deep_sleep";
    public static final String DEFAULT_COVER = "android.resource://com.norsadex.sleep/drawable/deep_sleep";

    public final SleepSoundSelectionActivity activity;
    public final int kind;

    public SleepSoundClickListener(SleepSoundSelectionActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                activity.pickSoundLauncher.launch("audio/*");
                return;
            case 1:
                // The three preferences are written before the list is checked, so they change
                // even if the list lacks the built-in sound.
                PrefsHolder.setBedtimeSound(DEFAULT_SOUND);
                PrefsHolder.setBedtimeSoundTitle("Deep Sleep");
                PrefsHolder.setBedtimeSoundCover(DEFAULT_COVER);
                SoundSelectAdapter adapter = activity.soundAdapter;
                // Every item with the built-in URI is selected, in list order; if there is none,
                // selectItem is not called.
                for (Object item : adapter.getCurrentList()) {
                    if (DEFAULT_SOUND.equals(((SleepSoundEntity) item).soundUri)) {
                        adapter.selectItem((SleepSoundEntity) item);
                    }
                }
                return;
            default:
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
        }
    }
}
