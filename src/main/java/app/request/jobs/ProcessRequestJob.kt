package app.request.jobs

/**
 * Runs the given request through the owner and returns its result.
 */
internal class ProcessRequestJob(private val owner: D0.b_2, private val req: F0.a) {
    suspend fun run() = owner.a.b(req)
}
