/*
 * Snooze settings screen that restores the interval, repeat count and on/off state from intent
 * extras into radio groups, number pickers and a switch. A preset value selects its radio button;
 * any other value selects the custom button and loads the matching picker. The switch, radio
 * groups, back button and system back press are wired to listener objects. returnSnoozeResult
 * reads the current selection back and finishes with RESULT_OK, and a large native banner ad fills
 * adFrame.
 */
package com.norsadex.sleep.activities;

import app.alarm.listeners.CompoundCheckedChangeListener;
import app.alarm.listeners.SnoozeGroupToggleListener;
import app.alarm.listeners.GenericActionClickListener;
import app.alarm.listeners.ViewBindingFactory;
import app.alarm.listeners.LocaleActivity;
import app.alarm.listeners.UiActionCallback;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.ads.NativeAdType;

import app.binding.SnoozeSelectionBinding;

import androidx.activity.OnBackPressedDispatcherKt;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Group;

import com.norsadex.sleep.R;

import utils.ToastUtils;

import app.ads2.AdConfig;

public final class SnoozeSelectionActivity extends LocaleActivity {
    public static final int DEFAULT_VALUE = 0;
    public static final int SNOOZE_CODE = 0;
    /**
     * Created lazily through ViewBindingFactory; the first getBinding call, in setContentView,
     * inflates it.
     */
    public final Lazy binding = LazyKt.lazy(new ViewBindingFactory(4, this));

    public final SnoozeSelectionBinding getBinding() {
        return (SnoozeSelectionBinding) this.binding.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().rootLayout);

        // Missing extras read as 0 and false. A 0 interval or 0 count matches no preset, so it
        // selects the custom option with its picker set to 0.
        int savedInterval = getIntent().getIntExtra("snoozeIntervalTime", 0);
        int savedLimit = getIntent().getIntExtra("totalSnoozeCounts", 0);
        boolean enabled = getIntent().getBooleanExtra("isSnoozeEnabled", false);
        // Interval presets are 1, 3, 5, 10 and 15 minutes. For example, 10 checks rb10Min, while 7
        // checks rbCustom, passes minutesGroup to ToastUtils.show and sets minutesPicker to 7.
        switch (savedInterval) {
            case 1:  getBinding().intervalRadioGroup.check(R.id.rb1Min);  break;
            case 3:  getBinding().intervalRadioGroup.check(R.id.rb3Min);  break;
            case 5:  getBinding().intervalRadioGroup.check(R.id.rb5Min);  break;
            case 10: getBinding().intervalRadioGroup.check(R.id.rb10Min); break;
            case 15: getBinding().intervalRadioGroup.check(R.id.rb15Min); break;
            default:
                getBinding().intervalRadioGroup.check(R.id.rbCustom);
                ToastUtils.show(getBinding().minutesGroup);
                getBinding().minutesPicker.setValue(savedInterval);
        }
        // Count presets are only 3, 5 and 10. For example, 4 selects rbCustomCount and loads 4
        // into limitPicker.
        switch (savedLimit) {
            case 3:  getBinding().countRadioGroup.check(R.id.rb3Times);   break;
            case 5:  getBinding().countRadioGroup.check(R.id.rb5Times);   break;
            case 10: getBinding().countRadioGroup.check(R.id.rb10Times);  break;
            default:
                getBinding().countRadioGroup.check(R.id.rbCustomCount);
                ToastUtils.show(getBinding().limitGroup);
                getBinding().limitPicker.setValue(savedLimit);
        }

        // Controls are enabled or disabled, and the switch set, before any listener is attached,
        // so this setChecked call does not fire the switch's change listener.
        setControlsEnabled(enabled);
        getBinding().snoozeSwitch.setChecked(enabled);

