/*
 * Handles clicks on the alarm creation screen, with one class serving several buttons through the
 * kind fixed at construction. Kind 0 closes the screen and kind 1 opens a preview. Kind 2 opens a
 * label dialog, kind 3 dispatches on the clicked view's id to mission, sound, repeat or snooze
 * pickers, and any other kind opens wallpaper settings. Every branch that reads the activity's
 * alarmEditor draft requires it to be set; a null draft raises Kotlin's uninitialized-property
 * exception naming observableAlarm. Pickers started through the activity's result launchers report
 * back to whatever callbacks those launchers were registered with.
 */
package app.alarm.listeners;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.norsadex.sleep.activities.AlarmCreationActivity;
import com.norsadex.sleep.activities.MissionActivity;
import com.norsadex.sleep.activities.PreviewAlarmActivity;
import com.norsadex.sleep.activities.SnoozeSelectionActivity;
import com.norsadex.sleep.activities.SoundPickerActivity;
import com.norsadex.sleep.activities.WallpaperSettingActivity;

import app.alarm.task.RepeatMode;
import app.alarm2.AlarmDraft;
import app.binding.AlarmCreationBinding;
import app.eventbus.DelegatingHolder;
import kotlin.jvm.internal.Intrinsics;
import ui.LabelDialog;
import ui.TimePickerDialog;

