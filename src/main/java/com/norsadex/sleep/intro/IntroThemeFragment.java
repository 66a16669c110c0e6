/*
 * Shows the intro step for the app theme. It reads the stored theme number into themeType, checks
 * the matching radio button and then attaches the group's change listener. Because the listener is
 * attached after the programmatic check, that first selection does not reach it.
 */
package com.norsadex.sleep.intro;

import com.norsadex.sleep.R;

import app.binding.IntroThemeBinding;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.alarm.listeners.CheckedChangeListener;
import app.alarm.listeners.ViewBindingFactory;

import prefs.PrefsHolder;

import kotlin.jvm.internal.Intrinsics;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.fragment.app.Fragment;

public final class IntroThemeFragment extends Fragment {

    public final Lazy binding;
    /**
     * Holds -1 until onViewCreated reads the stored value; -1 also means no choice has been
     * stored.
     */
    public int themeType;

    public IntroThemeFragment() {
        ViewBindingFactory bindingProducer = new ViewBindingFactory(27, this);
        binding = LazyKt.lazy(bindingProducer);
        themeType = -1;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ConstraintLayout root = ((IntroThemeBinding) binding.getValue()).root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        SharedPreferences prefs = PrefsHolder.sharedPreferences;
        if (prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        // With no "ThemeType" entry the default -1 is returned, which selects the default option
        // below.
        int savedTheme = prefs.getInt("ThemeType", -1);
        this.themeType = savedTheme;

        Lazy bindingValue = this.binding;
        // The mapping is -1 to radioDefault, 1 to radioSilver and 2 to radioGoogle; any other
        // value, such as 0 or 3, leaves the group unchecked.
        if (savedTheme != -1) {
            if (savedTheme != 1) {
                if (savedTheme == 2) {
                    ((IntroThemeBinding) bindingValue.getValue()).themeGroup.check(R.id.radioGoogle);
                }
            } else {
                ((IntroThemeBinding) bindingValue.getValue()).themeGroup.check(R.id.radioSilver);
            }
        } else {
            ((IntroThemeBinding) bindingValue.getValue()).themeGroup.check(R.id.radioDefault);
        }

        ((IntroThemeBinding) bindingValue.getValue()).themeGroup.setOnCheckedChangeListener(new CheckedChangeListener(7, this));
    }
}
