/*
 * Sets up the intro step for alarm repetition. On view creation it turns repeat off in the alarm
 * held by the view model. It then wires one listener to the repeat choice group and one to each
 * day button referenced by the custom-days layout. The view model and binding come from lazy
 * producers, and getBinding and getViewModel simply read those lazies on each call.
 */
package com.norsadex.sleep.intro;

import databinding.IntroRepeatSetBinding;

import app.alarm.db.AlarmData;

import kotlin.Lazy;
import kotlin.LazyKt;

import intro.RepeatFragmentInitializer;

import app.alarm.listeners.CheckedChangeListener;
import app.alarm.listeners.CompoundCheckedChangeListener;

import kotlin.jvm.internal.Intrinsics;

import app.alarm2.NewAlarmViewModel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.fragment.app.Fragment;

public final class IntroRepeatSetFragment extends Fragment {

    public final Lazy viewModel;
    public final Lazy binding;

    public IntroRepeatSetFragment() {
        RepeatFragmentInitializer viewModelProducer = new RepeatFragmentInitializer(this, 0);
        viewModel = LazyKt.lazy(viewModelProducer);
        RepeatFragmentInitializer bindingProducer = new RepeatFragmentInitializer(this, 1);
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
        // Throws a NullPointerException if the view model holds no alarm yet, so this step cannot
        // start from an empty alarm.
        Intrinsics.checkNotNull(data);
        AlarmData alarmData = (AlarmData) data;

        // Only the fifth argument changes: repeat is forced off, while the stored repeat days are
        // kept as they were.
        AlarmData copy = alarmData.copy(alarmData.id, alarmData.name, alarmData.isEnabled, alarmData.alarmTime, false, alarmData.repeatDays, alarmData.isSnoozeEnabled, alarmData.totalSnoozeCounts, alarmData.snoozeIntervalTime, alarmData.currentSnoozeCount, alarmData.ringtoneName, alarmData.ringtoneUri, alarmData.volume, alarmData.vibrationPattern, alarmData.missionType, alarmData.missionParameters);
        viewModelValue.alarmLiveData.setValue(copy);

        getBinding().repeatGroup.setOnCheckedChangeListener(new CheckedChangeListener(6, this));
        // Each id the helper references must name a CompoundButton inside the root, or the cast
        // throws ClassCastException; with no referenced ids no day gets a listener.
        for (int id : getBinding().customDaysLayout.getReferencedIds()) {
            ((CompoundButton) getBinding().root.findViewById(id)).setOnCheckedChangeListener(new CompoundCheckedChangeListener(3, this));
        }
    }

    public final IntroRepeatSetBinding getBinding() {
        return (IntroRepeatSetBinding) binding.getValue();
    }

    public final NewAlarmViewModel getViewModel() {
        return (NewAlarmViewModel) viewModel.getValue();
    }
}
