/*
 * Counts phone shakes from accelerometer readings until the goal from the shakeCount extra is met
 * within a countdown. The listener is registered in onResume and removed in onPause, so only
 * readings taken while the screen is in front count. onSensorChanged turns each reading into a
 * g-force and passes strong readings that are spaced apart to onShake, which ends the mission
 * after a short delay. onTimeExpired resets the count and restarts startTimer. completeMission
 * either tells the alarm via a broadcast or, for a preview, returns a result.
 */
package com.norsadex.sleep.activities.missions;

import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import java.util.Random;

import app.alarm.listeners.ActivityCountDownTimer;
import app.alarm.listeners.DispatchTask;
import app.alarm.listeners.GenericActionClickListener;
import app.alarm.listeners.LocaleActivity;
import app.binding.ActivityShakeBinding;
import app.cybevia.listeners.FragmentBackCallback;
import app.cybevia.listeners.ShakeProvider;
import app.events.SdkUtils;

import com.norsadex.sleep.R;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Shake mission: shake the phone shakeCount times within 120 s, counted from the real accelerometer.
 * When time runs out the count starts again. Started by the alarm service (extra service=true) a
 * finished mission broadcasts ACTION_MISSION_COMPLETED; as a preview it returns RESULT_OK.
 */
public final class ShakeActivity extends LocaleActivity implements SensorEventListener {
    public static int defaultValue;
    public static int DEFAULT_VALUE;
    public static int defaultIndex;

    /** Acceleration, in multiples of gravity, that counts as one shake. */
    private static final float SHAKE_THRESHOLD = 2.5f;
    /** Shakes closer together than this (ms) count once. */
    private static final long SHAKE_GAP = 500L;

    /**
     * Both are created on first access and then reused.
     */
    public final Lazy binding$delegate = LazyKt.lazy(new ShakeProvider(this, 0));
    public final Lazy sensorManager$delegate = LazyKt.lazy(new ShakeProvider(this, 1));
    public boolean fromService;
    public boolean isCompleted;
    public int shakeCount = 10;
    public int shakes;
    public long lastShakeTime;
    public CountDownTimer countDownTimer;

    public final ActivityShakeBinding getBinding() {
        return (ActivityShakeBinding) this.binding$delegate.getValue();
    }

    public final SensorManager getSensorManager() {
        return (SensorManager) this.sensorManager$delegate.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().root);
        SdkUtils.logEvent("ShakeActivity");

        this.shakeCount = getIntent().getIntExtra("shakeCount", 10);
        this.fromService = getIntent().getBooleanExtra("service", false);
        // Only a preview can be left without shaking.
        getBinding().btnContainer.setVisibility(this.fromService ? View.GONE : View.VISIBLE);
        getBinding().btnContainer.setOnClickListener(new GenericActionClickListener(4, this));
        getOnBackPressedDispatcher().addCallback(this, new FragmentBackCallback(this, 2));
        getBinding().shakeInstruction.setText(getString(R.string.shake_instruction));
        // A device without an accelerometer only gets a notice; the screen stays open, and
        // onResume then registers nothing.
        if (getSensorManager().getDefaultSensor(Sensor.TYPE_ACCELEROMETER) == null) {
            Toast.makeText(this, getString(R.string.shake_sensor_missing), Toast.LENGTH_SHORT).show();
        }
        showCount();
        startTimer();
    }

    @Override
    public final void onResume() {
        super.onResume();
        Sensor accelerometer = getSensorManager().getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (accelerometer != null) {
            getSensorManager().registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        getSensorManager().unregisterListener(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        // isCompleted drops readings that arrive during the 2 s success delay, so the count cannot
        // pass the goal or post completion twice.
        if (this.isCompleted || event.sensor.getType() != Sensor.TYPE_ACCELEROMETER) {
            return;
        }
        // Dividing by standard gravity makes a phone at rest read about 1 g; e.g. readings (20,
        // 15, 9.81) give about (2.04, 1.53, 1.0) and a force near 2.74, which exceeds the
        // threshold.
        float gX = event.values[0] / SensorManager.GRAVITY_EARTH;
        float gY = event.values[1] / SensorManager.GRAVITY_EARTH;
        float gZ = event.values[2] / SensorManager.GRAVITY_EARTH;
        double gForce = Math.sqrt(gX * gX + gY * gY + gZ * gZ);
        long now = SystemClock.elapsedRealtime();
        // lastShakeTime starts at 0, so the first strong reading counts straight away; later ones
        // within 500 ms of the last counted one are ignored.
        if (gForce > SHAKE_THRESHOLD && now - this.lastShakeTime > SHAKE_GAP) {
            this.lastShakeTime = now;
            onShake();
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /** Counts one shake; the last one ends the mission after the success message has shown 2 s. */
    public final void onShake() {
        this.shakes++;
        showCount();
        // With a goal of zero or less, the first shake already ends the mission.
        if (this.shakes >= this.shakeCount) {
            this.isCompleted = true;
            // The countdown is stopped so it no longer runs once the goal is met.
            if (this.countDownTimer != null) {
                this.countDownTimer.cancel();
            }
            int[] messages = {R.string.mission_done_1, R.string.mission_done_2, R.string.mission_done_3,
                    R.string.mission_done_4, R.string.mission_done_5};
            getBinding().shakeInstruction.setText(getString(messages[new Random().nextInt(messages.length)]));
            // The delayed task runs on the main thread after 2000 ms.
            new Handler(Looper.getMainLooper()).postDelayed(new DispatchTask(3, this), 2000L);
        }
    }

    /** Time ran out before the last shake: the count and the timer start again. */
    public final void onTimeExpired() {
        // Only the count is reset; lastShakeTime keeps its value, so a shake within 500 ms of the
        // last counted one still does not count.
        this.shakes = 0;
        showCount();
        startTimer();
    }

    public final void showCount() {
        getBinding().shakeTimer.setText(this.shakes + "/" + this.shakeCount);
    }

    public final void startTimer() {
        getBinding().timerProgress.setProgress(100);
        // Only one countdown exists at a time; the old one is cancelled before the new one starts.
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
        this.countDownTimer = new ActivityCountDownTimer(this, 3, true).start();
    }

    public final void completeMission() {
        // setPackage limits the broadcast to receivers inside this app; finishAndRemoveTask also
        // removes the task from recents.
        if (this.fromService) {
            Intent intent = new Intent();
            intent.setAction("clock.alarmclock.sleep.ACTION_MISSION_COMPLETED");
            intent.setPackage(getPackageName());
            sendBroadcast(intent);
            finishAndRemoveTask();
        } else {
            Toast.makeText(this, "Preview Alarm Finished", Toast.LENGTH_SHORT).show();
            // -1 is the value of Activity.RESULT_OK.
            setResult(-1);
            finish();
        }
    }
}
