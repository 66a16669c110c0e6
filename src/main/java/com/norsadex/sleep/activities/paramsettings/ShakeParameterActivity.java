/*
 * Shows and edits the shake count for the shake mission on the slider-and-picker layout, with the
 * difficulty slider hidden. onCreate sets the texts and reads ShakeParams from the ShakeParams
 * extra, or uses a new one. It shows shakesRequired on the picker and hands this activity to the
 * picker listener and to four click listeners numbered 0 to 3.
 */
package com.norsadex.sleep.activities.paramsettings;

import android.view.View;
import kotlin.Lazy;
import kotlin.LazyKt;

import ui.SliderValueListener;
import app.alarm.listeners.ViewBindingFactory;

import app.paramsettings.listeners.ShakeParameterClickListener;

import app.alarm.task.ShakeParams;

import app.binding.SliderPickerBinding;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public final class ShakeParameterActivity extends AppCompatActivity {
    public static int initMarker;

    public ShakeParams shakeParams = new ShakeParams();
    public final Lazy binding$delegate = LazyKt.lazy(new ViewBindingFactory(15, this));

    public final SliderPickerBinding getBinding() {
        return (SliderPickerBinding) this.binding$delegate.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(getBinding().rootLayout);

        // This screen has no difficulty, so the whole slider group is hidden.
        getBinding().sliderGroup.setVisibility(View.GONE);

        getBinding().secondView.setText(getString(2131952138));
        getBinding().titleText.setText(getString(2131951858));
        getBinding().labelThree.setText(getString(2131952058));
        getBinding().labelFour.setText(getString(2131952185));

        // Null when the extra is absent, in which case a default ShakeParams is used.
        ShakeParams mathParams = (ShakeParams) getIntent().getParcelableExtra("ShakeParams");
        this.shakeParams = mathParams == null ? new ShakeParams() : mathParams;
        getBinding().picker.setValue(this.shakeParams.shakesRequired);
        // Attached only after the picker has its starting value.
        getBinding().picker.setOnValueChangedListener(new SliderValueListener(6, this));

        getBinding().iconStart.setOnClickListener(new ShakeParameterClickListener(this, 0));
        getBinding().primaryButton.setOnClickListener(new ShakeParameterClickListener(this, 1));
        getBinding().secondaryButton.setOnClickListener(new ShakeParameterClickListener(this, 2));
        getBinding().iconEnd.setOnClickListener(new ShakeParameterClickListener(this, 3));

    }
}
