/*
 * Tests the shake mission by adding a shadow accelerometer before the activity is set up and
 * pushing synthetic readings to its registered listeners. start() picks preview mode (submit area
 * visible, RESULT_OK) or service mode (submit area gone, back ignored, completion broadcast). It
 * can also leave the sensor out to reach the missing-sensor path. The accelerometer field links
 * start() to move(), so move() only works after a start that added the sensor. Idling the main
 * looper stands in for elapsed time, which the 0.5 s shake window and the 120 s timer depend on.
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
import com.norsadex.sleep.activities.missions.ShakeActivity;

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

/** The shake mission, counted from accelerometer events sent through Robolectric's SensorManager. */
@RunWith(RobolectricTestRunner.class)
public class ShakeMissionTest {
    /**
     * Action of the broadcast a service-started mission sends when done; completed() filters on
     * it.
     */
    private static final String COMPLETED = "clock.alarmclock.sleep.ACTION_MISSION_COMPLETED";

    /**
     * Set by start() when a sensor is added; move() sends its readings as this sensor.
     */
    private Sensor accelerometer;

    private ShakeActivity start(int shakes, boolean service, boolean withSensor) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShakeActivity.class)
                .putExtra("shakeCount", shakes).putExtra("service", service);
        ActivityController<ShakeActivity> controller = Robolectric.buildActivity(ShakeActivity.class, intent);
        // The sensor is added before setup(), so it already exists when the activity's lifecycle
        // runs. controller.get() gives the instance without starting that lifecycle.
        if (withSensor) {
            accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
            shadowOf(manager(controller.get())).addSensor(accelerometer);
        }
        return controller.setup().get();
    }

    private static SensorManager manager(Activity activity) {
        return (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** One accelerometer reading of the given size in g, straight down the x axis. */
    private void move(Activity activity, float g) {
        // Readings are in m/s², so g is scaled by GRAVITY_EARTH. For example, 3f gives about 29.4
        // m/s² on x with y and z at zero, a 3 g reading.
        shadowOf(manager(activity)).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[] {g * SensorManager.GRAVITY_EARTH, 0f, 0f}).build());
    }

    /**
     * The counter reads as done/goal, e.g. "2/3".
     */
    private static String count(Activity activity) {
        return ((TextView) activity.findViewById(R.id.shakeTimer)).getText().toString();
    }

    @Test
    public void previewShakenEnoughReturnsOk() {
        ShakeActivity activity = start(3, false, true);
        assertTrue(shadowOf(manager(activity)).hasListener(activity, accelerometer));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.shakeSubmitContainer).getVisibility());
        assertEquals("0/3", count(activity));
        for (int i = 1; i <= 3; i++) {
            // 600 ms between jolts is more than the 0.5 s window, so each reading adds one.
            idle(600);
            move(activity, 3f);
            assertEquals(i + "/3", count(activity));
        }
        // The mission is expected to finish within 2 s of the last counted shake.
        idle(2000);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // A preview reports only through its result code and sends no completion broadcast.
        assertTrue(completed().isEmpty());
    }

    @Test
    public void startedByServiceBroadcastsCompletionAndCannotBeLeft() {
        ShakeActivity activity = start(2, true, true);
        // In service mode the submit area is gone, and neither tapping it nor pressing back closes
        // the mission.
        assertEquals(View.GONE, activity.findViewById(R.id.shakeSubmitContainer).getVisibility());
        activity.findViewById(R.id.shakeSubmitContainer).performClick();
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(activity.isFinishing());
        idle(600);
        move(activity, 3f);
        idle(600);
        move(activity, 3f);
        idle(2000);
        assertTrue(activity.isFinishing());
        assertEquals(1, completed().size());
        // The broadcast is limited to the app's own package.
        assertEquals(activity.getPackageName(), completed().get(0).getPackage());
    }

    /**
     * Only a jolt above 2.5 g counts, and jolts within 0.5 s count once; when the 120 s run out the count
     * starts again from zero.
     */
    @Test
    public void shakeRulesAndTimerExpiry() {
        ShakeActivity activity = start(5, true, true);
        idle(600);
        move(activity, 1f);     // the phone lying still
        // 2.4 g is under the 2.5 g threshold, so the count stays at 0.
        move(activity, 2.4f);
        assertEquals("0/5", count(activity));
        // Two 3 g readings at the same instant count once. A third 300 ms later is still inside
        // 0.5 s of the counted one, so the count stays at 1.
        move(activity, 3f);
        move(activity, 3f);     // the same shake
        idle(300);
        move(activity, 3f);
        assertEquals("1/5", count(activity));
        idle(300);
        // This reading is 600 ms after the counted jolt, so it counts and gives 2. The window runs
        // from the last counted jolt, not the last reading: measured from the uncounted one 300 ms
        // ago, this reading would be inside the window and would not count.
        move(activity, 3f);
        assertEquals("2/5", count(activity));

        // Letting the 120 s run out resets the count to 0 of 5, without finishing and without a
        // broadcast.
        idle(120000);
        assertEquals("0/5", count(activity));
        assertFalse(activity.isFinishing());
        assertTrue(completed().isEmpty());
    }

    @Test
    public void noAccelerometerIsReported() {
        // With no sensor added, a toast with the shake_sensor_missing string appears and the count
        // stays at 0 of 3.
        ShakeActivity activity = start(3, false, false);
        assertEquals(activity.getString(R.string.shake_sensor_missing), ShadowToast.getTextOfLatestToast());
        assertEquals("0/3", count(activity));
    }

    /**
     * Copies Robolectric's recorded broadcasts and keeps only the completion action. The copy
     * means removeIf never touches the shadow's own list.
     */
    private static List<Intent> completed() {
        List<Intent> all = new ArrayList<>(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents());
        all.removeIf(i -> !COMPLETED.equals(i.getAction()));
        return all;
    }
}
