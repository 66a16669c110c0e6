/*
 * Intro step that shows a duration picker with values 5 to 100 in steps of 5. It is preselected
 * from the stored BedtimeSoundDuration, which is 10 when unset, and value changes go to a
 * StartupHook listener.
 */
package com.norsadex.sleep.intro;

import app.startup.StartupHook;

import app.alarm.listeners.ViewBindingFactory;

import app.binding.IntroBedSoundTimerBinding;

import prefs.PrefsHolder;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.fragment.app.Fragment;

public final class IntroBedSoundTimerFragment extends Fragment {
    public final Lazy binding;

    public IntroBedSoundTimerFragment() {
        ViewBindingFactory bindingFactory = new ViewBindingFactory(23, this);
        this.binding = LazyKt.lazy(bindingFactory);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        ConstraintLayout constraintLayout = getBinding().rootLayout;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
        return constraintLayout;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        SharedPreferences sharedPreferences = PrefsHolder.sharedPreferences;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            sharedPreferences = null;
        }
        int duration = sharedPreferences.getInt("BedtimeSoundDuration", 10);
        String[] strArr = new String[20];
        for (int index = 0; index < 20; index++) {
            // Index i shows (i+1)*5, so index 0 shows 5 and index 19 shows 100.
            strArr[index] = String.valueOf((index + 1) * 5);
        }
        // Maps a stored duration back to its index: 10 gives 1 and 100 gives 19. Integer division
        // rounds values between steps down, so 12 also gives 1.
        int selectedIndex = (duration / 5) - 1;
        getBinding().durationPicker.setMinValue(0);
        getBinding().durationPicker.setMaxValue(19);
        // NumberPicker needs at least max-min+1 displayed values, which here is the 20 built above
        // for the range 0 to 19.
        getBinding().durationPicker.setDisplayedValues(strArr);
        getBinding().durationPicker.setValue(selectedIndex);
        getBinding().durationPicker.setOnValueChangedListener(new StartupHook(12));
    }

    public final IntroBedSoundTimerBinding getBinding() {
        return (IntroBedSoundTimerBinding) binding.getValue();
    }
}
