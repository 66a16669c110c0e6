package app.intent.jobs

import android.net.Uri

/**
 * Passes the uri unchanged to the owner in one suspending call.
 */
internal class OpenUriJob(
    private val owner: C0.d_2,
    private val uri: Uri
) {
    suspend fun run() {
        owner.a.d(uri)
    }
}
