/*
 * Routes a RadioGroup selection to one of several screens and applies the checked id to that
 * screen's state; the kind code given at construction picks the screen. Some branches only set a
 * field on the target, one branch only previews a vibration pattern, and one writes a shared
 * preference. The intro branches replace the alarm in the view model's alarmLiveData with a copy
 * that differs in one field. The copy helpers at the bottom keep every other AlarmData field, so
 * selections made on different intro screens build up one alarm. A checked id that matches no
 * branch changes nothing.
 */
package app.alarm.listeners;

import android.content.SharedPreferences;
import android.os.Vibrator;
import android.view.View;
import android.widget.RadioGroup;

import com.norsadex.sleep.R;
import com.norsadex.sleep.activities.MissionActivity;
import com.norsadex.sleep.activities.ThemeSelectionActivity;
import com.norsadex.sleep.intro.IntroBedTimeFragment;
import com.norsadex.sleep.intro.IntroMissionSetFragment;
import com.norsadex.sleep.intro.IntroRepeatSetFragment;
import com.norsadex.sleep.intro.IntroThemeFragment;
import com.norsadex.sleep.intro.IntroVibrationSetFragment;

import kotlin.collections.CollectionsKt;
import app.alarm.db.AlarmData;
import app.pages.MessageFragment;
import app.alarm.task.ActivityRecord;
import app.alarm.task.AlarmType;
import app.alarm.task.CodeRecord;
import app.alarm.task.DismissMode;
import app.alarm.task.EventRecord;
import app.alarm.task.LevelRecord;
import app.alarm.task.RepeatMode;
import app.alarm.task.ShakeParams;
import prefs.PrefsHolder;
import alarm.ringtone.AlarmRingtoneManager;
import ui.TimePickerDialog;

import java.util.List;

/**
 * One instance serves one screen: kind and target are final, so a screen of a different kind needs
 * its own listener.
 */
