/*
 * Shows the intro panel about news and hands its toggle to a NewsPreferenceListener. Each time the
 * view is created it first resets the preference that opens news after an alarm is dismissed to
 * false. The binding is produced lazily by a ViewBindingFactory on its first read in onCreateView.
 */
package com.norsadex.sleep.intro;

import app.binding.IntroNewsPanelBinding;

import kotlin.Lazy;
import kotlin.LazyKt;

import intro.NewsPreferenceListener;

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

public final class IntroNewsPanelFragment extends Fragment {

    public final Lazy binding;

    public IntroNewsPanelFragment() {
        ViewBindingFactory bindingProducer = new ViewBindingFactory(26, this);
        binding = LazyKt.lazy(bindingProducer);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ConstraintLayout root = ((IntroNewsPanelBinding) binding.getValue()).root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        SharedPreferences prefs = PrefsHolder.sharedPreferences;
        // PrefsHolder must have its preferences set before this screen appears; otherwise the
        // intrinsic throws UninitializedPropertyAccessException and the following throw is never
        // reached.
        if (prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("openNewsAfterDismiss", false);
        // apply() writes asynchronously. The reset runs on every view creation, so a value turned
        // on earlier through the toggle is set back to false here.
        editor.apply();

        ((IntroNewsPanelBinding) binding.getValue()).newsToggle.setOnCheckedChangeListener(new NewsPreferenceListener());
    }
}
