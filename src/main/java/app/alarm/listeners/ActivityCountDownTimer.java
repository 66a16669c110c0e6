/*
 * One CountDownTimer subclass serves several screens, and mode picks both the tick and finish
 * behaviour and the type target is cast to. Each constructor fixes the duration and tick interval
 * for its screens. These are 30 s at 100 ms, 120 s at 100 ms, 60 s for typing, a caller-given
 * duration at 1 s for the bedtime service, and 10 s at 800 ms for the main screen. onTick mostly
 * turns remaining time into a 0–100 progress value. onFinish moves each mission on, or for the
 * bedtime service broadcasts a stop action. The caller must still call start(), and a mode/target
 * mismatch throws ClassCastException on the first tick.
 */
package app.alarm.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import app.ads.AdHelper;
import app.ads.DialogShowRunnable;
import kotlin.jvm.internal.Intrinsics;
import app.ads2.AdConfig;
import app.cybevia.listeners.MathAnswerRetryRunnable;
import app.cybevia.listeners.MathAnswerRunnable;
import app.cybevia.listeners.MemoryTileRunnable;
import kotlin.random.Random;
import kotlin.random.RandomKt;
import kotlin.ranges.IntRange;
import app.startup.StartupHook;
import com.norsadex.sleep.activities.MainActivity;
import com.norsadex.sleep.activities.missions.AnswerMathActivity;
import com.norsadex.sleep.activities.missions.MemoryTileActivity;
import com.norsadex.sleep.activities.missions.ShakeActivity;
import com.norsadex.sleep.activities.missions.StepsCounterActivity;
import com.norsadex.sleep.activities.missions.TypingTestActivity;
import com.norsadex.sleep.services.BedtimeSoundService;

import java.util.NoSuchElementException;

public final class ActivityCountDownTimer extends CountDownTimer {
    /**
     * Mode values are 0 main screen, 1 math answer, 2 memory tiles, 3 shake, 4 step counter and 5
     * typing test; any other value means the bedtime sound service.
     */
    public final int mode;
    /**
     * Held as ContextWrapper so activities and the service fit one field; each branch casts it
     * back to its concrete type.
     */
    public final ContextWrapper target;

    private void doNothing() {}

    public ActivityCountDownTimer(LocaleActivity activity, int mode) {
        // Runs thirty seconds, ticking every 100 ms, which matches the 30000 divisor modes 1 and 2
        // use for their progress bars.
        super(30000L, 100L);
        this.mode = mode;
        this.target = activity;
    }

    public ActivityCountDownTimer(TypingTestActivity activity) {
        super(60000L, 100L);
        this.mode = 5;
        this.target = activity;
    }

    public ActivityCountDownTimer(LocaleActivity activity, int mode, boolean wideInterval) {
        // Runs a 120-second window, which matches the 120000 divisor of modes 3 and 4.
        super(120000L, 100L);
        this.mode = mode;
        this.target = activity;
    }

    public ActivityCountDownTimer(long duration, BedtimeSoundService service) {
        // Ticks once a second, so each time broadcast carries the remaining time at one-second
        // resolution.
        super(duration, 1000L);
        this.mode = 6;
        this.target = service;
    }

    public ActivityCountDownTimer(MainActivity activity) {
        // Polls every 800 ms for up to ten seconds, about twelve ticks, for a preloaded
        // interstitial; mode 0's onFinish does nothing, so with no ad the timer just ends.
        super(10000L, 800L);
        this.mode = 0;
        this.target = activity;
    }

    public static final int DEFAULT_MODE = 0;

