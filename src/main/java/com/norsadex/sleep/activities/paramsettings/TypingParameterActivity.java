/*
 * Shows and edits the word count for the typing mission on the slider-and-picker layout, with the
 * difficulty slider hidden. onCreate sets the texts and raises the picker maximum to 20. It then
 * reads a CodeRecord from the TypeParams extra, or builds one with argument 2, and shows its
 * wordCount. The picker listener and four click listeners numbered 0 to 3 each receive this
 * activity.
 */
package com.norsadex.sleep.activities.paramsettings;

import android.view.View;
import kotlin.Lazy;
import kotlin.LazyKt;

import ui.SliderValueListener;
import app.alarm.listeners.ViewBindingFactory;

import app.paramsettings.listeners.TypingParameterClickListener;

import app.alarm.task.CodeRecord;

import app.binding.SliderPickerBinding;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public final class TypingParameterActivity extends AppCompatActivity {
    public static int initMarker;

    /**
     * The same argument 2 is used for the fallback record in onCreate.
     */
    public CodeRecord typingParams = new CodeRecord(2);

    public final Lazy binding$delegate = LazyKt.lazy(new ViewBindingFactory(17, this));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(getBinding().rootLayout);

        getBinding().sliderGroup.setVisibility(View.GONE);

        getBinding().secondView.setText(getString(2131952204));
        getBinding().titleText.setText(getString(2131952203));
        getBinding().labelThree.setText(getString(2131952056));
        getBinding().labelFour.setText(getString(2131952082));

        // Set before the stored count is applied below, so the picker already allows values up to
        // 20 when it receives it.
        getBinding().picker.setMaxValue(20);

        // Null when the extra is absent, in which case a CodeRecord built with 2 is used.
        CodeRecord extra = (CodeRecord) getIntent().getParcelableExtra("TypeParams");
        this.typingParams = extra == null ? new CodeRecord(2) : extra;
        getBinding().picker.setValue(this.typingParams.wordCount);

        // Attached only after the picker has its starting value.
        getBinding().picker.setOnValueChangedListener(new SliderValueListener(8, this));

        getBinding().iconStart.setOnClickListener(new TypingParameterClickListener(this, 0));
        getBinding().primaryButton.setOnClickListener(new TypingParameterClickListener(this, 1));
        getBinding().secondaryButton.setOnClickListener(new TypingParameterClickListener(this, 2));
        getBinding().iconEnd.setOnClickListener(new TypingParameterClickListener(this, 3));


    }

    public final SliderPickerBinding getBinding() {
        return (SliderPickerBinding) this.binding$delegate.getValue();
    }
}
