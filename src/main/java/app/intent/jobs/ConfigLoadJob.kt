package app.intent.jobs

/**
 * Wraps one suspending call on the owner so it can run as a job.
 */
internal class ConfigLoadJob(private val owner: C0.d_2) {
    suspend fun run() = owner.a.b()
}
