/*
 * A Runnable whose kind picks one of three jobs, each reading four untyped slots and casting them
 * at run time. Kind 0 runs an app-event prediction, kind 1 schedules an event on a transport
 * backend, and any other value writes user metadata to session files. Callers must fill the slots
 * in the order their branch casts them, or run throws ClassCastException.
 */
package app.tasks

import T5.PersistEventSection
import com.facebook.internal.Utility
import com.facebook.FacebookSdk
import com.facebook.appevents.ml.ModelManager
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.backends.TransportBackend
import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import org.json.JSONObject
import p.UserMetadata
import java.io.BufferedWriter
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.util.Locale
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.logging.Logger

class TaskRunnable : Runnable {
    @JvmField
    val kind: Int

    // Extras slots; their meaning depends on `kind`.
    @JvmField
    val first: Any?
    @JvmField
    val second: Any?
    @JvmField
    val third: Any?
    @JvmField
    val fourth: Any?

    // Generic constructor: `kind` selects which task run() performs.
    constructor(a: Any?, b: Any?, c: Any?, d: Any?, kind: Int) {
        // The slots are stored in the order given; the four-argument constructor puts the second
        // string in third and the SuggestionButton in fourth.
        this.kind = kind
        this.first = a
        this.second = b
        this.third = c
        this.fourth = d
    }

    // Constructor matching call sites that pass (JSONObject, String, listener, String).
    constructor(j: JSONObject, s: String, sb: SuggestionButton, s2: String) :
        this(j, s, s2, sb, PREDICT)

    override fun run() {
        // Any kind other than PREDICT or SEND_EVENT falls through to runUserData.
        when (kind) {
            PREDICT -> runPredict()
            SEND_EVENT -> runSendEvent()
            else -> runUserData()
        }
    }

    private fun runPredict() {
        val j = first as JSONObject
        val s = second as String
        val sb = fourth as SuggestionButton
        // third holds the second string and fourth the button, matching the four-argument
        // constructor's argument order.
        val s2 = third as String
        // Skips the work entirely when CrashShieldHandler reports SuggestionButton as blocked; any
        // Throwable later is handed to CrashShieldHandler for that same class.
        if (CrashShieldHandler.isObjectCrashing(SuggestionButton::class.java)) {
            return
        }
        // The inner catch swallows every Exception, so only other Throwables reach the outer
        // handler.
        try {
            try {
                // Nothing is predicted when the app name is null; the lower-cased name feeds both
                // feature builders.
                val w = Utility.getAppName(FacebookSdk.getApplicationContext())
                if (w != null) {
                    val lowerCase: String = w.lowercase(Locale.getDefault())
                    val k = EventFilter.denseFeatures(j, lowerCase)
                    val e = EventFilter.textFeature(s, sb.screenName, lowerCase)
                    // Without dense features, no prediction is made.
                    if (k != null) {
                        val predictOnMTML = ModelManager.predict(
                            ModelManager.Task.MTML_APP_EVENT_PREDICTION,
                            arrayOf(k),
                            arrayOf(e)
                        )
                        if (predictOnMTML != null) {
                            val str = predictOnMTML[0]
                            EventFilter.addPrediction(s2, str)
                            // The first predicted label is always passed to EventFilter.addPrediction, but only
                            // a label other than "other" is also passed to processPredictedResult.
                            if (str != "other") {
                                val cached = SuggestionButton.trackedViews
                                EventFilter.processPredictedResult(str, s, k)
                            }
                        }
                    }
                }
            } catch (ignored: Exception) {
            }
        } catch (th: Throwable) {
            CrashShieldHandler.handleThrowable(th, SuggestionButton::class.java)
        }
    }

    private fun runSendEvent() {
        val obj = first as r3.a
        val transportContext = second as TransportContext
        val str = transportContext.backendName
        val g = third as TransportScheduleCallback
        val obj2 = fourth as EventInternal
        val logger: Logger = r3.a.f
        try {
            // The backend is looked up by the backend name held in the transport context.
            val backend: TransportBackend? = obj.c.get(str)
            // The event is decorated by the backend and persisted inside the guard's critical
            // section; a null argument to onSchedule signals success.
            if (backend != null) {
                (obj.e as SynchronizationGuard).runCriticalSection(
                    PersistEventSection(
                        obj, transportContext, backend.decorate(obj2), 4
                    )
                )
                g.onSchedule(null)
                return
            }
            // An unregistered backend is logged, and the callback receives an
            // IllegalArgumentException with the same message.
            val str2 = "Transport backend '$str' is not registered"
            logger.warning(str2)
            g.onSchedule(
                IllegalArgumentException(
                    str2
                )
            )
        } catch (e: Exception) {
            // Any Exception thrown while scheduling, including one from the success callback, is
            // logged and passed to onSchedule.
            logger.warning("Error scheduling event " + e.message)
            g.onSchedule(e)
        }
    }

    private fun runUserData() {
        val obj = first as UserMetadata
        val str = second as String
        val map = third as Map<String, Any>
        val list = fourth as List<*>
        // The user id file is written only when the markable reference holds a value; a write
        // failure is swallowed and the writer is still passed to s5.StreamCloser.closeQuietly.
        val eVar = (obj.userId as AtomicMarkableReference<*>).reference
        if (eVar != null) {
            val name = (obj.userId as AtomicMarkableReference<*>).reference as String?
            val gVar = obj.store as u5.MetadataStore
            // The file is the "user-data" file for the session named by str.
            val k = gVar.files.sessionFile(str, "user-data")
            var bufferedWriter: BufferedWriter? = null
            try {
                val f: JSONObject = u5.UserIdJson()
                f.put("userId", name)
                val fVar = f.toString()
                bufferedWriter = BufferedWriter(
                    OutputStreamWriter(
                        FileOutputStream(k),
                        u5.MetadataStore.UTF_8
                    )
                )
                bufferedWriter.write(fVar)
                bufferedWriter.flush()
            } catch (e: Exception) {
            } finally {
                s5.StreamCloser.closeQuietly(bufferedWriter)
            }
        }
        // Custom keys are written only when the map is non-empty.
        if (!map.isEmpty()) {
            (obj.store as u5.MetadataStore).writeKeys(str, map, false)
        }
        // Rollouts are written only when the list is non-empty.
        if (!list.isEmpty()) {
            (obj.store as u5.MetadataStore).writeRollouts(str, list)
        }
    }

    companion object {
        /**
         * These are the kind codes run() checks; other values select the user-data job.
         */
        private const val PREDICT = 0
        private const val SEND_EVENT = 1
    }
}
