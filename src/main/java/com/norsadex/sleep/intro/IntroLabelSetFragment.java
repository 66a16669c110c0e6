/*
 * Intro step that holds a label text field; when the view is created, a LabelTextWatcher built
 * with this fragment is attached to it, so edits go to that watcher. Two lazy values are built by
 * LabelFragmentInitializer with indexes 0 and 1; here only the second is read, as the binding
 * whose root becomes the view.
 */
package com.norsadex.sleep.intro;

import app.cybevia.listeners.LabelTextWatcher;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.binding.IntroLabelSetBinding;

import intro.LabelFragmentInitializer;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.fragment.app.Fragment;

public final class IntroLabelSetFragment extends Fragment {
    /**
     * Built by initializer index 0 the first time it is read.
     */
    public final Lazy sourceBinding;
    public final Lazy binding;

    public IntroLabelSetFragment() {
        LabelFragmentInitializer sourceInit = new LabelFragmentInitializer(this, 0);
        this.sourceBinding = LazyKt.lazy(sourceInit);

        LabelFragmentInitializer bindingInit = new LabelFragmentInitializer(this, 1);
        this.binding = LazyKt.lazy(bindingInit);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // This is the first read of binding, so the binding is created during onCreateView.
        ConstraintLayout constraintLayout = ((IntroLabelSetBinding)binding.getValue()).rootLayout;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
        return constraintLayout;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        ((IntroLabelSetBinding)binding.getValue()).labelInput.addTextChangedListener(new LabelTextWatcher(2, this));
    }
}
