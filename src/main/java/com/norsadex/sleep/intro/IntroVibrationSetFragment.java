package com.norsadex.sleep.intro;

import databinding.IntroVibrationSetBinding;

import app.alarm.db.AlarmData;

import H6.j_2;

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

/**
 * Intro step for vibration. It checks the default option, writes RepeatMode.NONE into the draft
 * alarm, and leaves later changes to the group listener.
 */
public final class IntroVibrationSetFragment extends Fragment {

    public final j_2 viewModel;
    public final j_2 binding;

    public IntroVibrationSetFragment() {
        VibrationFragmentInitializer viewModelProducer = new VibrationFragmentInitializer(this, 0);
        viewModel = new j_2(viewModelProducer);
        VibrationFragmentInitializer bindingProducer = new VibrationFragmentInitializer(this, 1);
        binding = new j_2(bindingProducer);
    }

    @Override
    public final View B(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ConstraintLayout root = ((IntroVibrationSetBinding) binding.getValue()).root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void M(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The default option is checked before the listener is attached, so this initial check is
        // not reported to it.
        j_2 bindingValue = this.binding;
        ((IntroVibrationSetBinding) bindingValue.getValue()).defaultVibrationOption.setChecked(true);

        NewAlarmViewModel viewModelValue = getViewModel();
        Object data = getViewModel().alarmLiveData.d();
        // alarmLiveData must already hold an alarm. An empty value fails here.
        Intrinsics.checkNotNull(data);
        AlarmData alarmData = (AlarmData) data;

        // RepeatMode.NONE is set in this step. Keep it in line with the pre-checked default option
        // above.
        AlarmData copy = AlarmData.copy(alarmData, null, null, false, null, false, 0, null, null, RepeatMode.NONE, null, null, 57343);
        viewModelValue.alarmLiveData.j(copy);

        ((IntroVibrationSetBinding) bindingValue.getValue()).vibrationGroup.setOnCheckedChangeListener(new CheckedChangeListener(8, this));
    }

    public final NewAlarmViewModel getViewModel() {
        return (NewAlarmViewModel) viewModel.getValue();
    }
}
