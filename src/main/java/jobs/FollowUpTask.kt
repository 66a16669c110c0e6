/*
 * Updates the shared CapiRequests state. A retry puts the events back ahead of those already
 * queued and raises retryCount, and any other outcome resets the count to 0.
 */
package jobs

import capi.CapiRequests

/**
 * What follows a Conversions-API upload (kind 4): when the server answered with a retryable code
 * (503, 504 or 429) the batch goes back to the front of the queue, at most five times in a row;
 * any other answer ends the retries.
 */
class FollowUpTask(val responseCode: Int, val kind: Int, val events: List<Map<String, Any>>) : Runnable {
    override fun run() {
        // For example, a 429 at count 4 requeues the batch and makes the count 5. The next 429, at
        // count 5, does not requeue and resets the count to 0.
        if (responseCode in setOf(503, 504, 429) && CapiRequests.retryCount < 5) {
            CapiRequests.transformedEvents.addAll(0, events)
            CapiRequests.retryCount++
        } else {
            CapiRequests.retryCount = 0
        }
    }
}
