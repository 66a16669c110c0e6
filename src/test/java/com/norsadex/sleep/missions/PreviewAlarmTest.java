/*
 * Drives the alarm preview screen under Robolectric. Each test builds the preview from an intent
 * shaped like the editor's and lets the main looper run 200 ms. It then checks ringing, vibration
 * and how the preview ends. setUp and the @After method share AlarmRingtoneManager's static fields
 * and clear them around every test, so one test's player or vibrator never reaches the next. The
 * mission checks follow the preview's tap to the intent it started for a result. The full flow
 * builds the mission activity itself and hands its result back through receiveResult.
 */
package com.norsadex.sleep.missions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import com.norsadex.sleep.R;
import com.norsadex.sleep.activities.PreviewAlarmActivity;
import com.norsadex.sleep.activities.missions.AnswerMathActivity;
import com.norsadex.sleep.activities.missions.MemoryTileActivity;
import com.norsadex.sleep.activities.missions.ShakeActivity;
import com.norsadex.sleep.activities.missions.StepsCounterActivity;
import com.norsadex.sleep.activities.missions.TypingTestActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;

import alarm.ringtone.AlarmRingtoneManager;
import app.alarm.task.ActivityRecord;
import app.alarm.task.AlarmType;
import app.alarm.task.CodeRecord;
import app.alarm.task.DismissMode;
import app.alarm.task.EventRecord;
import app.alarm.task.LevelRecord;
import app.alarm.task.RecordType;
import app.alarm.task.RepeatMode;
import app.alarm.task.ShakeParams;

