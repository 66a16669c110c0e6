/*
 * Drives AnswerMathActivity under Robolectric by launching it with difficulty, question-count and
 * service extras, pressing its keypad digit by digit and moving the main looper's fake clock on so
 * that delayed steps run. evaluate works out each shown question's value on its own, so the tests
 * can answer correctly without reading the activity's answer; only the last test compares the two.
 * The tests check the question counter, the done layout, the finish result code, and whether the
 * completion broadcast goes out, which depends on the service extra.
 */
package com.norsadex.sleep.missions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norsadex.sleep.R;
import com.norsadex.sleep.activities.missions.AnswerMathActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The math dismissal mission, answered through its own keypad. */
@RunWith(RobolectricTestRunner.class)
public class MathMissionTest {
    /**
     * Action that completedBroadcasts keeps from everything the application recorded as sent; the
     * tests expect it only from missions started with service set to true.
     */
    private static final String COMPLETED = "clock.alarmclock.sleep.ACTION_MISSION_COMPLETED";
    /**
     * Ordered by digit value, so KEYS[d] is the button for digit d; type looks keys up by that
     * index.
     */
    private static final int[] KEYS = {R.id.btnKey0, R.id.btnKey1, R.id.btnKey2, R.id.btnKey3, R.id.btnKey4,
            R.id.btnKey5, R.id.btnKey6, R.id.btnKey7, R.id.btnKey8, R.id.btnKey9};

