/*
 * Copies the label field's text into the draft alarm held by the intro's view model after each
 * edit. Only afterTextChanged acts: it reads the current alarm from alarmLiveData, builds a copy
 * with the new name and every other field unchanged, and sets it back.
 */
package app.cybevia.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import app.alarm.db.AlarmData;
import app.alarm2.NewAlarmViewModel;
import com.norsadex.sleep.intro.IntroLabelSetFragment;

/**
 * Label field watcher (kind 2, the one the app builds: the intro's label step): every edit
 * becomes the draft alarm's name in the intro's NewAlarmViewModel.
 */
public final class LabelTextWatcher implements TextWatcher {
    public final int kind;
    public final IntroLabelSetFragment fragment;

    public LabelTextWatcher(int kind, IntroLabelSetFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        NewAlarmViewModel viewModel = (NewAlarmViewModel) fragment.sourceBinding.getValue();
        AlarmData a = (AlarmData) viewModel.alarmLiveData.getValue();
        // No draft yet: nothing to name.
        if (a == null) {
            return;
        }
        // The AlarmData is replaced rather than changed, so observers of alarmLiveData get a new
        // value on every keystroke; setValue is the main-thread call, and TextWatcher callbacks
        // run there.
        viewModel.alarmLiveData.setValue(a.copy(a.id, String.valueOf(s), a.isEnabled, a.alarmTime, a.isRepeatEnabled,
                a.repeatDays, a.isSnoozeEnabled, a.totalSnoozeCounts, a.snoozeIntervalTime, a.currentSnoozeCount,
                a.ringtoneName, a.ringtoneUri, a.volume, a.vibrationPattern, a.missionType, a.missionParameters));
    }
}
