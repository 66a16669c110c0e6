/*
 * Holds the typing-test activity and a kind, and acts as a Function0 so that it can serve as a
 * lazy initializer. Each invoke call inflates a new TypingTestBinding from the activity's layout
 * inflater, so any caching is up to the caller. release reads the binding through getBinding, so
 * the binding must be obtainable by then. It wires the views and the back handling first, and only
 * then shows the first prompt and starts the timer.
 */
package mission;

import app.cybevia.listeners.FragmentBackCallback;
import app.cybevia.listeners.TypingTestClickListener;

import com.norsadex.sleep.activities.missions.TypingTestActivity;

import databinding.TypingTestBinding;

import kotlin.jvm.functions.Function0;

/**
 * The typing screen's two lambdas: kind 0 inflates its binding (the lazy initializer), kind 1 is
 * run by release() once the sentences are loaded and starts the test: listeners, back handling,
 * the first sentence and the timer.
 */
public final class ResourceCloser implements Function0<Object> {
    public final TypingTestActivity activity;
    public final int kind;

    public ResourceCloser(TypingTestActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return TypingTestBinding.inflate(activity.getLayoutInflater());
    }

    public final void release() {
        TypingTestActivity activity = this.activity;
        TypingTestBinding binding = activity.getBinding();
        binding.rootLayout.setOnClickListener(new TypingTestClickListener(activity, 0));
        binding.submitButton.setOnClickListener(new TypingTestClickListener(activity, 1));
        binding.hintView.setOnClickListener(new TypingTestClickListener(activity, 2));
        // Passing the activity as the lifecycle owner ties the callback to the activity's
        // lifecycle, so it is removed once the activity is destroyed.
        activity.getOnBackPressedDispatcher().addCallback(activity, new FragmentBackCallback(activity, 4));
        activity.nextPrompt();
        activity.startTimer();
    }
}
