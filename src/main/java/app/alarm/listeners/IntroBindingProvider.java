/*
 * Produces one of two values for the intro screen, chosen by kind. Kind 0 inflates the intro
 * layout and builds a ProgressPanelBinding from its child views. Any other kind finds the
 * navigation host view and returns the NavController attached to it or to one of its parents. Both
 * paths throw rather than return null, so callers get a non-null result. Each invoke repeats the
 * work, so any caching has to happen in the caller.
 */
package app.alarm.listeners;


import androidx.viewbinding.ViewBindings;
import android.os.Build;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norsadex.sleep.R;
import com.norsadex.sleep.activities.IntroActivity;
import app.binding.ProgressPanelBinding;
import kotlin.sequences.Sequence;
import androidx.core.app.ActivityCompat;
import kotlin.jvm.functions.Function0;
import navigation.NavViewLookup;
import androidx.navigation.NavController;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.SequencesKt;
import java.util.Iterator;

public final class IntroBindingProvider implements Function0 {

    public final int kind;
    public final IntroActivity activity;

    public IntroBindingProvider(IntroActivity introActivity, int kind) {
        this.kind = kind;
        this.activity = introActivity;
    }

    @Override
    public final Object invoke() {

        switch (kind) {
            // Kind 0 is the only value that builds the binding; every other value goes to the
            // navigation lookup.
            case 0: {

                int i = IntroActivity.DEFAULT_VALUE;
                IntroActivity this$0 = activity;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Inflated with no parent, so the root comes back unattached and the caller
                // decides where it goes.
                View root = this$0.getLayoutInflater().inflate(2131558432, null, false);


                // i2 always holds the id being looked up, so when a lookup fails the error below
                // can name the exact missing view.
                int i2 = R.id.first_segment;
                ProgressBar progressBar1 = (ProgressBar) ViewBindings.findChildViewById(root, R.id.first_segment);

                if (progressBar1 != null) {
                    i2 = R.id.fourth_segment;
                    ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(root, R.id.fourth_segment);

                    if (progressBar2 != null) {
                        i2 = R.id.main_cta_button;
                        AppCompatButton appCompatButton =  (AppCompatButton) ViewBindings.findChildViewById(root, R.id.main_cta_button);


                        if (appCompatButton != null) {
                            i2 = R.id.main_cta_button_title;
                            TextView textView = (TextView) ViewBindings.findChildViewById(root, R.id.main_cta_button_title);

                            if (textView != null) {
                                i2 = R.id.progress_segment_flow;
                                Flow flow = (Flow) ViewBindings.findChildViewById(root, R.id.progress_segment_flow);
                                if (flow != null) {
                                    // The root itself is the ConstraintLayout; a root of another
                                    // type would throw ClassCastException here.
                                    ConstraintLayout constraintLayout2 = (ConstraintLayout) root;
                                    i2 = R.id.second_segment;
                                    ProgressBar progressBar3 = (ProgressBar) ViewBindings.findChildViewById(root, R.id.second_segment);
                                    if (progressBar3 != null) {
                                        i2 = R.id.screenTitle;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(root, R.id.screenTitle);
                                        if (textView2 != null) {
                                            // Reached only when every required child lookup
                                            // succeeded.
                                            return new ProgressPanelBinding(constraintLayout2, progressBar1, progressBar2, appCompatButton, textView, progressBar3, textView2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }


                // getResourceName gives the full name of the id that failed, so the message
                // identifies the missing view.
                String missingId = root.getResources().getResourceName(i2);


                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }

            default: {

                int i = IntroActivity.DEFAULT_VALUE;
                IntroActivity this$0 = activity;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                View requireViewById;

                // From API 28 the platform's requireViewById throws on its own when the id is
                // absent. Older versions use findViewById and throw the same message by hand, so
                // both paths fail alike.
                if (Build.VERSION.SDK_INT >= 28) {
                    requireViewById = (View) ActivityCompat.requireViewById(this$0, R.id.nav_host_fragment);
                } else {
                    requireViewById = this$0.findViewById(R.id.nav_host_fragment);

                    if (requireViewById == null) {
                        throw new IllegalArgumentException("ID does not reference a View inside this Activity");
                    }
                }

                Intrinsics.checkNotNullExpressionValue(requireViewById, "requireViewById<View>(activity, viewId)");

                // Walks up the view parents and takes the first navigation controller found
                Sequence parents = SequencesKt.generateSequence(requireViewById, NavViewLookup.NEXT_PARENT);
                NavViewLookup toController = NavViewLookup.FIND_CONTROLLER;
                Sequence controllers = SequencesKt.mapNotNull(parents, toController);
                // The sequence is lazy, so parents beyond the first hit are never visited. An
                // empty sequence means no view up to the root carried a controller.
                Iterator nextElement = controllers.iterator();

                NavController navigationController;
                if (nextElement.hasNext()) {


                    Object obj2 = nextElement.next();
                    navigationController = (NavController) obj2;


                } else {


                    navigationController = null;

                }
                if (navigationController != null) {
                    return navigationController;
                }


                // Reached when the host view and all of its parents lack a controller.
                throw new IllegalStateException(
                        "Activity " + this$0 + " does not have a NavController set on 2131362436"
                );
            }
        }
    }
}