public final class AlarmCreationClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; every value above 3 reaches the default branch.
     */
    public final int kind;
    public final AlarmCreationActivity activity;

    public AlarmCreationClickListener(AlarmCreationActivity alarmCreationActivity, int kind) {
        this.kind = kind;
        this.activity = alarmCreationActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AlarmCreationActivity alarmCreationActivity = this.activity;
                int defaultValue = AlarmCreationActivity.DEFAULT_VALUE;
                // Fails fast with a Kotlin null-parameter error if the listener was built with a
                // null activity.
                Intrinsics.checkNotNullParameter(alarmCreationActivity, "this$0");
                alarmCreationActivity.finish();
                return;
            case 1:
                AlarmCreationActivity alarmCreationActivity2 = this.activity;
                int defaultValue2 = AlarmCreationActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(alarmCreationActivity2, "this$0");
                AlarmDraft alarmDraft = alarmCreationActivity2.alarmEditor;
                if (alarmDraft != null) {
                    // The draft's enum fields go in as their name() strings and every other field
                    // as its own value, each under a fixed key.
                    Intent putExtra = new Intent(alarmCreationActivity2, (Class<?>) PreviewAlarmActivity.class).putExtra("alarmName", alarmDraft.label).putExtra("alarmVibration", alarmDraft.repeatMode.name()).putExtra("alarmRingtone", alarmDraft.ringtoneUri).putExtra("alarmVolume", alarmDraft.volume).putExtra("alarmSnoozeIntervalTime", alarmDraft.snoozeIntervalTime).putExtra("alarmIsSnoozeEnabled", alarmDraft.isSnoozeEnabled).putExtra("alarmMissionType", alarmDraft.alarmType.name()).putExtra("alarmMissionParameters", alarmDraft.dismissMode);
                    Intrinsics.checkNotNullExpressionValue(putExtra, "putExtra(...)");
                    alarmCreationActivity2.startActivity(putExtra);
                    return;
                }
                // Reached only when alarmEditor is null; the intrinsic always throws, so the
                // following throw null never runs.
                Intrinsics.throwUninitializedPropertyAccessException("observableAlarm");
                throw null;
            case 2:
                AlarmCreationActivity alarmCreationActivity3 = this.activity;
                int defaultValue3 = AlarmCreationActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(alarmCreationActivity3, "this$0");
                AlarmCreationBinding alarmCreationBinding = alarmCreationActivity3.binding;
                if (alarmCreationBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The overlay is hidden before the dialog opens; the dismiss listener attached
                // below receives the activity once the dialog closes.
                alarmCreationBinding.overlay.setVisibility(View.INVISIBLE);
                AlarmDraft alarmDraft2 = alarmCreationActivity3.alarmEditor;
                if (alarmDraft2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("observableAlarm");
                    throw null;
                }
                String str = alarmDraft2.label;
                // Kind 1 of AlarmCreationHandler receives the edited text, writes it into the
                // draft and schedules the alarm in the background.
                AlarmCreationHandler alarmCreationHandler = new AlarmCreationHandler(alarmCreationActivity3, 1);
                LabelDialog labelDialog = new LabelDialog(alarmCreationActivity3, str, alarmCreationHandler);
                labelDialog.show();
                // Attached after show(), but the dialog still reports its later dismissal to this
                // listener.
                labelDialog.setOnDismissListener(new DismissListener(0, alarmCreationActivity3));
                return;
            case 3:
                AlarmCreationActivity alarmCreationActivity4 = this.activity;
                int defaultValue4 = AlarmCreationActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(alarmCreationActivity4, "this$0");
                // Each picker answers to a pair of view ids; an id matching none of the four pairs
                // falls through to the final return and does nothing.
                int id = view.getId();
                if (id == 2131362815 || id == 2131362629) {
                    // Launched through the ringtoneLauncher field with the draft's alarm type and
                    // dismiss mode, so the result comes back to that launcher's registered
                    // callback.
                    ActivityResultLauncher missionLauncher = alarmCreationActivity4.ringtoneLauncher;
                    AlarmDraft alarmDraft6 = alarmCreationActivity4.alarmEditor;
                    if (alarmDraft6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("observableAlarm");
                        throw null;
                    }
                    Intent putExtra4 = new Intent(alarmCreationActivity4, (Class<?>) MissionActivity.class).putExtra("missionType", alarmDraft6.alarmType).putExtra("missionParameters", alarmDraft6.dismissMode);
                    Intrinsics.checkNotNullExpressionValue(putExtra4, "putExtra(...)");
                    missionLauncher.launch(putExtra4);
                    return;
                }
                if (id == 2131361916 || id == 2131361917) {
                    // Sends the draft's current ringtone uri and name; the outcome returns through
                    // the overlayLauncher callback.
                    ActivityResultLauncher soundLauncher = alarmCreationActivity4.overlayLauncher;
                    AlarmDraft alarmDraft4 = alarmCreationActivity4.alarmEditor;
                    if (alarmDraft4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("observableAlarm");
                        throw null;
                    }
                    Intent putExtra2 = new Intent(alarmCreationActivity4, (Class<?>) SoundPickerActivity.class).putExtra("ringtoneUri", alarmDraft4.ringtoneUri).putExtra("ringtoneName", alarmDraft4.ringtoneName);
                    Intrinsics.checkNotNullExpressionValue(putExtra2, "putExtra(...)");
                    soundLauncher.launch(putExtra2);
                    return;
                }
                if (id == 2131361918 || id == 2131361919) {
                    AlarmDraft alarmDraft3 = alarmCreationActivity4.alarmEditor;
                    if (alarmDraft3 != null) {
                        // Unlike the other pickers, the repeat choice is made in an in-place
                        // dialog, with DelegatingHolder kind 2 bound to the activity as its result
                        // callback.
                        RepeatMode repeatMode = alarmDraft3.repeatMode;
                        DelegatingHolder delegatingHolder = new DelegatingHolder(2, alarmCreationActivity4);
                        new TimePickerDialog(alarmCreationActivity4, repeatMode, delegatingHolder).show();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("observableAlarm");
                    throw null;
                }
                if (id == 2131361911 || id == 2131361913) {
                    // Interval, count and on/off state are passed together, and the result returns
                    // through the permissionLauncher callback.
                    ActivityResultLauncher activityLauncher = alarmCreationActivity4.permissionLauncher;
                    AlarmDraft alarmDraft5 = alarmCreationActivity4.alarmEditor;
                    if (alarmDraft5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("observableAlarm");
                        throw null;
                    }
                    Intent putExtra3 = new Intent(alarmCreationActivity4, (Class<?>) SnoozeSelectionActivity.class).putExtra("snoozeIntervalTime", alarmDraft5.snoozeIntervalTime).putExtra("totalSnoozeCounts", alarmDraft5.totalSnoozeCounts).putExtra("isSnoozeEnabled", alarmDraft5.isSnoozeEnabled);
                    Intrinsics.checkNotNullExpressionValue(putExtra3, "putExtra(...)");
                    activityLauncher.launch(putExtra3);

                    return;
                }
                return;
            default:
                AlarmCreationActivity alarmCreationActivity5 = this.activity;
                int defaultValue5 = AlarmCreationActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(alarmCreationActivity5, "this$0");
                // Opened with startActivity rather than a result launcher, so no result comes back
                // to this screen.
                alarmCreationActivity5.startActivity(new Intent(alarmCreationActivity5, (Class<?>) WallpaperSettingActivity.class));
                return;
        }
    }
}
