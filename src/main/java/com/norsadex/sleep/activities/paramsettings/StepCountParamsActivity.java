/*
 * Shows and edits the required step count for the step mission on the slider-and-picker layout,
 * with the difficulty slider hidden. onCreate sets the texts and reads a LevelRecord from the
 * StepCountParams extra, or uses a new one. It puts stepsRequired on the picker and hands this
 * activity to the picker listener and to four click listeners numbered 0 to 3.
 */
package com.norsadex.sleep.activities.paramsettings;

import android.view.View;
import kotlin.Lazy;
import kotlin.LazyKt;

import ui.SliderValueListener;
import app.alarm.listeners.ViewBindingFactory;

import app.paramsettings.listeners.StepCountParameterClickListener;

import app.alarm.task.LevelRecord;

import app.binding.SliderPickerBinding;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public final class StepCountParamsActivity extends AppCompatActivity {
    public static int initMarker;

    public LevelRecord stepCountParams = new LevelRecord();
    public final Lazy binding$delegate = LazyKt.lazy(new ViewBindingFactory(16, this));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(getBinding().rootLayout);

        // There is no difficulty setting here, so the slider group is hidden.
        getBinding().sliderGroup.setVisibility(View.GONE);

        getBinding().secondView.setText(getString(2131952169));
        getBinding().titleText.setText(getString(2131951849));
        getBinding().labelThree.setText(getString(2131952168));
        getBinding().labelFour.setText(getString(2131952174));

        // Null when the extra is absent, in which case a default LevelRecord is used.
        LevelRecord extra = (LevelRecord) getIntent().getParcelableExtra("StepCountParams");
        this.stepCountParams = extra == null ? new LevelRecord() : extra;
        getBinding().picker.setValue(this.stepCountParams.stepsRequired);
        // Attached only after the picker has its starting value.
        getBinding().picker.setOnValueChangedListener(new SliderValueListener(7, this));

        getBinding().iconStart.setOnClickListener(new StepCountParameterClickListener(this, 0));
        getBinding().primaryButton.setOnClickListener(new StepCountParameterClickListener(this, 1));
        getBinding().secondaryButton.setOnClickListener(new StepCountParameterClickListener(this, 2));
        getBinding().iconEnd.setOnClickListener(new StepCountParameterClickListener(this, 3));

    }

    /**
     * Lazy: the binding is built on the first call, in onCreate's setContentView, and reused
     * afterwards.
     */
    public final SliderPickerBinding getBinding() {
        return (SliderPickerBinding) this.binding$delegate.getValue();
    }
}
