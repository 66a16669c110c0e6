/*
 * Counts walking steps from whichever step sensor the device has until the goal from the stepGoals
 * extra is reached within a countdown. onCreate picks the sensor, shows the prepare panel and
 * starts the timer; readings are only taken once countingSteps is true, and the start button's
 * listener receives the binding. At the goal, onSensorChanged shows the done panel and completes
 * the mission after a delay; onTimeExpired resets the count. completeMission signals the alarm or
 * returns a preview result.
 */
package com.norsadex.sleep.activities.missions;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import java.util.Random;

import app.alarm.listeners.ActivityCountDownTimer;
import app.alarm.listeners.DispatchTask;
import app.alarm.listeners.GenericActionClickListener;
import app.alarm.listeners.LocaleActivity;
import app.alarm.listeners.ViewBindingFactory;
import app.binding.StepsCounterBinding;
import app.cybevia.listeners.FragmentBackCallback;
import app.events.SdkUtils;

import com.norsadex.sleep.R;

import kotlin.Lazy;
import kotlin.LazyKt;

import reminder.list.ReminderClickListener;

/**
 * Step-count mission: walk stepGoal steps within 120 s, counted by the real step-counter sensor (or
 * the step detector when there is no counter). Counting starts with the start button
 * (ReminderClickListener action 1). Started by the alarm service (extra service=true) a finished
 * mission broadcasts ACTION_MISSION_COMPLETED; as a preview it returns RESULT_OK.
 */
public final class StepsCounterActivity extends LocaleActivity implements SensorEventListener {
    public static int defaultValue;
    public static int DEFAULT_VALUE;
    public static int defaultIndex;

    public final Lazy binding$delegate = LazyKt.lazy(new ViewBindingFactory(12, this));
    public SensorManager sensorManager;
    public Sensor stepSensor;
    public boolean countingSteps;
    public boolean fromService;
    public boolean isCompleted;
    public int stepGoal = 50;
    public int steps;
    /** The step counter reports steps since boot; its first value is the starting point. */
    public float firstCounterValue = -1f;
    public CountDownTimer countDownTimer;

    public final StepsCounterBinding getBinding() {
        return (StepsCounterBinding) this.binding$delegate.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().root);
        SdkUtils.logEvent("StepsCounterActivity");

        this.stepGoal = getIntent().getIntExtra("stepGoals", 50);
        this.fromService = getIntent().getBooleanExtra("service", false);
        // stepSensor stays null when there is no sensor manager or when neither step sensor
        // exists.
        this.sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        if (this.sensorManager != null) {
            // The cumulative counter is preferred; the detector, which reports single steps, is
            // the fallback.
            this.stepSensor = this.sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
            if (this.stepSensor == null) {
                this.stepSensor = this.sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
            }
        }

        StepsCounterBinding binding = getBinding();
        binding.llPrepare.setVisibility(View.VISIBLE);
        binding.rlStep.setVisibility(View.GONE);
        binding.missionDoneLayout.setVisibility(View.GONE);
        // Only a preview can be left without walking.
        binding.closeButton.setVisibility(this.fromService ? View.GONE : View.VISIBLE);
        binding.closeButton.setOnClickListener(new GenericActionClickListener(5, this));
        binding.startButton.setOnClickListener(new ReminderClickListener(this, 1, binding));
        getOnBackPressedDispatcher().addCallback(this, new FragmentBackCallback(this, 3));
        showSteps();
        startTimer();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removing the listener here also ends readings when the screen closes before the goal is
        // reached.
        if (this.sensorManager != null) {
            this.sensorManager.unregisterListener(this);
        }
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        // Readings are ignored until countingSteps is set, and again once the mission is done.
        if (!this.countingSteps || this.isCompleted) {
            return;
        }
        if (event.sensor.getType() == Sensor.TYPE_STEP_COUNTER) {
            // The first counter reading becomes the baseline; e.g. a total of 12040 since boot
            // sets it, and a later 12075 gives 35 steps.
            if (this.firstCounterValue < 0) {
                this.firstCounterValue = event.values[0];
            }
            this.steps = (int) (event.values[0] - this.firstCounterValue);
        } else if (event.sensor.getType() == Sensor.TYPE_STEP_DETECTOR) {
            // Each detector event adds values[0], normally 1.0 per step, so the count grows one by
            // one and needs no baseline.
            this.steps += (int) event.values[0];
        }
        showSteps();
        // With a goal of zero or less, the first reading after counting starts completes the
        // mission.
        if (this.steps >= this.stepGoal) {
            this.isCompleted = true;
            this.countingSteps = false;
            // Readings stop here, and isCompleted guards any that are still queued.
            this.sensorManager.unregisterListener(this);
            if (this.countDownTimer != null) {
                this.countDownTimer.cancel();
            }
            int[] messages = {R.string.mission_done_1, R.string.mission_done_2, R.string.mission_done_3,
                    R.string.mission_done_4, R.string.mission_done_5};
            getBinding().resultText.setText(getString(messages[new Random().nextInt(messages.length)]));
            getBinding().missionDoneLayout.setVisibility(View.VISIBLE);
            // Runs after 2000 ms on the main thread, while the done panel and the message are
            // shown.
            new Handler(Looper.getMainLooper()).postDelayed(new DispatchTask(4, this), 2000L);
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /** Time ran out before the goal: the count and the timer start again. */
    public final void onTimeExpired() {
        // No reset once the goal is reached, so completion is not undone.
        if (this.isCompleted) {
            return;
        }
        this.steps = 0;
        // Clearing the baseline makes the next counter reading the new zero; for the detector,
        // only steps is reset.
        this.firstCounterValue = -1f;
        showSteps();
        startTimer();
    }

    public final void showSteps() {
        getBinding().stepCountText.setText(this.steps + "/" + this.stepGoal);
    }

    public final void startTimer() {
        getBinding().timerProgress.setProgress(100);
        if (this.countDownTimer != null) {
            // The previous countdown is cancelled so only one runs; onCreate starts the first one
            // while the prepare panel is still shown.
            this.countDownTimer.cancel();
        }
        this.countDownTimer = new ActivityCountDownTimer(this, 4, true).start();
    }

    public final void completeMission() {
        // The broadcast goes only to receivers in this app's package; a preview instead ends with
        // RESULT_OK (-1).
        if (this.fromService) {
            Intent intent = new Intent();
            intent.setAction("clock.alarmclock.sleep.ACTION_MISSION_COMPLETED");
            intent.setPackage(getPackageName());
            sendBroadcast(intent);
            finishAndRemoveTask();
        } else {
            Toast.makeText(this, "Preview Alarm Finished", Toast.LENGTH_SHORT).show();
            setResult(-1);
            finish();
        }
    }
}