        getBinding().snoozeSwitch.setOnCheckedChangeListener(new CompoundCheckedChangeListener(0, this));
        getBinding().intervalRadioGroup.setOnCheckedChangeListener(new SnoozeGroupToggleListener(this, 0));
        getBinding().countRadioGroup.setOnCheckedChangeListener(new SnoozeGroupToggleListener(this, 1));
        getBinding().backButton.setOnClickListener(new GenericActionClickListener(0, this));
        // Back press is bound to this activity's lifecycle and handled by a UiActionCallback built
        // with 3 and this activity.
        OnBackPressedDispatcherKt.addCallback(getOnBackPressedDispatcher(), this, true, new UiActionCallback(3, this));

        AdConfig.showNativeAd(this, getBinding().adFrame, NativeAdType.LARGE_NATIVE_BANNER,
                AdConfig.loadAdsResponse().getGoogleNativeBanner(), "SnoozeSelectionActivity");
    }

    /**
     * Walks every child of both radio groups by index and applies the same enabled state, then
     * does the same for the two pickers; the switch itself is not included. The index stays below
     * getChildCount, so getChildAt returns a view on each pass.
     */
    public final void setControlsEnabled(boolean enabled) {
        ViewGroup group = getBinding().intervalRadioGroup;
        int index = 0;
        while (true) {
            if (!(index < group.getChildCount())) break;
            int i = index;
            index = i + 1;
            View child = group.getChildAt(i);
            if (child == null) throw new IndexOutOfBoundsException();
            child.setEnabled(enabled);
        }
        ViewGroup group2 = getBinding().countRadioGroup;
        int index2 = 0;
        while (true) {
            if (!(index2 < group2.getChildCount())) break;
            int i = index2;
            index2 = i + 1;
            View child2 = group2.getChildAt(i);
            if (child2 == null) throw new IndexOutOfBoundsException();
            child2.setEnabled(enabled);
        }
        getBinding().minutesPicker.setEnabled(enabled);
        getBinding().limitPicker.setEnabled(enabled);
    }

    /**
     * Maps the checked radio ids back to numbers, mirroring onCreate: a preset gives its value, a
     * custom button reads its picker, and no selection gives 0. For example, rb5Min with
     * rbCustomCount and limitPicker at 7 returns interval 5 and count 7.
     */
    public final void returnSnoozeResult() {
        int interval;
        int counts;

        int checkedIntervalId = getBinding().intervalRadioGroup.getCheckedRadioButtonId();
        if (checkedIntervalId == R.id.rb1Min) {
            interval = 1;
        } else if (checkedIntervalId == R.id.rb3Min) {
            interval = 3;
        } else if (checkedIntervalId == R.id.rb5Min) {
            interval = 5;
        } else if (checkedIntervalId == R.id.rb10Min) {
            interval = 10;
        } else if (checkedIntervalId == R.id.rb15Min) {
            interval = 15;
        } else if (checkedIntervalId == R.id.rbCustom) {
            Group minutesGroup = getBinding().minutesGroup;
            ToastUtils.show(minutesGroup);
            interval = getBinding().minutesPicker.getValue();
        } else {
            interval = 0;
        }
        int checkedCountId = getBinding().countRadioGroup.getCheckedRadioButtonId();
        if (checkedCountId == R.id.rb3Times) {
            counts = 3;
        } else if (checkedCountId == R.id.rb5Times) {
            counts = 5;
        } else if (checkedCountId == R.id.rb10Times) {
            counts = 10;
        } else if (checkedCountId == R.id.rbCustomCount) {
            Group limitGroup = getBinding().limitGroup;
            ToastUtils.show(limitGroup);
            counts = getBinding().limitPicker.getValue();
        } else {
            counts = 0;
        }

        boolean enabled = getBinding().snoozeSwitch.isChecked();
        Intent result = new Intent();
        result.putExtra("snoozeIntervalTime", interval);
        result.putExtra("totalSnoozeCounts", counts);
        result.putExtra("isSnoozeEnabled", enabled);
        // -1 is Activity.RESULT_OK. The caller receives the three extras under the same keys this
        // screen read them from.
        setResult(-1, result);
        finish();
    }
}