    @Override
    public final void onFinish() {
        ContextWrapper target = this.target;
        switch (mode) {
            case 0:
                return;
            case 1:
                AnswerMathActivity activity2 = (AnswerMathActivity) target;
                if (!activity2.isAnswered) {
                    // An unanswered question leads to MathAnswerRunnable after 1.5 s, and an
                    // answered one leads to the retry runnable after 1 s.
                    new Handler(Looper.getMainLooper()).postDelayed(new MathAnswerRunnable(activity2, 0), 1500L);
                    return;
                }
                new Handler(Looper.getMainLooper()).postDelayed(new MathAnswerRetryRunnable(activity2, true), 1000L);
                return;
            case 2:
                int noSelection = MemoryTileActivity.NO_SELECTION;
                MemoryTileActivity activity3 = (MemoryTileActivity) target;
                // Completion is shown only once the current round exceeds the total. Otherwise two
                // runnables are queued on the main looper at 1 s and 2 s, so the one built with 1
                // runs before the one built with 2.
                if (activity3.getCurrentRound() > activity3.getTotalRounds()) {
                    activity3.showCompletionMessage();
                } else {
                    new Handler(Looper.getMainLooper()).postDelayed(new MemoryTileRunnable(activity3, 1), 1000L);
                    new Handler(Looper.getMainLooper()).postDelayed(new MemoryTileRunnable(activity3, 2), 2000L);
                }
                return;
            case 3:
                ShakeActivity activity4 = (ShakeActivity) target;
                // A shake mission that is already completed ignores the timeout.
                if (!activity4.isCompleted) {
                    activity4.onTimeExpired();
                    return;
                }
                return;
            case 4:
                int defaultValue = StepsCounterActivity.defaultValue;
                StepsCounterActivity stepsCounterActivity = (StepsCounterActivity) target;
                // The step counter is told of the timeout unconditionally.
                stepsCounterActivity.onTimeExpired();
                return;
            case 5:
                TypingTestActivity activity5 = (TypingTestActivity) target;
                // While the test is unfinished, expiry starts a new round with a fresh sentence;
                // once it is completed, expiry ends the mission instead.
                if (!activity5.isCompleted) {
                    String[] sentences = activity5.texts;
                    Intrinsics.checkNotNullParameter(sentences, "<this>");
                    // Picks a uniform index in 0..length-1. An empty texts array gives the empty
                    // range 0..-1, and its IllegalArgumentException is rethrown as
                    // NoSuchElementException.
                    IntRange range = new IntRange(0, sentences.length - 1);
                    Random random = Random.Default;
                    Intrinsics.checkNotNullParameter(random, "random");
                    int index;
                    try {
                        index = RandomKt.nextInt(random, range);
                    } catch (IllegalArgumentException e) {
                        throw new NoSuchElementException(e.getMessage());
                    }
                    activity5.getBinding().sentenceLayout.setHint(activity5.texts[index]);
                    activity5.getBinding().answerInput.getText().clear();
                    activity5.getBinding().timerProgress.setProgress(0);
                    // Any earlier round timer is stopped before startTimer runs.
                    CountDownTimer countDownTimer = activity5.roundTimer;
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    activity5.startTimer();
                } else {
                    activity5.finishMission();
                }
                return;
            default:
                Intent intent = new Intent("ACTION_STOP");
                Context context = (BedtimeSoundService) target;
                // setPackage limits delivery of the stop broadcast to this app's own package.
                intent.setPackage(context.getPackageName());
                context.sendBroadcast(intent);
                return;
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        ContextWrapper target = this.target;
        switch (mode) {
            case 0:
                Activity activity = (MainActivity) target;
                Intrinsics.checkNotNullParameter(activity, "activity");
                // The ad is shown only when ads are on, an after-alarm interstitial id is set,
                // AdConfig allows ads for this activity and an ad is already preloaded; otherwise
                // this tick does nothing and polling continues.
                if (AdConfig.loadAdsResponse().getAdsStatus() && AdConfig.loadAdsResponse().getGoogleInterstitialAfterAlarm().length() > 0
                        && AdConfig.canShowAds(activity) && AdHelper.preloadedInterstitialAd != null) {
                    // Cancelling at the first successful check stops further ticks and skips
                    // onFinish, so the dialog is built at most once per start.
                    cancel();
                    StartupHook hook = new StartupHook(4);
                    if (AdConfig.loadAdsResponse().getAdsStatus() && AdConfig.loadAdsResponse().getGoogleInterstitialAfterAlarm().length() > 0
                            && AdConfig.canShowAds(activity)) {
                        AdConfig.loadAdsResponse();
                        AdHelper.adLoader = hook;
                        if (AdHelper.preloadedInterstitialAd != null) {
                            Dialog dialog = new Dialog(activity);
                            View view = activity.getLayoutInflater().inflate(2131558507, null, false);
                            if (view == null) {
                                throw new NullPointerException("rootView");
                            }
                            // The inflated root must be a FrameLayout, since it is cast before
                            // being set as content.
                            dialog.setContentView((FrameLayout) view);
                            // Back presses and outside touches cannot dismiss the dialog;
                            // DialogShowRunnable, posted for one second later, receives it along
                            // with the activity.
                            dialog.setCancelable(false);
                            dialog.setCanceledOnTouchOutside(false);
                            new Handler(Looper.getMainLooper()).postDelayed(new DialogShowRunnable(activity, dialog, 1), 1000L);
                            Window window = dialog.getWindow();
                            if (window != null) {
                                // -1 is MATCH_PARENT in both directions and 17 is Gravity.CENTER,
                                // which makes a full-window dialog over a transparent background.
                                window.setLayout(-1, -1);
                                window.setBackgroundDrawableResource(android.R.color.transparent);
                                window.setGravity(17);
                            }
                            dialog.show();
                        }
                    }
                }
                return;
            case 1: {
                int defaultValue = AnswerMathActivity.defaultValue;
                ((AnswerMathActivity) target).getBinding().progressBar.setProgress((int) ((millisUntilFinished / 30000.0d) * 100));
                return;
            }
            case 2: {
                int noSelection = MemoryTileActivity.NO_SELECTION;
                ((MemoryTileActivity) target).getBinding().timerProgress.setProgress((int) ((millisUntilFinished / 30000.0d) * 100));
                return;
            }
            case 3: {
                int defaultValue = ShakeActivity.defaultValue;
                ((ShakeActivity) target).getBinding().timerProgress.setProgress((int) (((float) (millisUntilFinished / 120000.0f)) * 100));
                return;
            }
            case 4: {
                int defaultValue = StepsCounterActivity.defaultValue;
                ((StepsCounterActivity) target).getBinding().timerProgress.setProgress((int) ((millisUntilFinished / 120000.0d) * 100));
                return;
            }
            case 5: {
                int defaultValue = TypingTestActivity.defaultValue;
                ((TypingTestActivity) target).getBinding().timerProgress.setProgress((int) ((millisUntilFinished / 60000.0d) * 100));
                return;
            }
            default:
                BedtimeSoundService bedtimeSoundService = (BedtimeSoundService) target;
                // Elapsed time is duration minus remaining, so a 600000 ms duration with 450000 ms
                // left stores 150000.
                bedtimeSoundService.setElapsedOffset(bedtimeSoundService.getDurationMillis() - millisUntilFinished);
                Intent intent = new Intent("com.example.ACTION_UPDATE_TIME");
                intent.setPackage(bedtimeSoundService.getPackageName());
                // Receivers get the remaining milliseconds under EXTRA_TIME_LEFT, not the elapsed
                // offset.
                intent.putExtra("EXTRA_TIME_LEFT", millisUntilFinished);
                bedtimeSoundService.sendBroadcast(intent);
        }
    }
}
