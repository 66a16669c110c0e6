/*
 * Posts the settling step at most once while settlingPosted is true; repeated settleTo calls in
 * that time only update targetState.
 */
package sheets

import androidx.customview.widget.ViewDragHelper
import com.google.android.material.sidesheet.SideSheetBehavior

/**
 * Keeps a side sheet settling toward targetState (the settling tracker of SideSheetBehavior,
 * package-private there): settleTo posts the next step while the drag helper still moves.
 */
class SettleTracker(@JvmField val behavior: SideSheetBehavior<*>, @JvmField val dragHelper: ViewDragHelper?, private val post: (Runnable) -> Unit) {
    @JvmField
    var settlingPosted = false

    @JvmField
    var targetState = 0

    var step: Runnable? = null

    fun settleTo(state: Int) {
        targetState = state
        val next = step
        // With no step set, nothing is posted and the flag stays false, so a later call can still
        // post once a step exists.
        if (!settlingPosted && next != null) {
            post(next)
            settlingPosted = true
        }
    }
}