public final class CheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * Selects the switch branch. Values 0 to 7 each expect a specific target type, and any other
     * value falls through to the vibration-fragment branch.
     */
    public final int kind;
    /**
     * Must be an instance of the type that kind expects; otherwise the cast in that branch throws
     * ClassCastException on the first selection.
     */
    public final Object target;

    public CheckedChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkId) {
        switch (kind) {
            case 0: // MissionActivity: mission type selection
                // Ids are read from the activity's binding at call time. Only missionType is set
                // here; unlike case 5, mission parameters are not touched.
                MissionActivity missionActivity = (MissionActivity) target;
                if (checkId == missionActivity.getBinding().radioMemory.getId()) {
                    missionActivity.missionType = AlarmType.MEMORY;
                } else if (checkId == missionActivity.getBinding().radioTyping.getId()) {
                    missionActivity.missionType = AlarmType.TYPING;
                } else if (checkId == missionActivity.getBinding().radioMath.getId()) {
                    missionActivity.missionType = AlarmType.MATH;
                } else if (checkId == missionActivity.getBinding().radioShake.getId()) {
                    missionActivity.missionType = AlarmType.SHAKE;
                } else if (checkId == missionActivity.getBinding().radioStep.getId()) {
                    missionActivity.missionType = AlarmType.STEP_COUNTER;
                } else if (checkId == missionActivity.getBinding().radioNone.getId()) {
                    missionActivity.missionType = AlarmType.NONE;
                }
                break;
            case 1: // ThemeSelectionActivity
                // radioSilver gives 1, radioGoogle gives 2 and radioDefault gives -1. An unmatched
                // id keeps the previous savedThemeType.
                ThemeSelectionActivity themeActivity = (ThemeSelectionActivity) target;
                if (checkId == R.id.radioSilver) {
                    themeActivity.savedThemeType = 1;
                } else if (checkId == R.id.radioGoogle) {
                    themeActivity.savedThemeType = 2;
                } else if (checkId == R.id.radioDefault) {
                    themeActivity.savedThemeType = -1;
                }
                break;
            case 2: // MessageFragment
                MessageFragment messageFragment = (MessageFragment) target;
                // Four raw resource ids map to four string resources. requireContext throws
                // IllegalStateException if the fragment is not attached when the selection
                // arrives.
                if (checkId == 2131362332) {
                    messageFragment.messageText = messageFragment.requireContext().getResources().getString(2131951730);
                } else if (checkId == 2131362331) {
                    messageFragment.messageText = messageFragment.requireContext().getResources().getString(2131951729);
                } else if (checkId == 2131362334) {
                    messageFragment.messageText = messageFragment.requireContext().getResources().getString(2131951861);
                } else if (checkId == 2131362333) {
                    messageFragment.messageText = messageFragment.requireContext().getResources().getString(2131951860);
                }
                break;
            case 3: // TimePickerDialog: vibration pattern selection
                // Preview only: nothing is stored in an alarm here, unlike the default branch,
                // which also saves the pattern.
                TimePickerDialog timePicker = (TimePickerDialog) target;
                if (checkId == timePicker.getBinding().noneButton.getId()) {
                    // Every branch calls stop before vibrate, so the chosen pattern is the last
                    // call made; the NONE branch still calls vibrate(NONE) after stopping.
                    AlarmRingtoneManager.stopVibration();
                    AlarmRingtoneManager.vibrate(RepeatMode.NONE);
                } else if (checkId == timePicker.getBinding().basicButton.getId()) {
                    AlarmRingtoneManager.stopVibration();
                    AlarmRingtoneManager.vibrate(RepeatMode.BASIC);
                } else if (checkId == timePicker.getBinding().longBuzzButton.getId()) {
                    AlarmRingtoneManager.stopVibration();
                    AlarmRingtoneManager.vibrate(RepeatMode.LONG_BUZZ);
                } else if (checkId == timePicker.getBinding().heartbeatButton.getId()) {
                    AlarmRingtoneManager.stopVibration();
                    AlarmRingtoneManager.vibrate(RepeatMode.HEARTBEAT);
                } else if (checkId == timePicker.getBinding().zigZagButton.getId()) {
                    AlarmRingtoneManager.stopVibration();
                    AlarmRingtoneManager.vibrate(RepeatMode.ZIG_ZIG_ZIG);
                } else if (checkId == timePicker.getBinding().shortBeatButton.getId()) {
                    AlarmRingtoneManager.stopVibration();
                    AlarmRingtoneManager.vibrate(RepeatMode.SHORT_BEAT);
                }
                break;
            case 4: // IntroBedTimeFragment
                IntroBedTimeFragment bedTimeFragment = (IntroBedTimeFragment) target;
                // Yes shows the reminder options and stores true. apply updates the in-memory
                // preferences at once and writes to disk in the background, so a later read in the
                // same process already sees the new value.
                if (checkId == R.id.yesReminder) {
                    bedTimeFragment.getBinding().reminderLayout.setVisibility(View.VISIBLE);
                    SharedPreferences.Editor editor = PrefsHolder.sharedPreferences.edit();
                    editor.putBoolean("BedtimeReminderEnabled", true);
                    editor.apply();
                } else if (checkId == R.id.rbTyping) {
                    bedTimeFragment.getBinding().reminderLayout.setVisibility(View.GONE);
                    SharedPreferences.Editor editor = PrefsHolder.sharedPreferences.edit();
                    editor.putBoolean("BedtimeReminderEnabled", false);
                    editor.apply();
                }
                break;
            case 5: // IntroMissionSetFragment
                // alarmLiveData must already hold an AlarmData. A null value reaches a copy helper
                // and throws NullPointerException when the first field is read.
                IntroMissionSetFragment missionFragment = (IntroMissionSetFragment) target;
                if (checkId == R.id.rbMemory) {
                    // Each branch makes two setValue calls. The second reads getValue after the
                    // first, so it keeps the new missionType while it replaces missionParameters.
                    // Observers can therefore see an in-between alarm that has the new type and
                    // the old parameters.
                    missionFragment.getViewModel().alarmLiveData.setValue(withMissionType(missionFragment.getViewModel().alarmLiveData.getValue(), AlarmType.MEMORY));
                    // DismissMode has five slots, and each mission fills only its own: memory the
                    // first, typing the second, math the third, shake the fourth, step counter the
                    // fifth. The other slots are null.
                    missionFragment.getViewModel().alarmLiveData.setValue(withMissionParameters(missionFragment.getViewModel().alarmLiveData.getValue(), new DismissMode(new ActivityRecord(), null, null, null, null)));
                } else if (checkId == R.id.rbTyping) {
                    missionFragment.getViewModel().alarmLiveData.setValue(withMissionType(missionFragment.getViewModel().alarmLiveData.getValue(), AlarmType.TYPING));
                    missionFragment.getViewModel().alarmLiveData.setValue(withMissionParameters(missionFragment.getViewModel().alarmLiveData.getValue(), new DismissMode(null, new CodeRecord(2), null, null, null)));
                } else if (checkId == R.id.rbMath) {
                    missionFragment.getViewModel().alarmLiveData.setValue(withMissionType(missionFragment.getViewModel().alarmLiveData.getValue(), AlarmType.MATH));
                    missionFragment.getViewModel().alarmLiveData.setValue(withMissionParameters(missionFragment.getViewModel().alarmLiveData.getValue(), new DismissMode(null, null, new EventRecord(), null, null)));
                } else if (checkId == R.id.rbShake) {
                    missionFragment.getViewModel().alarmLiveData.setValue(withMissionType(missionFragment.getViewModel().alarmLiveData.getValue(), AlarmType.SHAKE));
                    missionFragment.getViewModel().alarmLiveData.setValue(withMissionParameters(missionFragment.getViewModel().alarmLiveData.getValue(), new DismissMode(null, null, null, new ShakeParams(), null)));
                } else if (checkId == R.id.rbStep) {
                    missionFragment.getViewModel().alarmLiveData.setValue(withMissionType(missionFragment.getViewModel().alarmLiveData.getValue(), AlarmType.STEP_COUNTER));
                    missionFragment.getViewModel().alarmLiveData.setValue(withMissionParameters(missionFragment.getViewModel().alarmLiveData.getValue(), new DismissMode(null, null, null, null, new LevelRecord())));
                } else if (checkId == R.id.rbNone) {
                    // Choosing none sets only the type, so the DismissMode from an earlier
                    // selection stays in missionParameters.
                    missionFragment.getViewModel().alarmLiveData.setValue(withMissionType(missionFragment.getViewModel().alarmLiveData.getValue(), AlarmType.NONE));
                }
                break;
            case 6: // IntroRepeatSetFragment
                IntroRepeatSetFragment repeatFragment = (IntroRepeatSetFragment) target;
                if (checkId == R.id.radioDaily) {
                    // Every branch sets the custom layout's visibility, so switching away from
                    // custom hides it again.
                    repeatFragment.getBinding().customDaysLayout.setVisibility(View.GONE);
                    // Daily turns repeat off and leaves the stored repeatDays list as it was.
                    repeatFragment.getViewModel().alarmLiveData.setValue(withRepeatEnabled(repeatFragment.getViewModel().alarmLiveData.getValue(), false));
                } else if (checkId == R.id.radioWeekdays) {
                    repeatFragment.getBinding().customDaysLayout.setVisibility(View.GONE);
                    repeatFragment.getViewModel().alarmLiveData.setValue(withRepeatEnabled(repeatFragment.getViewModel().alarmLiveData.getValue(), true));
                    // Seven entries, 2 to 7 and then 1, replace repeatDays; the workdays branch
                    // below stores five entries, 2 to 6.
                    repeatFragment.getViewModel().alarmLiveData.setValue(withRepeatDays(repeatFragment.getViewModel().alarmLiveData.getValue(), CollectionsKt.listOf(new Integer[]{2, 3, 4, 5, 6, 7, 1})));
                } else if (checkId == R.id.radioWorkdays) {
                    repeatFragment.getBinding().customDaysLayout.setVisibility(View.GONE);
                    repeatFragment.getViewModel().alarmLiveData.setValue(withRepeatEnabled(repeatFragment.getViewModel().alarmLiveData.getValue(), true));
                    repeatFragment.getViewModel().alarmLiveData.setValue(withRepeatDays(repeatFragment.getViewModel().alarmLiveData.getValue(), CollectionsKt.listOf(new Integer[]{2, 3, 4, 5, 6})));
                } else if (checkId == R.id.radioCustom) {
                    // Custom enables repeat and shows the days layout but leaves repeatDays
                    // unchanged, so the days from the previous selection remain.
                    repeatFragment.getBinding().customDaysLayout.setVisibility(View.VISIBLE);
                    repeatFragment.getViewModel().alarmLiveData.setValue(withRepeatEnabled(repeatFragment.getViewModel().alarmLiveData.getValue(), true));
                }
                break;
            case 7: // IntroThemeFragment
                IntroThemeFragment themeFragment = (IntroThemeFragment) target;
                // Uses the same codes as the theme activity branch but stores them in the
                // fragment's themeType.
                if (checkId == R.id.radioSilver) {
                    themeFragment.themeType = 1;
                } else if (checkId == R.id.radioGoogle) {
                    themeFragment.themeType = 2;
                } else if (checkId == R.id.radioDefault) {
                    themeFragment.themeType = -1;
                }
                break;
            // Reached for kind values 8 and above and for any negative value.
            default: // IntroVibrationSetFragment
                IntroVibrationSetFragment vibrationFragment = (IntroVibrationSetFragment) target;
                if (checkId == R.id.noVibration) {
                    vibrationFragment.getViewModel().alarmLiveData.setValue(withVibration(vibrationFragment.getViewModel().alarmLiveData.getValue(), RepeatMode.NONE));
                    // No vibration cancels the shared Vibrator directly instead of calling
                    // stopVibration. The null check covers the case where the manager holds no
                    // Vibrator.
                    Vibrator vibrator = AlarmRingtoneManager.vibrator;
                    if (vibrator != null) {
                        vibrator.cancel();
                    }
                } else if (checkId == R.id.radioBasic) {
                    // The pattern is stored first and then previewed, so the saved value does not
                    // depend on the preview.
                    vibrationFragment.getViewModel().alarmLiveData.setValue(withVibration(vibrationFragment.getViewModel().alarmLiveData.getValue(), RepeatMode.BASIC));
                    AlarmRingtoneManager.stopVibration();
                    AlarmRingtoneManager.vibrate(RepeatMode.BASIC);
                } else if (checkId == R.id.radioLong) {
                    vibrationFragment.getViewModel().alarmLiveData.setValue(withVibration(vibrationFragment.getViewModel().alarmLiveData.getValue(), RepeatMode.LONG_BUZZ));
                    AlarmRingtoneManager.stopVibration();
                    AlarmRingtoneManager.vibrate(RepeatMode.LONG_BUZZ);
                } else if (checkId == R.id.radioHeart) {
                    vibrationFragment.getViewModel().alarmLiveData.setValue(withVibration(vibrationFragment.getViewModel().alarmLiveData.getValue(), RepeatMode.HEARTBEAT));
                    AlarmRingtoneManager.stopVibration();
                    AlarmRingtoneManager.vibrate(RepeatMode.HEARTBEAT);
                } else if (checkId == R.id.radioZig) {
                    vibrationFragment.getViewModel().alarmLiveData.setValue(withVibration(vibrationFragment.getViewModel().alarmLiveData.getValue(), RepeatMode.ZIG_ZIG_ZIG));
                    AlarmRingtoneManager.stopVibration();
                    AlarmRingtoneManager.vibrate(RepeatMode.ZIG_ZIG_ZIG);
                } else if (checkId == R.id.radioShort) {
                    vibrationFragment.getViewModel().alarmLiveData.setValue(withVibration(vibrationFragment.getViewModel().alarmLiveData.getValue(), RepeatMode.SHORT_BEAT));
                    AlarmRingtoneManager.stopVibration();
                    AlarmRingtoneManager.vibrate(RepeatMode.SHORT_BEAT);
                }
                break;
        }
    }

    // The plain AlarmData.copy behind the decompiled copy$default calls above: each helper keeps
    // every field of the alarm but the one it names.
    private static AlarmData withMissionType(Object value, AlarmType missionType) {
        // The cast accepts null, so a null alarm fails on the first field read below rather than
        // here.
        AlarmData a = (AlarmData) value;
        return a.copy(a.id, a.name, a.isEnabled, a.alarmTime, a.isRepeatEnabled, a.repeatDays, a.isSnoozeEnabled, a.totalSnoozeCounts, a.snoozeIntervalTime, a.currentSnoozeCount, a.ringtoneName, a.ringtoneUri, a.volume, a.vibrationPattern, missionType, a.missionParameters);
    }

    /**
     * Used after withMissionType in case 5. Given an alarm whose type is MEMORY, it returns an
     * alarm that is still MEMORY, with the new DismissMode and the other fifteen fields unchanged.
     */
    private static AlarmData withMissionParameters(Object value, DismissMode missionParameters) {
        AlarmData a = (AlarmData) value;
        return a.copy(a.id, a.name, a.isEnabled, a.alarmTime, a.isRepeatEnabled, a.repeatDays, a.isSnoozeEnabled, a.totalSnoozeCounts, a.snoozeIntervalTime, a.currentSnoozeCount, a.ringtoneName, a.ringtoneUri, a.volume, a.vibrationPattern, a.missionType, missionParameters);
    }

    /**
     * Changes only the flag. The days list carries over, which is why the daily branch keeps the
     * old days.
     */
    private static AlarmData withRepeatEnabled(Object value, boolean isRepeatEnabled) {
        AlarmData a = (AlarmData) value;
        return a.copy(a.id, a.name, a.isEnabled, a.alarmTime, isRepeatEnabled, a.repeatDays, a.isSnoozeEnabled, a.totalSnoozeCounts, a.snoozeIntervalTime, a.currentSnoozeCount, a.ringtoneName, a.ringtoneUri, a.volume, a.vibrationPattern, a.missionType, a.missionParameters);
    }

    /**
     * For the workdays call, the result has repeatDays [2, 3, 4, 5, 6] and every other field
     * unchanged.
     */
    private static AlarmData withRepeatDays(Object value, List repeatDays) {
        AlarmData a = (AlarmData) value;
        return a.copy(a.id, a.name, a.isEnabled, a.alarmTime, a.isRepeatEnabled, repeatDays, a.isSnoozeEnabled, a.totalSnoozeCounts, a.snoozeIntervalTime, a.currentSnoozeCount, a.ringtoneName, a.ringtoneUri, a.volume, a.vibrationPattern, a.missionType, a.missionParameters);
    }

    /**
     * Only vibrationPattern changes. missionType and missionParameters carry over, so choosing a
     * vibration keeps any mission set earlier in the intro.
     */
    private static AlarmData withVibration(Object value, RepeatMode vibrationPattern) {
        AlarmData a = (AlarmData) value;
        return a.copy(a.id, a.name, a.isEnabled, a.alarmTime, a.isRepeatEnabled, a.repeatDays, a.isSnoozeEnabled, a.totalSnoozeCounts, a.snoozeIntervalTime, a.currentSnoozeCount, a.ringtoneName, a.ringtoneUri, a.volume, vibrationPattern, a.missionType, a.missionParameters);
    }
}
