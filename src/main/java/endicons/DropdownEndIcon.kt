/*
 * updateEndIcon marks the layout's end icon activated exactly while the popup is showing, so the
 * icon's look follows the popup.
 */
package endicons

import android.widget.AutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout

/** The dropdown end icon of an exposed-dropdown TextInputLayout: it follows the popup state. */
class DropdownEndIcon(private val layout: TextInputLayout, @JvmField val autoCompleteTextView: AutoCompleteTextView) {
    @JvmField
    var popupShown = false

    fun updateEndIcon(popupShowing: Boolean) {
        layout.setEndIconActivated(popupShowing)
    }
}
