/*
 * Runs a typing challenge. onCreate loads prompt texts from the typing_mission_motivational.json
 * asset into texts. nextPrompt shows a random one as the hint of promptText and clears inputField,
 * and checkInput compares the typed text with that hint. A match before the last round cancels
 * roundTimer, advances currentRound, shows a new prompt and starts a fresh timer through
 * startTimer. A match on the last round shows a random result message, sets isCompleted, stops the
 * pulse and posts DispatchTask 5 to run two seconds later, so for totalRounds of 1 or more that
 * many matches are needed.
 */
package com.norsadex.sleep.activities.missions;

import android.view.View;
import kotlin.Lazy;
import kotlin.LazyKt;

import app.alarm.listeners.ActivityCountDownTimer;
import app.alarm.listeners.DispatchTask;
import app.alarm.listeners.LocaleActivity;
import databinding.TypingTestBinding;
import app.events.SdkUtils;
import mission.ResourceCloser;

import kotlin.io.TextStreamsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlin.random.RandomKt;

import kotlin.ranges.IntRange;

import kotlin.text.Charsets;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import utils.ToastUtils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.NoSuchElementException;
import java.util.Random;

import org.json.JSONArray;

public final class TypingTestActivity extends LocaleActivity {
    public static int DEFAULT_INDEX;
    public static int defaultValue;
    /**
     * Built by the ResourceCloser with argument 0 on the first getBinding call and reused after
     * that.
     */
    public final Lazy binding$delegate = LazyKt.lazy(new ResourceCloser(this, 0));
    /**
     * Null until startTimer first runs, which is why checkInput checks it before cancelling.
     */
    public CountDownTimer roundTimer;
    /**
     * Keeps the empty array from the constructor if loading fails, and nextPrompt then throws.
     */
    public String[] texts;

    public boolean isTimerRunning;
    public int totalRounds;
    /**
     * Zero-based index of the round being typed; the counter shows it plus one.
     */
    public int currentRound;
    public boolean serviceMode;
    /** Set once the last round is typed, so the round timer no longer restarts the prompt. */
    public boolean isCompleted;

    public TypingTestActivity() {
        super();
        // Two rounds unless the typingRounds extra says otherwise; onCreate uses the same default.
        this.totalRounds = 2;
        this.texts = new String[0];
    }

    public final TypingTestBinding getBinding() {
        return (TypingTestBinding) this.binding$delegate.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().rootLayout);
        SdkUtils.logEvent("TypingTestActivity");

        this.totalRounds = getIntent().getIntExtra("typingRounds", 2);
        this.serviceMode = getIntent().getBooleanExtra("service", false);
        ToastUtils.startPulse(getBinding().pulseView);
        // Integer addition runs before concatenation, so with currentRound 0 and totalRounds 2
        // this shows 1/2.
        getBinding().counterText.setText((this.currentRound + 1 + "/" + this.totalRounds));
        TextView hintView = getBinding().hintView;
        // The hint is hidden in service mode.
        hintView.setVisibility(this.serviceMode ? View.GONE : View.VISIBLE);
        ResourceCloser typingTestActivity = new ResourceCloser(this, 1);
        try {
            InputStream inputStream = getAssets().open("typing_mission_motivational.json");
            Intrinsics.checkNotNullExpressionValue(inputStream, "open(...)");
            String readText;
            // try-with-resources closes the reader, and with it the asset stream, even when
            // readText throws.
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, Charsets.UTF_8), 8192)) {
                readText = TextStreamsKt.readText(reader);
            }
            // Expects a JSON array of objects that each carry a string field text; a missing field
            // throws before texts is assigned, so a partly read list never replaces it.
            JSONArray jArray = new JSONArray(readText);
            int size = jArray.length();
            String[] array = new String[size];
            for (int index = 0; index < size; ++index) {
                String string = jArray.getJSONObject(index).getString("text");
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                array[index] = string;
            }
            this.texts = array;
        } catch (Exception e) {
            // Any failure, from opening the asset to parsing, lands here and leaves texts
            // unchanged.
            e.getMessage();
        } finally {
            // Runs whether or not the texts could be loaded
            typingTestActivity.release();
        }

    }

    public final void nextPrompt() {
        String[] texts = this.texts;
        // With 10 texts the range is 0..9, both ends included.
        IntRange indices = new IntRange(0, texts.length - 1);
        kotlin.random.Random random = kotlin.random.Random.Default;
        int index;
        try {
            index = RandomKt.nextInt(random, indices);
        } catch (IllegalArgumentException e) {
            // An empty text list has no index to pick
            throw new NoSuchElementException(e.getMessage());
        }
        String hint = this.texts[index];
        // checkInput later compares the typed input with this hint.
        getBinding().promptText.setHint(hint);
        // Clearing the field makes each round start from empty input.
        getBinding().inputField.getText().clear();
    }

    public final void checkInput() {
        // The comparison is exact, so case, spacing and punctuation must all match.
        if (Intrinsics.areEqual(getBinding().inputField.getText().toString(), (getBinding().promptText.getHint().toString()))) {
            // With totalRounds 2, a match in round 0 moves on to round 1, and a match in round 1
            // takes the finishing branch.
            if (this.currentRound < this.totalRounds - 1) {
                getBinding().progressBar.setProgress(0);
                // The old timer is cancelled here because startTimer below overwrites roundTimer
                // with a new one, which would leave the old one running with no reference to it.
                CountDownTimer progressBar = this.roundTimer;
                if (progressBar != null) {
                    progressBar.cancel();
                }
                ++this.currentRound;
                nextPrompt();
                getBinding().counterText.setText((this.currentRound + 1 + "/" + this.totalRounds));
                startTimer();
            } else {
                // Five message resources, one of which is picked at random for the result text.
                String[] resultText = new String[]{getResources().getString(2131952091), getResources().getString(2131952092),
                        getResources().getString(2131952093), getResources().getString(2131952094),
                        getResources().getString(2131952095)};
                // nextInt(5) yields 0 to 4, always a valid index into resultText.
                int index = new Random().nextInt(resultText.length);
                Intrinsics.checkNotNullExpressionValue(resultText[index], "get(...)");
                getBinding().resultText.setText(resultText[index]);
                this.isCompleted = true;
                // After the pulse stops, the finishing DispatchTask is posted to the main looper
                // to run after 2000 ms, leaving the result text on screen meanwhile.
                ToastUtils.stopPulse(getBinding().pulseView);
                (new Handler(Looper.getMainLooper())).postDelayed(new DispatchTask(5, this), 2000L);
            }
        }
    }

    public final void startTimer() {
        CountDownTimer timer;
        // Each round's bar starts full at 100.
        getBinding().progressBar.setProgress(100);
        timer = (new ActivityCountDownTimer(this));
        // CountDownTimer.start returns the same timer, so roundTimer keeps the running instance
        // for later cancelling.
        this.roundTimer = timer.start();
    }

    /** Whether the mission was started by the ringing alarm (the "service" extra). */
    public final boolean isRealAlarm() {
        return this.serviceMode;
    }

    /** Ends the finished mission: the same step as the one posted by checkInput. */
    public final void finishMission() {
        new DispatchTask(5, this).run();
    }
}
