/*
 * Sets up the intro step for snoozing. On view creation it switches snooze off in the view model's
 * current alarm, leaving the snooze count, interval and current count untouched. It then attaches
 * listeners to the interval group, the count group and the value picker. The view model and
 * binding are built lazily by SnoozeFragmentInitializer, with producer 0 for the view model and
 * producer 1 for the binding.
 */
package com.norsadex.sleep.intro;

import databinding.IntroSnoozeSetBinding;

import app.alarm.db.AlarmData;

import kotlin.Lazy;
import kotlin.LazyKt;

import intro.SnoozeFragmentInitializer;
import intro.SnoozeToggleListener;

import listeners.CallbackListener;

import kotlin.jvm.internal.Intrinsics;

import app.alarm2.NewAlarmViewModel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.fragment.app.Fragment;

public final class IntroSnoozeSetFragment extends Fragment {

    public final Lazy viewModel;
    public final Lazy binding;

    public IntroSnoozeSetFragment() {
        SnoozeFragmentInitializer viewModelProducer = new SnoozeFragmentInitializer(this, 0);
        viewModel = LazyKt.lazy(viewModelProducer);
        SnoozeFragmentInitializer bindingProducer = new SnoozeFragmentInitializer(this, 1);
        binding = LazyKt.lazy(bindingProducer);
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

        NewAlarmViewModel viewModelValue = getViewModel();
        Object data = getViewModel().alarmLiveData.getValue();
        // The alarm must be in the live data before this step is shown; a null value throws here.
        Intrinsics.checkNotNull(data);
        AlarmData alarmData = (AlarmData) data;
        // Only the seventh argument differs from the stored alarm: snooze is forced off.
        AlarmData copy = alarmData.copy(alarmData.id, alarmData.name, alarmData.isEnabled, alarmData.alarmTime, alarmData.isRepeatEnabled, alarmData.repeatDays, false, alarmData.totalSnoozeCounts, alarmData.snoozeIntervalTime, alarmData.currentSnoozeCount, alarmData.ringtoneName, alarmData.ringtoneUri, alarmData.volume, alarmData.vibrationPattern, alarmData.missionType, alarmData.missionParameters);
        // setValue must run on the main thread, as onViewCreated does, and active observers of
        // alarmLiveData receive the copy.
        viewModelValue.alarmLiveData.setValue(copy);

        // Both groups use the same listener class and are told apart by the index passed in: 0 on
        // the interval group, 1 on the count group.
        getBinding().snoozeIntervalGroup.setOnCheckedChangeListener(new SnoozeToggleListener(this, 0));
        getBinding().snoozeCountGroup.setOnCheckedChangeListener(new SnoozeToggleListener(this, 1));
        getBinding().snoozePicker.setOnValueChangedListener(new CallbackListener(13, this));
    }

    public final IntroSnoozeSetBinding getBinding() {
        return (IntroSnoozeSetBinding) binding.getValue();
    }

    public final NewAlarmViewModel getViewModel() {
        return (NewAlarmViewModel) viewModel.getValue();
    }
}
