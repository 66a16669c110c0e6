/*
 * animateIcon only sets the layout's end-icon visibility; no animation runs here.
 */
package endicons

import com.google.android.material.textfield.TextInputLayout

/** The clear-text end icon of a TextInputLayout: animateIcon shows or hides it. */
class ClearTextEndIcon(private val layout: TextInputLayout) {
    fun animateIcon(show: Boolean) {
        layout.isEndIconVisible = show
    }
}
