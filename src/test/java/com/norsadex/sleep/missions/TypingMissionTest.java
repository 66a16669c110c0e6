/*
 * Tests the typing mission by reading the target sentence from the hint of the typingSentence
 * view, filling the input field and pressing submit. The typingRounds extra sets the rounds, and
 * the counter shows the current round out of the total. A correct copy clears the field and moves
 * on; after the last round a result text appears and the activity finishes within 2 s. Service
 * false means a visible skip button and RESULT_OK; service true means a hidden skip button, back
 * ignored and a completion broadcast. Idling past 60 s checks that the round timer restarts the
 * round.
 */
package com.norsadex.sleep.missions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norsadex.sleep.R;
import com.norsadex.sleep.activities.missions.TypingTestActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The typing dismissal mission, typed into its own field and checked with its own button. */
@RunWith(RobolectricTestRunner.class)
public class TypingMissionTest {
    /**
     * Action of the completion broadcast; completed() filters on it.
     */
    private static final String COMPLETED = "clock.alarmclock.sleep.ACTION_MISSION_COMPLETED";

    private static TypingTestActivity start(int rounds, boolean service) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TypingTestActivity.class)
                .putExtra("typingRounds", rounds).putExtra("service", service);
        return Robolectric.buildActivity(TypingTestActivity.class, intent).setup().get();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * The sentence to copy sits in the view's hint, not its text. A missing hint gives "", which
     * the first test rules out.
     */
    private static String sentence(Activity activity) {
        CharSequence hint = ((TextView) activity.findViewById(R.id.typingSentence)).getHint();
        return hint == null ? "" : hint.toString();
    }

    private static String counter(Activity activity) {
        return ((TextView) activity.findViewById(R.id.typingCounter)).getText().toString();
    }

    /**
     * Sets the whole field at once, as if typed, then presses the check button.
     */
    private static void submit(Activity activity, String text) {
        ((EditText) activity.findViewById(R.id.typingInput)).setText(text);
        activity.findViewById(R.id.typingSubmit).performClick();
    }

    @Test
    public void previewTypedSentencesReturnOk() {
        TypingTestActivity activity = start(2, false);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.typingSkip).getVisibility());
        // The counter shows the round in play: 1/2 at start, then 2/2 after one correct copy, with
        // the field emptied for the next sentence.
        assertEquals("1/2", counter(activity));
        String first = sentence(activity);
        assertFalse(first.isEmpty());
        submit(activity, first);
        assertEquals("2/2", counter(activity));
        assertEquals("", ((EditText) activity.findViewById(R.id.typingInput)).getText().toString());
        submit(activity, sentence(activity));
        // After the last round a result text is shown before the activity finishes.
        assertNotEquals("", ((TextView) activity.findViewById(R.id.typingResult)).getText().toString());
        idle(2000);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(completed().isEmpty());
    }

    @Test
    public void startedByServiceBroadcastsCompletionAndHidesSkip() {
        TypingTestActivity activity = start(1, true);
        // In service mode the skip button is gone, and neither tapping it nor pressing back closes
        // the mission.
        assertEquals(View.GONE, activity.findViewById(R.id.typingSkip).getVisibility());
        activity.findViewById(R.id.typingSkip).performClick();
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(activity.isFinishing());
        submit(activity, sentence(activity));
        idle(2000);
        assertTrue(activity.isFinishing());
        assertEquals(1, completed().size());
        assertEquals(activity.getPackageName(), completed().get(0).getPackage());
    }

    /** Only the exact sentence counts: other case, extra space or a part of it leave the round open. */
    @Test
    public void onlyAnExactCopyCounts() {
        TypingTestActivity activity = start(2, false);
        String shown = sentence(activity);
        // An upper-cased copy, a trailing space, the sentence minus its first character, and an
        // empty string are all rejected.
        for (String wrong : new String[] {shown.toUpperCase(), shown + " ", shown.substring(1), ""}) {
            submit(activity, wrong);
            assertEquals(wrong, "1/2", counter(activity));
            // A wrong attempt does not replace the sentence.
            assertEquals(shown, sentence(activity));
        }
        // 3 s is longer than the 2 s finish delay seen elsewhere, yet nothing finishes.
        idle(3000);
        assertFalse(activity.isFinishing());
    }

    /** The 60 s round timer running out shows a sentence again with an empty field; the mission goes on. */
    @Test
    public void timerExpiryStartsTheRoundAgain() {
        TypingTestActivity activity = start(1, true);
        ((EditText) activity.findViewById(R.id.typingInput)).setText("half typed");
        // After 60.5 s the 60 s round has ended. The half-typed text is discarded, and the counter
        // stays at 1/1 because the same round starts again.
        idle(60500);
        assertFalse(activity.isFinishing());
        assertEquals("", ((EditText) activity.findViewById(R.id.typingInput)).getText().toString());
        assertEquals("1/1", counter(activity));
        assertTrue(completed().isEmpty());
        // The mission still completes afterwards with exactly one broadcast.
        submit(activity, sentence(activity));
        idle(2000);
        assertEquals(1, completed().size());
    }

    private static List<Intent> completed() {
        List<Intent> all = new ArrayList<>(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents());
        all.removeIf(i -> !COMPLETED.equals(i.getAction()));
        return all;
    }
}
