/*
 * Process-wide mutable state of the request code, kept in a Kotlin object whose members Java sees
 * as statics through JvmStatic.
 */
package capi

/**
 * State of the copied Conversions-API request code (the SDK keeps its own internal): the endpoint
 * credentials, the queue of transformed events and the HTTP codes that count as accepted.
 */
object CapiRequests {
    class Credentials(val datasetId: String, val baseUrl: String, val accessKey: String)

    /**
     * Must be set before it is first read; reading a lateinit property before that throws
     * UninitializedPropertyAccessException.
     */
    @JvmStatic
    lateinit var credentials: Credentials

    @JvmStatic
    var transformedEvents: MutableList<Map<String, Any>> = ArrayList()

    @JvmStatic
    val acceptedResponseCodes: Set<Int> = hashSetOf(200, 202)

    @JvmStatic
    var retryCount = 0
}