/** Previewing an alarm from the editor: it rings, shows the alarm, and its mission ends it. */
@RunWith(RobolectricTestRunner.class)
public class PreviewAlarmTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Clearing must come before appContext is set, because resetPlayback nulls appContext as
        // well; the reverse order would leave it null.
        resetPlayback();
        AlarmRingtoneManager.appContext = app;     // MyApplication.onCreate's prepare() keeps an earlier test's context
        // Every MediaPlayer data source is given 60 000 ms of length and no preparation delay, so
        // the ringtone player can prepare and play under the shadow.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
    }

    /**
     * Also called at the start of setUp, so the static playback fields are cleared both before and
     * after each test.
     */
    @After
    public void resetPlayback() {
        AlarmRingtoneManager.appContext = null;
        AlarmRingtoneManager.alarmPlayer = null;
        AlarmRingtoneManager.ringtonePlayer = null;
        AlarmRingtoneManager.vibrator = null;
        AlarmRingtoneManager.currentUri = null;
    }

    /** The preview as the alarm editor starts it (AlarmCreationClickListener). */
    private PreviewAlarmActivity preview(AlarmType type, DismissMode params) {
        // The snooze interval of 5 is later expected in the stop button's label. The mission type
        // travels by enum name, and its parameters travel as one object extra.
        Intent intent = new Intent(app, PreviewAlarmActivity.class)
                .putExtra("alarmName", "Gym")
                .putExtra("alarmVibration", RepeatMode.HEARTBEAT.name())
                .putExtra("alarmRingtone", "android.resource://" + app.getPackageName() + "/" + R.raw.default_alarm)
                .putExtra("alarmVolume", 80)
                .putExtra("alarmSnoozeIntervalTime", 5)
                .putExtra("alarmIsSnoozeEnabled", true)
                .putExtra("alarmMissionType", type.name())
                .putExtra("alarmMissionParameters", params);
        // setup() takes the activity through create, start and resume. Idling 200 ms then runs
        // whatever it posted to the main looper in that time, such as starting the ringtone,
        // before anything is checked.
        PreviewAlarmActivity activity = Robolectric.buildActivity(PreviewAlarmActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return activity;
    }

    /**
     * Reads the shadow Vibrator, which should be running while the preview rings and stopped once
     * it is dismissed.
     */
    private boolean vibrating() {
        return shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating();
    }

    @Test
    public void previewRingsAndItsSolvedMissionEndsIt() {
        // The third DismissMode slot is the one the math mission reads. Its count of 3 sets the
        // number of questions, as eachMissionTypeStartsItsMission also shows with 2.
        PreviewAlarmActivity activity = preview(AlarmType.MATH,
                new DismissMode(null, null, new EventRecord(3, RecordType.NORMAL), null, null));
        assertEquals("Gym", ((TextView) activity.findViewById(R.id.tvGrabText)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnStop).getVisibility());
        // The stop button's label is expected to carry the snooze interval of 5 from the intent.
        assertTrue(((TextView) activity.findViewById(R.id.btnStop)).getText().toString().contains("5"));
        // setUp nulled this static player, so a non-null, playing value means this preview started
        // it.
        assertNotNull(AlarmRingtoneManager.alarmPlayer);
        assertTrue(AlarmRingtoneManager.alarmPlayer.isPlaying());
        assertTrue(vibrating());

        // With a mission set, the tap starts the mission for a result instead of finishing the
        // preview.
        activity.findViewById(R.id.animationView).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AnswerMathActivity.class.getName(), started.intent.getComponent().getClassName());
        // The extra is read with a default of true, so false here means the preview wrote it. The
        // mission is then run in preview mode and replies through its result rather than a
        // broadcast.
        assertFalse(started.intent.getBooleanExtra("service", true));
        AnswerMathActivity mission = Robolectric.buildActivity(AnswerMathActivity.class, started.intent).setup().get();
        // The counter starts at question 1 of the 3 requested.
        assertEquals("1/3", ((TextView) mission.findViewById(R.id.tvQuestionCount)).getText().toString());
        // Solved: each question answered with its own answer, through the keypad.
        for (int i = 0; i < 3; i++) {
            String question = ((TextView) mission.findViewById(R.id.tvQuestion)).getText().toString();
            // MathMissionTest.evaluate works out the shown question, and each digit of the answer
            // is pressed in turn. For example, 42 presses KEYS[4] and then KEYS[2]. c - '0' turns
            // a digit character into 0-9, so only non-negative answers can be keyed.
            for (char c : Long.toString(MathMissionTest.evaluate(question)).toCharArray()) {
                mission.findViewById(KEYS[c - '0']).performClick();
            }
            mission.findViewById(R.id.ivSubmit).performClick();
            // One second per question lets the mission move on before the next question is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        }
        // A further 2 s covers the mission's delayed finish after the last answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertTrue(mission.isFinishing());
        // The preview does not end just because the mission finished; it waits for the result.
        assertFalse(activity.isFinishing());
        // The mission's result code and intent are handed to the preview by hand, as if the
        // mission had returned to it.
        shadowOf(activity).receiveResult(started.intent, shadowOf(mission).getResultCode(), shadowOf(mission).getResultIntent());

        // A successful mission ends the preview, which also releases the player and stops the
        // vibration.
        assertTrue(activity.isFinishing());
        assertNull(AlarmRingtoneManager.alarmPlayer);
        assertFalse(vibrating());
    }

    /**
     * Keypad button ids indexed by digit, so KEYS[7] is the 7 key.
     */
    private static final int[] KEYS = {R.id.btnKey0, R.id.btnKey1, R.id.btnKey2, R.id.btnKey3, R.id.btnKey4,
            R.id.btnKey5, R.id.btnKey6, R.id.btnKey7, R.id.btnKey8, R.id.btnKey9};

    /** Each mission type starts its own activity as a preview, with the alarm's settings as that mission's extras. */
    @Test
    public void eachMissionTypeStartsItsMission() {
        // One DismissMode holds parameters for every mission, and each fresh preview below reads
        // only its own slot.
        DismissMode params = new DismissMode(new ActivityRecord(4, RecordType.HARD), new CodeRecord(3),
                new EventRecord(2, RecordType.VERY_EASY), new ShakeParams(15), new LevelRecord(40));
        // ActivityRecord(4, HARD) is expected to become a memory grid of 6 with 4 rounds.
        Intent memory = missionOf(preview(AlarmType.MEMORY, params), MemoryTileActivity.class);
        assertEquals(6, memory.getIntExtra("memoryGrid", -1));
        assertEquals(4, memory.getIntExtra("memoryRounds", -1));
        assertEquals(3, missionOf(preview(AlarmType.TYPING, params), TypingTestActivity.class).getIntExtra("typingRounds", -1));
        Intent math = missionOf(preview(AlarmType.MATH, params), AnswerMathActivity.class);
        // EventRecord(2, VERY_EASY) is expected to give math difficulty 0 and 2 questions.
        assertEquals(0, math.getIntExtra("mathDifficulty", -1));
        assertEquals(2, math.getIntExtra("mathQuestions", -1));
        // ShakeParams(15) becomes a shake count of 15, and LevelRecord(40) a step goal of 40.
        assertEquals(15, missionOf(preview(AlarmType.SHAKE, params), ShakeActivity.class).getIntExtra("shakeCount", -1));
        assertEquals(40, missionOf(preview(AlarmType.STEP_COUNTER, params), StepsCounterActivity.class).getIntExtra("stepGoals", -1));
    }

    /**
     * Taps the preview and checks which mission class was started for a result and that it is
     * flagged as a preview. It returns the intent so the caller can check that mission's extras.
     */
    private static Intent missionOf(PreviewAlarmActivity activity, Class<? extends Activity> mission) {
        activity.findViewById(R.id.animationView).performClick();
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(mission.getName(), started.getComponent().getClassName());
        assertFalse(started.getBooleanExtra("service", true));
        return started;
    }

    /**
     * Without a mission a tap ends the preview; the sun and back end it too; a mission left unsolved
     * (cancelled) keeps it ringing.
     */
    @Test
    public void endingThePreview() {
        // NONE with null parameters means there is no mission to start, so the tap dismisses the
        // preview directly.
        PreviewAlarmActivity none = preview(AlarmType.NONE, null);
        none.findViewById(R.id.animationView).performClick();
        assertTrue(none.isFinishing());
        assertNull(AlarmRingtoneManager.alarmPlayer);
        assertFalse(vibrating());

        // A fresh preview rings and vibrates again, and the sun image is a second way to dismiss
        // it.
        PreviewAlarmActivity sun = preview(AlarmType.NONE, null);
        assertTrue(vibrating());
        sun.findViewById(R.id.imgSun).performClick();
        assertTrue(sun.isFinishing());
        assertFalse(vibrating());

        PreviewAlarmActivity back = preview(AlarmType.NONE, null);
        // Back is sent through the dispatcher, the way the system delivers it.
        back.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(back.isFinishing());

        // The default ShakeParams is enough because the mission itself is never run.
        PreviewAlarmActivity cancelled = preview(AlarmType.SHAKE, new DismissMode(null, null, null, new ShakeParams(), null));
        cancelled.findViewById(R.id.animationView).performClick();
        ShadowActivity.IntentForResult started = shadowOf(cancelled).getNextStartedActivityForResult();
        // A cancelled mission with no data leaves the preview open and its player still playing.
        shadowOf(cancelled).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        assertFalse(cancelled.isFinishing());
        assertTrue(AlarmRingtoneManager.alarmPlayer.isPlaying());
    }
}
