/*
 * Pairs an intent with a CompletableDeferred that awaiting code can suspend on until something
 * completes it.
 */
package intents

import android.content.Intent
import kotlinx.coroutines.CompletableDeferred

/** An intent being handled, and what is completed once it has been. */
class IntentTask(@JvmField val intent: Intent) {
    @JvmField
    val completion = CompletableDeferred<Any?>()
}
