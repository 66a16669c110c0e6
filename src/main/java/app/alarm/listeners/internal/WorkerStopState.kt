package app.alarm.listeners.internal

import java.util.concurrent.Future
import kotlinx.coroutines.Job

/** A coroutine worker's result future and the job doing its work (internal in androidx.work). */
class WorkerStopState(@JvmField val future: Future<*>, @JvmField val job: Job)
