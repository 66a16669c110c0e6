/*
 * Sets up the intro step that picks the alarm's dismiss mission. On view creation it checks the
 * default option and reads the alarm held by the view model. It stores back a copy whose mission
 * type is MEMORY and whose mission parameters are a new DismissMode, and only then attaches the
 * mission group's listener. The view model and the binding are built lazily by the two producers
 * made in the constructor, so neither exists until it is first read.
 */
package com.norsadex.sleep.intro;

import databinding.IntroMissionSetBinding;

import app.alarm.db.AlarmData;

import kotlin.Lazy;
import kotlin.LazyKt;

import intro.MissionFragmentInitializer;

import app.alarm.listeners.CheckedChangeListener;

import kotlin.jvm.internal.Intrinsics;

import app.alarm.task.ActivityRecord;
import app.alarm.task.AlarmType;
import app.alarm.task.DismissMode;

import app.alarm2.NewAlarmViewModel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.fragment.app.Fragment;

public final class IntroMissionSetFragment extends Fragment {

    public final Lazy viewModel;
    public final Lazy binding;

    public IntroMissionSetFragment() {
        MissionFragmentInitializer viewModelProducer = new MissionFragmentInitializer(this, 0);
        viewModel = LazyKt.lazy(viewModelProducer);
        MissionFragmentInitializer bindingProducer = new MissionFragmentInitializer(this, 1);
        binding = LazyKt.lazy(bindingProducer);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ConstraintLayout root = ((IntroMissionSetBinding) binding.getValue()).root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        Lazy bindingValue = this.binding;
        ((IntroMissionSetBinding) bindingValue.getValue()).defaultMissionOption.setChecked(true);

        NewAlarmViewModel viewModelValue = getViewModel();
        Object data = getViewModel().alarmLiveData.getValue();
        // The view model must already hold an alarm; a null value makes this check throw a
        // NullPointerException before any copy is made.
        Intrinsics.checkNotNull(data);
        AlarmData alarmData = (AlarmData) data;

        ActivityRecord activityConfig = new ActivityRecord();
        DismissMode dismissMode = new DismissMode(activityConfig, null, null, null, null, 30);

        // Every field is carried over unchanged except the last two, which switch the mission to
        // MEMORY and attach the new DismissMode.
        AlarmData copy = alarmData.copy(alarmData.id, alarmData.name, alarmData.isEnabled, alarmData.alarmTime, alarmData.isRepeatEnabled, alarmData.repeatDays, alarmData.isSnoozeEnabled, alarmData.totalSnoozeCounts, alarmData.snoozeIntervalTime, alarmData.currentSnoozeCount, alarmData.ringtoneName, alarmData.ringtoneUri, alarmData.volume, alarmData.vibrationPattern, AlarmType.MEMORY, dismissMode);
        // setValue must run on the main thread, which onViewCreated does, and active observers of
        // alarmLiveData receive the copy.
        viewModelValue.alarmLiveData.setValue(copy);

        ((IntroMissionSetBinding) bindingValue.getValue()).missionGroup.setOnCheckedChangeListener(new CheckedChangeListener(5, this));
    }

    public final NewAlarmViewModel getViewModel() {
        return (NewAlarmViewModel) viewModel.getValue();
    }
}
