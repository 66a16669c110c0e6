package app.intent.jobs

import android.net.Uri
import android.view.InputEvent

/**
 * Forwards the uri and the event, which may be null, to the owner.
 */
internal class DispatchEventJob(
    private val owner: C0.d_2,
    private val uri: Uri,
    private val event: InputEvent?
) {
    suspend fun run() {
        owner.a.c(uri, event)
    }
}
