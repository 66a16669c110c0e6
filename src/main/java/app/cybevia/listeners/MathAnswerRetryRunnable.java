/*
 * Runs once an answer has been checked, always resetting the input field's background and clearing
 * its text. A wrong answer stops there. A correct one advances currentQuestion, and either sets up
 * the next question and restarts its timer, or after the last question shows a random closing
 * message and the button row. In that last case it also posts a MathAnswerRunnable of kind 1 to
 * the main looper, which ends the mission two seconds later.
 */
package app.cybevia.listeners;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.norsadex.sleep.activities.missions.AnswerMathActivity;

import kotlin.jvm.internal.Intrinsics;

import utils.ToastUtils;

import java.util.Random;

public final class MathAnswerRetryRunnable implements Runnable {
    public final AnswerMathActivity activity;
    public final boolean correct;

    public MathAnswerRetryRunnable(AnswerMathActivity activity, boolean correct)
    {
        this.activity = activity;
        this.correct = correct;
    }

    @Override
    public final void run() {
        int defaultIndex = AnswerMathActivity.defaultIndex;
        AnswerMathActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.getBinding().editText.setBackgroundResource(2131230859);
        activity.getBinding().editText.getText().clear();
        // A wrong answer leaves currentQuestion, the lock and the timer as they are.
        if(this.correct) {
            activity.currentQuestion++;
            // With totalQuestions 3, the third correct answer raises currentQuestion to 3, which
            // is not below 3, so the closing branch runs.
            if(activity.currentQuestion < activity.totalQuestions) {
                // Answers are unlocked only when another question follows.
                activity.answerLocked = false;
                activity.generateQuestion(activity.difficulty);
                activity.refreshQuestion();
                activity.startTimer();
            }
            else {
                TextView resultText = activity.getBinding().footerText;
                String[] messages = new String[]{activity.getResources().getString(2131952091), activity.getResources().getString(2131952092), activity.getResources().getString(2131952093), activity.getResources().getString(2131952094), activity.getResources().getString(2131952095)};
                Random random = new Random();
                // nextInt(5) yields 0 to 4, one index for each of the five strings.
                String message = messages[random.nextInt(5)];
                Intrinsics.checkNotNullExpressionValue(message, "get(...)");
                resultText.setText(message);
                ToastUtils.makeVisible(activity.getBinding().buttonRow);
                new Handler(Looper.getMainLooper()).postDelayed(new MathAnswerRunnable(activity, 1), 2000);
            }
        }
    }
}
