/*
 * Reacts to a dialog closing with a follow-up UI change in the screen given as target, picked by
 * type. It either shows the alarm-creation panel, sets a flag on the main screen, or refreshes the
 * bedtime-sound duration label. The target must be of the class its type expects, or the cast
 * fails.
 */
package app.alarm.listeners;

import android.content.DialogInterface;
import android.view.View;

import com.norsadex.sleep.activities.AlarmCreationActivity;
import com.norsadex.sleep.activities.MainActivity;
import com.norsadex.sleep.activities.sleepfunction.SleepSoundSelectionActivity;
import com.norsadex.sleep.fragments.MySleepFragment;
import prefs.PrefsHolder;
import kotlin.jvm.internal.Intrinsics;

public final class DismissListener implements DialogInterface.OnDismissListener {

    public final int type;
    public final Object target;

    public DismissListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }


    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (type) {

            case 0: {

                int i = AlarmCreationActivity.DEFAULT_VALUE;
                AlarmCreationActivity this$0 = (AlarmCreationActivity) target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.binding.panelView.setVisibility(View.VISIBLE);

                break;
            }
            case 1: {

                int i = MainActivity.defaultValue;
                final MainActivity this$0 = (MainActivity) target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Only flips the flag; nothing else on the main screen changes here.
                this$0.adShown = true;

                break;
            }

            case 2: {

                int i = SleepSoundSelectionActivity.DEFAULT_SELECTION;
                final SleepSoundSelectionActivity this$0 = (SleepSoundSelectionActivity) target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Shows the saved minutes with " Mins." appended, falling back to 10 when the
                // preference is missing. For a stored 25 the text reads "25 Mins.".
                this$0.getBinding().durationText.setText(new StringBuilder().append(PrefsHolder.sharedPreferences.getInt("BedtimeSoundDuration", 10)).append(" Mins.").toString());

                break;
            }
            // Any type above 2 expects a MySleepFragment.
            default: {

                final MySleepFragment this$0 = (MySleepFragment) target;

                // The timer controls come back only when the sound service is not running;
                // otherwise the dismiss changes nothing.
                if (!this$0.isServiceRunning()) {
                    this$0.getBinding().timerGroup.setVisibility(View.VISIBLE);
                    this$0.getBinding().playIcon.setImageResource(2131230983);
                    this$0.getBinding().durationText.setText(new StringBuilder().append(PrefsHolder.sharedPreferences.getInt("BedtimeSoundDuration", 10)).append(" Mins.").toString());
                }

                break;
            }
        }
    }

}
