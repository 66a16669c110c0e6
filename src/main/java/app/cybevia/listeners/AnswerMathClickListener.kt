/*
 * Handles the clicks of a math answer screen, with the constructor's action choosing the job:
 * closing the screen with RESULT_OK unless answerLocked is set, appending a keypad button's text,
 * checking the typed number against correctAnswer, or deleting the last character. A check colours
 * the field, sets answeredCorrectly and shows a toast. One second later, on the main looper, it
 * runs MathAnswerRetryRunnable with the outcome.
 */
package app.cybevia.listeners

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Button
import com.norsadex.sleep.activities.missions.AnswerMathActivity
import utils.ToastUtils

class AnswerMathClickListener(val activity: AnswerMathActivity, val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                if (!activity.answerLocked) {
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                }
            }
            1 -> {
                // This cast requires action 1 to be attached only to Button views.
                val button = view as Button
                val number = button.text
                activity.binding.editText.append(number)
            }
            2 -> {
                val userInput = activity.binding.editText.text.toString()
                // Empty input is ignored. Text that is not a number, or is outside the Int range
                // such as 99999999999, throws NumberFormatException and only shows a toast.
                if (userInput.isNotEmpty()) {
                    try {
                        val userAnswer = userInput.toInt()
                        if (userAnswer == activity.correctAnswer) {
                            activity.binding.editText.setBackgroundResource(2131230860)
                            activity.answeredCorrectly = true
                            ToastUtils.showToast(activity, activity.getString(2131951794))
                            // Each check posts its own delayed runnable, so repeated checks within
                            // a second queue several of them.
                            Handler(Looper.getMainLooper()).postDelayed(MathAnswerRetryRunnable(activity, true), 1000)
                        } else {
                            activity.binding.editText.setBackgroundResource(2131230867)
                            activity.answeredCorrectly = false
                            ToastUtils.showToast(activity, activity.getString(2131952222))
                            Handler(Looper.getMainLooper()).postDelayed(MathAnswerRetryRunnable(activity, false), 1000)
                        }
                    } catch (e: NumberFormatException) {
                        ToastUtils.showToast(activity, "Invalid Input")
                    }
                }
            }
            else -> {
                val editable = activity.binding.editText.text
                var numberLength = editable?.length
                if (numberLength != null && numberLength > 0) {
                    // Deletes the last character: for 123 the length 3 is decremented to 2 and
                    // subSequence(0, 2) leaves 12; an empty field is left unchanged.
                    activity.binding.editText.setText(editable?.subSequence(0, --numberLength)?.toString())
                }
            }
        }
    }
}
