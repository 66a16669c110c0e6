/*
 * Asks TopicsClient's topicsManager for topics using the given request and returns the response.
 */
package app.request.jobs

import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest

internal class ProcessRequestJob(private val owner: TopicsClient, private val req: GetTopicsRequest) {
    suspend fun run() = owner.topicsManager.getTopics(req)
}
