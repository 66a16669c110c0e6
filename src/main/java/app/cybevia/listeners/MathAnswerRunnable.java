/*
 * Performs one of two follow-up actions on an AnswerMathActivity, chosen by kind. Kind 0 resets
 * the input field, shows a new question while any remain, and restarts the countdown. Any other
 * kind ends the mission: in service mode it broadcasts a completion action to this app's own
 * package and removes the task; otherwise it shows a preview toast and finishes with result -1.
 */
package app.cybevia.listeners;

import android.content.Intent;
import android.os.CountDownTimer;

import com.norsadex.sleep.activities.missions.AnswerMathActivity;

import kotlin.jvm.internal.Intrinsics;

import utils.ToastUtils;

public final class MathAnswerRunnable implements Runnable {

    public final int kind;
    public final AnswerMathActivity activity;

    public MathAnswerRunnable(AnswerMathActivity activity, int kind)
    {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        AnswerMathActivity activity = this.activity;
        switch(this.kind){
            case 0: {
                int defaultIndex = AnswerMathActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getBinding().editText.setBackgroundResource(2131230859);
                activity.getBinding().editText.getText().clear();
                // A new question is drawn only while currentQuestion is below totalQuestions, but
                // the timer below is restarted either way.
                if (activity.currentQuestion < activity.totalQuestions) {
                    activity.generateQuestion(activity.difficulty);
                    activity.refreshQuestion();
                }
                // The old timer is cancelled before startTimer, so two countdowns never run at
                // once from this path.
                CountDownTimer timer = activity.countDownTimer;
                if (timer != null) {
                    timer.cancel();
                }
                activity.startTimer();
                break;
            }
            default: {
                int defaultIndex = AnswerMathActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (activity.fromService) {
                    Intent intent = new Intent();
                    intent.setAction("clock.alarmclock.sleep.ACTION_MISSION_COMPLETED");
                    // setPackage limits delivery of the broadcast to receivers in this app.
                    intent.setPackage(activity.getPackageName());
                    activity.sendBroadcast(intent);
                    activity.finishAndRemoveTask();
                } else {
                    ToastUtils.showToast(activity, "Preview Alarm Finished");
                    activity.setResult(-1);
                    activity.finish();
                }
                break;
            }
        }
    }

}
