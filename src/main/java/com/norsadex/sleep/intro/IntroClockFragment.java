/*
 * Intro step for choosing a clock style. On view creation it stores digital as clockType and
 * checks the digital option, so that value holds if the user moves on without choosing. All six
 * option views share one GenericActionClickListener built in the constructor.
 */
package com.norsadex.sleep.intro;

import app.alarm.listeners.GenericActionClickListener;
import app.alarm.listeners.ViewBindingFactory;

import app.binding.IntroClockBinding;

import kotlin.Lazy;
import kotlin.LazyKt;

import prefs.PrefsHolder;

import kotlin.jvm.internal.Intrinsics;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.fragment.app.Fragment;

public final class IntroClockFragment extends Fragment {
    public final Lazy binding;
    public final GenericActionClickListener clickListener;

    public IntroClockFragment() {
        ViewBindingFactory bindingFactory = new ViewBindingFactory(25, this);
        this.binding = LazyKt.lazy(bindingFactory);

        // Built before any view exists and shared by every clock option.
        this.clickListener = new GenericActionClickListener(21, this);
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
        SharedPreferences.Editor edit = sharedPreferences.edit();
        // Overwrites any earlier clockType each time the view is created, so coming back to this
        // step resets the choice to digital; SettingsFragment later reads this key for its clock
        // label.
        edit.putString("clockType", "digital");
        edit.apply();
        // Keeps the checked option in line with the value just saved.
        getBinding().digitalClockOption.setChecked(true);

        IntroClockBinding exploreDigitalClockRemote = getBinding();

        exploreDigitalClockRemote.firstClockOption.setOnClickListener(clickListener);
        exploreDigitalClockRemote.secondClockOption.setOnClickListener(clickListener);
        exploreDigitalClockRemote.thirdClockOption.setOnClickListener(clickListener);
        exploreDigitalClockRemote.fourthClockOption.setOnClickListener(clickListener);
        exploreDigitalClockRemote.fifthClockOption.setOnClickListener(clickListener);
        exploreDigitalClockRemote.digitalClockOption.setOnClickListener(clickListener);
    }

    public final IntroClockBinding getBinding() {
        return (IntroClockBinding) binding.getValue();
    }
}
