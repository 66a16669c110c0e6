/*
 * Sets up the intro step for vibration. On view creation it checks the default option and sets the
 * vibration pattern of the view model's alarm to RepeatMode.NONE. It then attaches the listener
 * that handles later choices in the vibration group. The binding and view model come from lazy
 * producers built in the constructor.
 */
package com.norsadex.sleep.intro;

import databinding.IntroVibrationSetBinding;

import app.alarm.db.AlarmData;

import kotlin.Lazy;
import kotlin.LazyKt;

import intro.VibrationFragmentInitializer;

import app.alarm.listeners.CheckedChangeListener;

import kotlin.jvm.internal.Intrinsics;

import app.alarm.task.RepeatMode;

import app.alarm2.NewAlarmViewModel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.fragment.app.Fragment;

public final class IntroVibrationSetFragment extends Fragment {

    public final Lazy viewModel;
    public final Lazy binding;

    public IntroVibrationSetFragment() {
        VibrationFragmentInitializer viewModelProducer = new VibrationFragmentInitializer(this, 0);
        viewModel = LazyKt.lazy(viewModelProducer);
        VibrationFragmentInitializer bindingProducer = new VibrationFragmentInitializer(this, 1);
        binding = LazyKt.lazy(bindingProducer);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ConstraintLayout root = ((IntroVibrationSetBinding) binding.getValue()).root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The default is checked before the group listener is attached, which keeps this first
        // selection out of that listener.
        Lazy bindingValue = this.binding;
        ((IntroVibrationSetBinding) bindingValue.getValue()).defaultVibrationOption.setChecked(true);

        NewAlarmViewModel viewModelValue = getViewModel();
        Object data = getViewModel().alarmLiveData.getValue();
        // A missing alarm in the live data makes this check throw a NullPointerException.
        Intrinsics.checkNotNull(data);
        AlarmData alarmData = (AlarmData) data;

        // Only the vibration pattern, the fourteenth argument, is replaced; the mission fields and
        // everything else are copied as they are.
        AlarmData copy = alarmData.copy(alarmData.id, alarmData.name, alarmData.isEnabled, alarmData.alarmTime, alarmData.isRepeatEnabled, alarmData.repeatDays, alarmData.isSnoozeEnabled, alarmData.totalSnoozeCounts, alarmData.snoozeIntervalTime, alarmData.currentSnoozeCount, alarmData.ringtoneName, alarmData.ringtoneUri, alarmData.volume, RepeatMode.NONE, alarmData.missionType, alarmData.missionParameters);
        // setValue publishes the copy to active observers and must run on the main thread, as
        // onViewCreated does.
        viewModelValue.alarmLiveData.setValue(copy);

        ((IntroVibrationSetBinding) bindingValue.getValue()).vibrationGroup.setOnCheckedChangeListener(new CheckedChangeListener(8, this));
    }

    public final NewAlarmViewModel getViewModel() {
        return (NewAlarmViewModel) viewModel.getValue();
    }
}
