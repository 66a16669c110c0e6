/*
 * Shows and edits the memory mission settings on the slider-and-picker layout. onCreate reads an
 * ActivityRecord from the MemoryParams extra, or uses a new one. It sets the picker to the
 * record's round count and the slider to its difficulty, with labels to match, and attaches
 * listeners that are each handed this activity. Unlike the math screen, it does not set titleText
 * or the other fixed labels.
 */
package com.norsadex.sleep.activities.paramsettings;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;

import ui.SliderValueListener;
import app.alarm.listeners.ViewBindingFactory;

import app.paramsettings.listeners.DifficultySliderListener;
import app.paramsettings.listeners.MemoryParameterClickListener;

import app.alarm.task.ActivityRecord;

import app.binding.SliderPickerBinding;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.google.android.material.slider.Slider;

import utils.ToastUtils;

import androidx.appcompat.app.AppCompatActivity;

public final class MemoryParameterActivity extends AppCompatActivity {
    public static int initMarker;

    /**
     * Replaced in onCreate by the intent's record or a new default.
     */
    public ActivityRecord memoryParams = new ActivityRecord();
    public final Lazy binding$delegate = LazyKt.lazy(new ViewBindingFactory(14, this));

    public final SliderPickerBinding getBinding() {
        return (SliderPickerBinding) this.binding$delegate.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().rootLayout);

        // A missing extra yields null and so the default record.
        ActivityRecord params = (ActivityRecord) getIntent().getParcelableExtra("MemoryParams");
        this.memoryParams = params == null ? new ActivityRecord() : params;
        getBinding().picker.setValue(this.memoryParams.rounds);
        Slider slider = getBinding().slider;
        Drawable thumbDrawable = ToastUtils.getDrawableCompat(this, 2131231213);
        Intrinsics.checkNotNull(thumbDrawable);
        slider.setCustomThumbDrawable(thumbDrawable);
        getBinding().picker.setOnValueChangedListener(new SliderValueListener(5, this));
        // iconStart gets its listener before the switch and the other three after it, so an
        // unknown ordinal, which throws below, leaves only iconStart wired.
        getBinding().iconStart.setOnClickListener(new MemoryParameterClickListener(this, 0));
        // Ordinal n sets the slider to n.0; ordinal 3, for instance, gives 3.0 and the fourth pair
        // of labels.
        switch (this.memoryParams.difficulty.ordinal()) {
            case 0:
                getBinding().slider.setValue(0.0F);
                getBinding().labelOne.setText(getString(2131952211));
                // setText with a resource id loads the string itself, just as getString does for
                // labelOne.
                getBinding().labelFive.setText(2131951631);
                break;
            case 1:
                getBinding().slider.setValue(1.0F);
                getBinding().labelOne.setText(getString(2131951819));
                getBinding().labelFive.setText(2131951632);
                break;
            case 2:
                getBinding().slider.setValue(2.0F);
                getBinding().labelOne.setText(getString(2131952043));
                getBinding().labelFive.setText(2131951636);
                break;
            case 3:
                getBinding().slider.setValue(3.0F);
                getBinding().labelOne.setText(getString(2131951855));
                getBinding().labelFive.setText(2131951638);
                break;
            case 4:
                getBinding().slider.setValue(4.0F);
                getBinding().labelOne.setText(getString(2131952212));
                getBinding().labelFive.setText(2131951641);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }


        Slider slider1 = getBinding().slider;

        MemoryParameterActivity activity = this;
        DifficultySliderListener dial = new DifficultySliderListener(activity, 1);
        // Added after the slider value is set, so the initial setValue is not reported to it.
        slider1.addOnChangeListener(dial);


        getBinding().primaryButton.setOnClickListener(new MemoryParameterClickListener(this, 1));
        getBinding().secondaryButton.setOnClickListener(new MemoryParameterClickListener(this, 2));
        getBinding().iconEnd.setOnClickListener(new MemoryParameterClickListener(this, 3));


    }
}
