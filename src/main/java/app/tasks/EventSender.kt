/*
 * Attaches a SuggestionButton click logger to a view at most once, using the view's hash code as
 * its key in the shared SuggestionButton.trackedViews set.
 */
package app.tasks

import android.view.View

/**
 * Puts the suggested-events click logger (SuggestionButton) on a view once: the view keeps its
 * own click listener, which the logger calls first.
 */
object EventSender {
    @JvmStatic
    fun attachListener(hostView: View, rootView: View, activityName: String) {
        val key = hostView.hashCode()
        // If the view's key is already in the set, its current listener stays. A new view's key is
        // added only after its listener is set.
        if (!SuggestionButton.trackedViews.contains(key)) {
            hostView.setOnClickListener(SuggestionButton(hostView, rootView, activityName))
            SuggestionButton.trackedViews.add(key)
        }
    }
}
