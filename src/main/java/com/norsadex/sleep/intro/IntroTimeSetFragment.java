/*
 * Sets up the intro step for the alarm time. On view creation it puts the time picker at 07:00 and
 * turns that into the next future moment with that clock time. It stores that moment as the alarm
 * time of the view model's alarm and then listens for picker changes. The Calendar lives in a
 * field, so the same object outlives onViewCreated.
 */
package com.norsadex.sleep.intro;

import databinding.IntroTimeSetBinding;

import app.alarm.db.AlarmData;

import kotlin.Lazy;
import kotlin.LazyKt;

import intro.TimeChangeListener;
import intro.TimeFragmentInitializer;

import kotlin.jvm.internal.Intrinsics;

import app.alarm2.NewAlarmViewModel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Calendar;

import androidx.fragment.app.Fragment;

public final class IntroTimeSetFragment extends Fragment {

    public final Lazy viewModel;
    public final Lazy binding;
    /**
     * Created at construction with the current date and time; onViewCreated overwrites its time
     * fields.
     */
    public final Calendar alarmCalendar;

    public IntroTimeSetFragment() {
        TimeFragmentInitializer viewModelProducer = new TimeFragmentInitializer(this, 0);
        viewModel = LazyKt.lazy(viewModelProducer);
        TimeFragmentInitializer bindingProducer = new TimeFragmentInitializer(this, 1);
        binding = LazyKt.lazy(bindingProducer);
        this.alarmCalendar = Calendar.getInstance();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ConstraintLayout root = getBinding().root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        // Taken before the target time is set, so it can decide whether 07:00 today has already
        // passed.
        Calendar now = Calendar.getInstance();

        getBinding().timePicker.setHour(7);
        getBinding().timePicker.setMinute(0);

        Calendar calendarValue = this.alarmCalendar;
        // Read back from the picker after setting it, so the calendar holds exactly what the
        // picker shows, hour 7 and minute 0.
        calendarValue.set(Calendar.HOUR_OF_DAY, getBinding().timePicker.getHour());
        calendarValue.set(Calendar.MINUTE, getBinding().timePicker.getMinute());
        calendarValue.set(Calendar.SECOND, 0);
        calendarValue.set(Calendar.MILLISECOND, 0);

        // Example: at 08:30 the calendar holds 07:00 today, which is before now, so it moves to
        // 07:00 tomorrow; at 06:15 it stays on today. At exactly 07:00:00.000, before() is false,
        // so today is kept.
        if (calendarValue.before(now)) {
            calendarValue.add(Calendar.DAY_OF_YEAR, 1);
        }

        NewAlarmViewModel viewModelValue = (NewAlarmViewModel) this.viewModel.getValue();
        Object data = ((NewAlarmViewModel) this.viewModel.getValue()).alarmLiveData.getValue();
        // Throws if the view model holds no alarm yet.
        Intrinsics.checkNotNull(data);
        AlarmData alarmData = (AlarmData) data;
        // The field's Calendar object is passed as the new alarm time; every other field is
        // carried over.
        AlarmData copy = alarmData.copy(alarmData.id, alarmData.name, alarmData.isEnabled, calendarValue, alarmData.isRepeatEnabled, alarmData.repeatDays, alarmData.isSnoozeEnabled, alarmData.totalSnoozeCounts, alarmData.snoozeIntervalTime, alarmData.currentSnoozeCount, alarmData.ringtoneName, alarmData.ringtoneUri, alarmData.volume, alarmData.vibrationPattern, alarmData.missionType, alarmData.missionParameters);
        viewModelValue.alarmLiveData.setValue(copy);

        // Attached last, so the programmatic setHour and setMinute above do not reach this
        // listener.
        getBinding().timePicker.setOnTimeChangedListener(new TimeChangeListener(1, this));
    }

    public final IntroTimeSetBinding getBinding() {
        return (IntroTimeSetBinding) binding.getValue();
    }
}
