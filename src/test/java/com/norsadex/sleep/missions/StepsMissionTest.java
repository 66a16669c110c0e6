/*
 * Tests the step mission with a shadow step sensor of a chosen type, added before setup, and
 * synthetic events sent to the activity's listeners. A TYPE_STEP_COUNTER value is a running total,
 * so the first value after starting becomes the baseline and later values count from it. A
 * TYPE_STEP_DETECTOR event counts as one step. Listening begins only after the start-walking
 * button, and a 120 s timer, advanced by idling the main looper, resets progress. Service false
 * means a result code and a visible back button; service true means a completion broadcast and no
 * way out.
 */
package com.norsadex.sleep.missions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.norsadex.sleep.R;
import com.norsadex.sleep.activities.missions.StepsCounterActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

/** The step-count mission, fed by step sensor events sent through Robolectric's SensorManager. */
@RunWith(RobolectricTestRunner.class)
public class StepsMissionTest {
    private static final String COMPLETED = "clock.alarmclock.sleep.ACTION_MISSION_COMPLETED";

    /**
     * The sensor start() added; report() sends events as this sensor, so it needs a start with a
     * non-zero type.
     */
    private Sensor sensor;

    /** sensorType 0: the device has no step sensor. */
    private StepsCounterActivity start(int goal, boolean service, int sensorType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StepsCounterActivity.class)
                .putExtra("stepGoals", goal).putExtra("service", service);
        ActivityController<StepsCounterActivity> controller = Robolectric.buildActivity(StepsCounterActivity.class, intent);
        // Added before setup() so the activity can find the sensor when its lifecycle runs.
        if (sensorType != 0) {
            sensor = ShadowSensor.newInstance(sensorType);
            shadowOf(manager(controller.get())).addSensor(sensor);
        }
        return controller.setup().get();
    }

    private static SensorManager manager(Activity activity) {
        return (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Each event carries one value: a running total for the counter, and 1f per step for the
     * detector.
     */
    private void report(Activity activity, float value) {
        shadowOf(manager(activity)).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(sensor).setValues(new float[] {value}).build());
    }

    private static String steps(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tvStepCount)).getText().toString();
    }

    @Test
    public void previewWalkedToGoalReturnsOk() {
        StepsCounterActivity activity = start(10, false, Sensor.TYPE_STEP_COUNTER);
        // Before the start button only the prepare layout shows, and the click swaps it for the
        // step view.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llPrepare).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imgBack).getVisibility());
        activity.findViewById(R.id.btnStartWalking).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.llPrepare).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rlStep).getVisibility());
        // The counter gives steps since boot: its first value is the starting point.
        report(activity, 5000f);
        assertEquals("0/10", steps(activity));
        // 5004 - 5000 gives 4 of 10.
        report(activity, 5004f);
        assertEquals("4/10", steps(activity));
        // 5010 - 5000 = 10 meets the goal. The done layout shows at once, and the activity
        // finishes within 2 s.
        report(activity, 5010f);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.missionDoneLayout).getVisibility());
        idle(2000);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // A preview reports through its result code only, with no broadcast.
        assertTrue(completed().isEmpty());
    }

    @Test
    public void startedByServiceBroadcastsCompletionAndCannotBeLeft() {
        StepsCounterActivity activity = start(3, true, Sensor.TYPE_STEP_COUNTER);
        // In service mode the back image is hidden, and neither clicking it nor pressing back
        // closes the mission.
        assertEquals(View.GONE, activity.findViewById(R.id.imgBack).getVisibility());
        activity.findViewById(R.id.imgBack).performClick();
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.btnStartWalking).performClick();
        // 100 becomes the baseline and 103 gives 3, meeting the goal of 3.
        report(activity, 100f);
        report(activity, 103f);
        idle(2000);
        assertTrue(activity.isFinishing());
        assertEquals(1, completed().size());
        assertEquals(activity.getPackageName(), completed().get(0).getPackage());
    }

    /**
     * Steps count only after the start button; without a counter the step detector is used (one step
     * per event); when the 120 s run out the count starts again.
     */
    @Test
    public void detectorFallbackAndTimerExpiry() {
        StepsCounterActivity activity = start(5, true, Sensor.TYPE_STEP_DETECTOR);
        // No listener exists at creation. The start button registers one on the detector, since no
        // counter was added.
        assertFalse(shadowOf(manager(activity)).hasListener(activity));
        activity.findViewById(R.id.btnStartWalking).performClick();
        assertTrue(shadowOf(manager(activity)).hasListener(activity, sensor));
        // Each detector event adds one step, so two events give 2 of 5.
        report(activity, 1f);
        report(activity, 1f);
        assertEquals("2/5", steps(activity));
        // 120.5 s passes the 120 s limit, so progress returns to 0 of 5 and the mission stays
        // open.
        idle(120500);
        assertEquals("0/5", steps(activity));
        assertFalse(activity.isFinishing());
        // Five events after the reset reach the goal, so the timer reset progress without ending
        // the mission.
        for (int i = 0; i < 5; i++) {
            report(activity, 1f);
        }
        idle(2000);
        assertEquals(1, completed().size());
    }

    /** When the time runs out, the counter's next value is the new starting point. */
    @Test
    public void counterBaselineResetsWhenTimeRunsOut() {
        StepsCounterActivity activity = start(10, true, Sensor.TYPE_STEP_COUNTER);
        activity.findViewById(R.id.btnStartWalking).performClick();
        // 200 is the baseline and 208 gives 8 steps.
        report(activity, 200f);
        report(activity, 208f);
        idle(120500);
        // After the timer runs out, 209 becomes the new baseline (0 of 10) rather than counting on
        // from 200. Then 218 - 209 = 9 gives 9 of 10.
        report(activity, 209f);
        assertEquals("0/10", steps(activity));
        report(activity, 218f);
        assertEquals("9/10", steps(activity));
        assertTrue(completed().isEmpty());
    }

    @Test
    public void noStepSensorKeepsThePrepareScreen() {
        // With no sensor, the start button shows a toast and the prepare screen stays up.
        StepsCounterActivity activity = start(10, false, 0);
        activity.findViewById(R.id.btnStartWalking).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llPrepare).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rlStep).getVisibility());
        assertEquals("Step counting sensor is not available", ShadowToast.getTextOfLatestToast());
    }

    private static List<Intent> completed() {
        List<Intent> all = new ArrayList<>(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents());
        all.removeIf(i -> !COMPLETED.equals(i.getAction()));
        return all;
    }
}
