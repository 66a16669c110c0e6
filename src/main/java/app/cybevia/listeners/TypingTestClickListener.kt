/*
 * Handles a click on the typing-test mission, chosen by mode. Mode 0 hides the soft keyboard. Mode
 * 1 checks the typed input. Any other mode finishes with RESULT_OK, but only when the activity is
 * not in service mode; in service mode that click does nothing.
 */
package app.cybevia.listeners

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.norsadex.sleep.activities.missions.TypingTestActivity

class TypingTestClickListener(val activity: TypingTestActivity , val mode : Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        with(activity) {
            when (mode) {
                0 -> {
                    val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    if (manager.isActive) {
                        // The keyboard is hidden using the input field's window token, with flag
                        // 0, and only when the input method manager reports itself active.
                        manager.hideSoftInputFromWindow(binding.inputField.windowToken, 0)
                    }
                }

                1 -> {
                    checkInput()
                }

                else -> {
                    if (!serviceMode) {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
            }
        }
    }
}