    /**
     * service true stands for a mission started by a ringing alarm and false for a preview;
     * setup() runs the creation and resume steps, so the first question is already shown when this
     * returns.
     */
    private static AnswerMathActivity start(int difficulty, int questions, boolean service) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnswerMathActivity.class)
                .putExtra("mathDifficulty", difficulty).putExtra("mathQuestions", questions).putExtra("service", service);
        return Robolectric.buildActivity(AnswerMathActivity.class, intent).setup().get();
    }

    /**
     * Delayed runnables posted to the main looper run only when this advances its clock, so every
     * test steps over the activity's delays explicitly.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The value of a shown question such as "12 × 3 + 40 = ?" (× before + and -). */
    static long evaluate(String question) {
        // Dropping the trailing " = ?" and splitting on spaces leaves tokens alternating number,
        // operator, number: "12 × 3 + 40 = ?" gives [12, ×, 3, +, 40].
        String[] t = question.replace(" = ?", "").split(" ");
        long total = 0;
        // term is the product still being built, total holds the closed terms, and sign is the
        // sign that term will carry when it is closed.
        long term = Long.parseLong(t[0]);
        int sign = 1;
        for (int i = 1; i < t.length; i += 2) {
            long next = Long.parseLong(t[i + 1]);
            // Multiplication binds tighter, so it folds into the open term instead of closing it.
            if (t[i].equals("\u00d7")) {
                term *= next;
            } else {
                // A + or - closes the open term; for "12 × 3 + 40": term 12, ×3 makes 36, + adds
                // 36 to total and opens 40, the end gives 76; for "5 - 2 × 3": total 5, sign -1,
                // term 2 then 6, result 5 - 6 = -1.
                total += sign * term;
                sign = t[i].equals("-") ? -1 : 1;
                term = next;
            }
        }
        // The loop never closes the last term, so it is added here with its sign.
        return total + sign * term;
    }

    /**
     * Each digit character minus '0' indexes KEYS, so the value must be zero or more: a '-' would
     * give a negative index.
     */
    private static void type(Activity activity, long value) {
        for (char c : Long.toString(value).toCharArray()) {
            activity.findViewById(KEYS[c - '0']).performClick();
        }
    }

    private static String question(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tvQuestion)).getText().toString();
    }

    private static String counter(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tvQuestionCount)).getText().toString();
    }

    /**
     * The 1 s wait lets the activity's delayed move to the next question, or clearing of a wrong
     * answer, run before the caller asserts.
     */
    private static void answer(Activity activity, long value) {
        type(activity, value);
        activity.findViewById(R.id.ivSubmit).performClick();
        idle(1000);
    }

    @Test
    public void previewSolvedThroughKeypadReturnsOk() {
        AnswerMathActivity activity = start(1, 2, false);
        assertEquals("1/2", counter(activity));
        // A wrong answer only clears the field: same question, no result.
        String first = question(activity);
        // Adding one makes the answer wrong for certain.
        answer(activity, evaluate(first) + 1);
        assertFalse(activity.isFinishing());
        assertEquals("1/2", counter(activity));
        assertEquals(first, question(activity));
        assertEquals("", ((EditText) activity.findViewById(R.id.etAnswer)).getText().toString());

        answer(activity, evaluate(first));
        assertEquals("2/2", counter(activity));
        answer(activity, evaluate(question(activity)));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.missionDoneLayout).getVisibility());
        // The done layout is shown first and the activity finishes only after a delay; 2 s of
        // clock covers it.
        idle(2000);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // A preview reports success only through RESULT_OK and sends no completion broadcast.
        assertTrue(completedBroadcasts().isEmpty());
    }

    @Test
    public void startedByServiceBroadcastsCompletionAndCannotBeLeft() {
        AnswerMathActivity activity = start(2, 1, true);
        // The back key is hidden, and both its click and the system back route are tried; neither
        // may finish a mission an alarm started.
        assertEquals(View.GONE, activity.findViewById(R.id.imgBack).getVisibility());
        activity.findViewById(R.id.imgBack).performClick();
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(activity.isFinishing());

        answer(activity, evaluate(question(activity)));
        idle(2000);
        assertTrue(activity.isFinishing());
        List<Intent> sent = completedBroadcasts();
        // Exactly one completion broadcast, addressed to the app's own package.
        assertEquals(1, sent.size());
        assertEquals(activity.getPackageName(), sent.get(0).getPackage());
    }

    /** The 30 s countdown running out gives a fresh question and a full bar, never a solved mission. */
    @Test
    public void timerExpiryRestartsTheQuestion() {
        AnswerMathActivity activity = start(0, 2, true);
        // A typed digit lets the test check that expiry clears the field.
        type(activity, 7);
        idle(15000);
        ProgressBar bar = activity.findViewById(R.id.missionProgress);
        // Halfway through the 30 s the bar must already have dropped below 60.
        assertTrue(bar.getProgress() < 60);
        // Reaches 30 s plus 1.5 s of slack for the reset that follows expiry.
        idle(15000 + 1500);
        assertFalse(activity.isFinishing());
        assertEquals("1/2", counter(activity));
        assertEquals("", ((EditText) activity.findViewById(R.id.etAnswer)).getText().toString());
        assertTrue(bar.getProgress() >= 95);
        assertTrue(completedBroadcasts().isEmpty());
        // The new question is still answerable.
        answer(activity, evaluate(question(activity)));
        assertEquals("2/2", counter(activity));
    }

    /** Delete key drops the last digit; every level's question has a whole answer of 0 or more. */
    @Test
    public void keypadDeleteAndQuestionsOfEveryLevel() {
        // Difficulty 4, five questions, preview; the first question is used only for the keypad
        // checks before the level loop.
        AnswerMathActivity activity = start(4, 5, false);
        type(activity, 123);
        // Delete removes only the last digit: 123 becomes 12.
        activity.findViewById(R.id.ivDelete).performClick();
        EditText field = activity.findViewById(R.id.etAnswer);
        assertEquals("12", field.getText().toString());
        // Delete on an empty field must do nothing, and submitting an empty field must not count
        // as an answer, so the counter stays at 1/5.
        field.setText("");
        activity.findViewById(R.id.ivDelete).performClick();
        activity.findViewById(R.id.ivSubmit).performClick();
        idle(1000);
        assertEquals("", field.getText().toString());
        assertEquals("1/5", counter(activity));

        for (int level = 0; level <= 4; level++) {
            for (int i = 0; i < 200; i++) {
                // generateQuestion and refreshQuestion are called directly, 200 times per level,
                // comparing the independent evaluation with correctAnswer; the shown text is the
                // failure message, so a failure prints the question.
                activity.generateQuestion(level);
                activity.refreshQuestion();
                String shown = question(activity);
                long expected = evaluate(shown);
                assertEquals(shown, expected, activity.correctAnswer);
                assertTrue(shown, expected >= 0);
            }
        }
    }

    private static List<Intent> completedBroadcasts() {
        Application app = RuntimeEnvironment.getApplication();
        List<Intent> all = new ArrayList<>(shadowOf(app).getBroadcastIntents());
        all.removeIf(i -> !COMPLETED.equals(i.getAction()));
        return all;
    }
}
