/*
 * Runs a timed arithmetic quiz. onCreate reads the difficulty, the question count and the launch
 * source from the intent, wires the close, digit, icon and reload listeners, then makes, shows and
 * times the first equation. generateQuestion stores the text in question and the result in
 * correctAnswer, and clears the answer flags that the listeners read. refreshQuestion puts
 * question and the counter on screen. The single countDownTimer field is shared by startTimer and
 * onDestroy, so at most one countdown runs and none outlives the screen.
 */
package com.norsadex.sleep.activities.missions;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import java.util.Random;

import app.alarm.listeners.ActivityCountDownTimer;
import app.alarm.listeners.LocaleActivity;
import app.alarm.listeners.ViewBindingFactory;
import app.binding.LoginFormBinding;
import app.cybevia.listeners.AnswerMathClickListener;
import app.cybevia.listeners.FragmentBackCallback;
import app.events.SdkUtils;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Math mission: solve totalQuestions equations of the given difficulty (0 very easy to 4 very hard),
 * each against a 30 s timer. Started by the alarm service (extra service=true) a finished mission
 * broadcasts ACTION_MISSION_COMPLETED; as a preview it returns RESULT_OK (MathAnswerRunnable).
 */
public final class AnswerMathActivity extends LocaleActivity {
    public static int defaultValue;
    public static int defaultIndex;

    /** The digit keys 0 to 9; the binding only checks that they are there. */
    private static final int[] DIGIT_KEYS = {2131361976, 2131361977, 2131361978, 2131361979, 2131361980,
            2131361981, 2131361982, 2131361983, 2131361984, 2131361985};

    public final Lazy binding$delegate = LazyKt.lazy(new ViewBindingFactory(10, this));
    public final Random random = new Random();
    public boolean fromService;
    public int difficulty = 1;
    public int totalQuestions = 5;
    public int currentQuestion;
    public int correctAnswer;
    public String question = "";
    public boolean answerLocked;
    public boolean answeredCorrectly;
    public boolean isAnswered;
    public CountDownTimer countDownTimer;

    public final LoginFormBinding getBinding() {
        return (LoginFormBinding) this.binding$delegate.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().root);
        SdkUtils.logEvent("AnswerMathActivity");

        // Missing extras fall back to difficulty 1 and five questions; any difficulty outside 0 to
        // 3 is handled by generateQuestion's default branch as the hardest level.
        this.difficulty = getIntent().getIntExtra("mathDifficulty", 1);
        this.totalQuestions = getIntent().getIntExtra("mathQuestions", 5);
        this.fromService = getIntent().getBooleanExtra("service", false);
        // A ringing alarm cannot be left without solving: the close key is hidden and locked.
        this.answerLocked = this.fromService;
        getBinding().logoImage.setVisibility(this.fromService ? View.GONE : View.VISIBLE);
        getBinding().buttonRow.setVisibility(View.GONE);

        getBinding().logoImage.setOnClickListener(new AnswerMathClickListener(this, 0));
        for (int key : DIGIT_KEYS) {
            // Every digit key gets its own listener of the same action; an id absent from the
            // layout makes findViewById return null and this call throw.
            getBinding().root.findViewById(key).setOnClickListener(new AnswerMathClickListener(this, 1));
        }
        getBinding().ivIcon.setOnClickListener(new AnswerMathClickListener(this, 2));
        getBinding().ivReload.setOnClickListener(new AnswerMathClickListener(this, 3));
        getOnBackPressedDispatcher().addCallback(this, new FragmentBackCallback(this, 0));

        // Order matters: question starts empty, so refreshQuestion needs generateQuestion to have
        // run first.
        generateQuestion(this.difficulty);
        refreshQuestion();
        startTimer();
    }

    /**
     * Makes a new equation for the difficulty and keeps its result in correctAnswer. Every result is
     * a whole number of zero or more.
     */
    public final void generateQuestion(int difficulty) {
        int a;
        int b;
        int c;
        switch (difficulty) {
            case 0:
                a = 1 + random.nextInt(9);
                b = 1 + random.nextInt(9);
                this.question = a + " + " + b + " = ?";
                this.correctAnswer = a + b;
                break;
            case 1:
                a = 10 + random.nextInt(90);
                // b is drawn from 1 to a, so a - b is never negative; e.g. a = 42 may give any b
                // from 1 to 42.
                b = 1 + random.nextInt(a);
                if (random.nextBoolean()) {
                    this.question = a + " + " + b + " = ?";
                    this.correctAnswer = a + b;
                } else {
                    this.question = a + " - " + b + " = ?";
                    this.correctAnswer = a - b;
                }
                break;
            case 2:
                // Results here run from 2 × 2 + 1 = 5 to 9 × 9 + 20 = 101; e.g. a = 7, b = 3, c =
                // 12 gives "7 × 3 + 12 = ?" with answer 33.
                a = 2 + random.nextInt(8);
                b = 2 + random.nextInt(8);
                c = 1 + random.nextInt(20);
                this.question = a + " \u00d7 " + b + " + " + c + " = ?";
                this.correctAnswer = a * b + c;
                break;
            case 3:
                // Results run from 10 × 2 + 10 = 30 to 49 × 9 + 99 = 540.
                a = 10 + random.nextInt(40);
                b = 2 + random.nextInt(8);
                c = 10 + random.nextInt(90);
                this.question = a + " \u00d7 " + b + " + " + c + " = ?";
                this.correctAnswer = a * b + c;
                break;
            default:
                // The largest result is 99 × 99 + 999 = 10800, well within int range.
                a = 10 + random.nextInt(90);
                b = 10 + random.nextInt(90);
                c = 100 + random.nextInt(900);
                this.question = a + " \u00d7 " + b + " + " + c + " = ?";
                this.correctAnswer = a * b + c;
                break;
        }
        // A fresh equation is unanswered, so flags from the previous one must not carry over.
        this.isAnswered = false;
        this.answeredCorrectly = false;
    }

    /** Shows the current equation and the question counter, e.g. "2/5". */
    public final void refreshQuestion() {
        getBinding().errorText.setText(this.question);
        // currentQuestion counts from zero, hence the + 1 for display.
        getBinding().helperText.setText((this.currentQuestion + 1) + "/" + this.totalQuestions);
    }

    /** Fills the bar and starts a new 30 s countdown in place of the running one. */
    public final void startTimer() {
        // The bar is refilled so each countdown starts from full.
        getBinding().progressBar.setProgress(100);
        // Cancelling the old timer first keeps a previous countdown from firing after the new one
        // starts.
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
        this.countDownTimer = new ActivityCountDownTimer(this, 1).start();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops ticks from reaching the views of a destroyed activity.
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
    }
}
