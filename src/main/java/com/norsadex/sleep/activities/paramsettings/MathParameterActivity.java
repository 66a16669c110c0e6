/*
 * Shows and edits the math mission settings on the shared slider-and-picker layout. onCreate fills
 * the fixed labels and reads an EventRecord from the MathParams extra, or falls back to a new one.
 * It then puts the record's equation count on the picker and its difficulty on the slider with
 * matching labels, and attaches the listeners last. The picker listener, the slider listener and
 * four click listeners numbered 0 to 3 each receive this activity. mathParams holds the record
 * they start from.
 */
package com.norsadex.sleep.activities.paramsettings;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;

import ui.SliderValueListener;
import app.alarm.listeners.ViewBindingFactory;

import app.paramsettings.listeners.DifficultySliderListener;
import app.paramsettings.listeners.MathParameterClickListener;

import app.alarm.task.EventRecord;

import app.binding.SliderPickerBinding;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;

import com.google.android.material.slider.Slider;

import utils.ToastUtils;

import androidx.appcompat.app.AppCompatActivity;

public final class MathParameterActivity extends AppCompatActivity {
    public static int initMarker;
    /**
     * Replaced in onCreate by the intent's record or a fresh default.
     */
    public EventRecord mathParams = new EventRecord();
    public final Lazy binding$delegate = LazyKt.lazy(new ViewBindingFactory(13, this));

    public final SliderPickerBinding getBinding() {
        return (SliderPickerBinding) this.binding$delegate.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().rootLayout);

        getBinding().secondView.setText(getString(2131951935));
        getBinding().labelTwo.setText(getString(2131951936));
        getBinding().titleText.setText(getString(2131951719));
        getBinding().labelThree.setText(getString(2131952055));
        getBinding().labelFour.setText(getString(2131951827));

        // A missing extra gives null and so the default record; a Parcelable of another type would
        // fail the cast with ClassCastException.
        Parcelable extra = getIntent().getParcelableExtra("MathParams");
        EventRecord mParams = (EventRecord) (extra == null ? new EventRecord() : extra);
        this.mathParams = mParams;
        getBinding().picker.setValue(this.mathParams.equations);
        Slider slider = getBinding().slider;
        Drawable thumbDrawable = ToastUtils.getDrawableCompat(this, 2131231213);
        // Throws if the drawable could not be loaded, before it reaches the slider.
        Intrinsics.checkNotNull(thumbDrawable);
        slider.setCustomThumbDrawable(thumbDrawable);
        getBinding().picker.setOnValueChangedListener(new SliderValueListener(4, this));
        // Slider position equals the difficulty ordinal: ordinal 2, for example, sets the slider
        // to 2.0 and labelOne and labelFive to the third pair of texts.
        switch (this.mathParams.difficulty.ordinal()) {
            case 0:
                getBinding().slider.setValue(0.0F);
                getBinding().labelOne.setText(getString(2131952211));
                getBinding().labelFive.setText(getString(2131951640));
                break;
            case 1:
                getBinding().slider.setValue(1.0F);
                getBinding().labelOne.setText(getString(2131951819));
                getBinding().labelFive.setText(getString(2131951637));
                break;
            case 2:
                getBinding().slider.setValue(2.0F);
                getBinding().labelOne.setText(getString(2131952043));
                getBinding().labelFive.setText(getString(2131951639));
                break;
            case 3:
                getBinding().slider.setValue(3.0F);
                getBinding().labelOne.setText(getString(2131951855));
                getBinding().labelFive.setText(getString(2131951623));
                break;
            case 4:
                getBinding().slider.setValue(4.0F);
                getBinding().labelOne.setText(getString(2131952212));
                getBinding().labelFive.setText(getString(2131951622));
                break;
            default:
                // An ordinal beyond 4 has no branch and ends onCreate here, before any listener
                // below is attached.
                throw new NoWhenBranchMatchedException();
        }

        Slider slider1 = getBinding().slider;
        MathParameterActivity activity = this;
        DifficultySliderListener dial = new DifficultySliderListener(activity, 0);
        // The change listener is added only after the initial value is set, so that programmatic
        // setValue does not reach it.
        slider1.addOnChangeListener(dial);
        // Each click target gets its own listener number, from 0 for iconStart through 3 for
        // iconEnd.
        getBinding().iconStart.setOnClickListener(new MathParameterClickListener(this, 0));
        getBinding().primaryButton.setOnClickListener(new MathParameterClickListener(this, 1));
        getBinding().secondaryButton.setOnClickListener(new MathParameterClickListener(this, 2));
        getBinding().iconEnd.setOnClickListener(new MathParameterClickListener(this, 3));


    }
}
