/*
 * One Function1 class serves two callbacks of the selection screen, chosen by kind. Kind 0 treats
 * the value as the sound list and submits it to the adapter; any other kind closes the screen with
 * RESULT_OK.
 */
package sleepsound;

import android.app.Activity;
import androidx.activity.OnBackPressedCallback;

import com.norsadex.sleep.activities.sleepfunction.SleepSoundSelectionActivity;

import java.util.List;

import kotlin.Unit;

/**
 * Callbacks of SleepSoundSelectionActivity: kind 0 receives the stored sleep sounds and shows them
 * in the list; kind 1 is the back press, which closes the screen with RESULT_OK (the sleep tab then
 * shows the stored sound).
 */
public final class SleepSoundCallback implements SleepSoundObserver {
    public final SleepSoundSelectionActivity activity;
    public final int kind;

    public SleepSoundCallback(SleepSoundSelectionActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        if (kind == 0) {
            activity.soundAdapter.submitList((List) value);
        } else {
            // The cast checks the argument type: a value that is not a back-press callback throws
            // ClassCastException before the screen closes.
            OnBackPressedCallback callback = (OnBackPressedCallback) value;
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}
