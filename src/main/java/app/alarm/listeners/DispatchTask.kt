/*
 * Runs one of many small jobs (screen setup, activity recreation, side sheet settling, lifecycle
 * dispatch, SDK work, font loading, and an HTTP upload of app events) as a single Runnable. The
 * job is chosen by the integer kind, and target is cast to whatever type that branch expects. Most
 * branches call one method on the target. A few keep their logic inline or in the private
 * extension functions at the bottom, which read and update fields of the target. The largest
 * branch turns a GraphRequest's app event payload into Conversions API events, buffers them in the
 * shared list in CapiRequests, and posts up to ten of them per run to the server named by
 * CapiRequests.credentials.
 */
package app.alarm.listeners

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Trace
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import app.alarm.listeners.internal.ProcessLifecycleState
import app.alarm.listeners.internal.WorkerStopState
import app.alarm.dismissAlarmServiceAction
import androidx.activity.addCallback
import com.facebook.appevents.cloudbridge.AppEventType
import capi.CapiRequests
import capi.CapiTransformer
import com.facebook.appevents.cloudbridge.CustomEventField
import com.facebook.appevents.cloudbridge.ConversionsAPISection
import com.facebook.appevents.cloudbridge.AppEventsConversionsAPITransformer.DataProcessingParameterName
import com.facebook.appevents.cloudbridge.AppEventUserAndAppDataField
import com.norsadex.sleep.activities.NewSplash
import com.norsadex.sleep.activities.PreviewAlarmActivity
import com.norsadex.sleep.activities.missions.ShakeActivity
import com.norsadex.sleep.activities.missions.StepsCounterActivity
import com.norsadex.sleep.activities.missions.TypingTestActivity
import com.norsadex.sleep.services.MyAlarmService
import com.facebook.GraphRequest
import com.facebook.LoggingBehavior
import com.facebook.internal.Logger
import com.facebook.internal.Utility
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import androidx.core.content.ContextCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import dispatch.ChangeNotifier
import dispatch.PendingRunnable
import emoji.FontTypefaceLoader
import endicons.ClearTextEndIcon
import endicons.DropdownEndIcon
import androidx.core.graphics.TypefaceCompatUtil
import fragments.FragmentBase
import fragment.FragmentManagerImpl
import intents.IntentTask
import jobs.FollowUpTask
import alarm.ringtone.AlarmRingtoneManager
import androidx.emoji2.text.MetadataRepo
import com.facebook.appevents.codeless.internal.SensitiveUserDataUtils
import relaunch.ActivityCallbacks
import relaunch.RecreateHelper
import prefs.PrefsHolder
import sheets.SettleTracker
import storage.PrefsQueue
import app.tasks.EventSender
import com.facebook.appevents.codeless.internal.ViewHierarchy
import app.tasks.GlobalLayoutTracker
import tasks.Callback
import tracking.PendingTracker
import androidx.core.graphics.TypefaceCompat
import utils.ToastUtils
import com.facebook.appevents.internal.AppEventUtility
import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.Date
import kotlin.math.max
import kotlin.math.min
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * kind picks the branch in run(), and target must be an instance of the type that branch casts to,
 * or the cast throws at run time. Every branch casts with a non-null `as`, so a null target always
 * fails. Any kind outside 0 to 28 falls through to the else branch, which expects a
 * FragmentManagerImpl.
 */
class DispatchTask(val kind: Int, val target: Any?) : Runnable {

    /**
     * The branch is chosen again on every call, so one instance can be run more than once.
     * Branches 25 and 28 clear the target's pending state after use, so a second run of those does
     * no further work with the old value.
     */
    override fun run() {
        when (kind) {
            0 -> (target as NewSplash).navigateNext()

            // Sets up the preview alarm screen. It starts the sound and vibration, fills in the
            // time, name and snooze label, shows or hides views for snooze and clock type, and
            // wires the click and back handlers.
            1 -> {
                val activity = target as PreviewAlarmActivity
                val ringtoneUri = activity.ringtoneUri
                AlarmRingtoneManager.playAlarm(activity.alarmVolume, ringtoneUri)
                AlarmRingtoneManager.vibrate(activity.vibrationType)
                // The time shown is the moment this branch runs, formatted with the activity's
                // timeFormat. Nothing here updates it afterwards.
                activity.getBinding().tvTime.text = activity.timeFormat.format(Date())
                val nameText: TextView = activity.getBinding().tvGrabText
                nameText.text = activity.alarmName
                // snoozeIntervalTime is passed as the format argument of a string resource, so the
                // button label includes the interval.
                activity.getBinding().btnStop.text = activity.getString(2131952102, activity.snoozeIntervalTime)
                // The stop button goes to ToastUtils.show when snooze is enabled and to
                // ToastUtils.hide otherwise.
                if (activity.isSnoozeEnabled) {
                    ToastUtils.show(activity.getBinding().btnStop)
                } else {
                    ToastUtils.hide(activity.getBinding().btnStop)
                }
                // Three PreviewAlarmClickListener instances share the same activity and differ
                // only by index: 0 for the sun image, 1 for the stop button, 2 for the animation
                // view.
                activity.getBinding().imgSun.setOnClickListener(PreviewAlarmClickListener(activity, 0))
                activity.getBinding().btnStop.setOnClickListener(PreviewAlarmClickListener(activity, 1))
                // When the key is missing, the default "digital" is returned. So the else branch
                // handles both the default and any stored value other than exactly "analog".
                val clockType = PrefsHolder.sharedPreferences.getString("clockType", "digital")!!
                if (clockType == "analog") {
                    ToastUtils.show(activity.getBinding().clock)
                    ToastUtils.hide(activity.getBinding().tvTime)
                } else {
                    ToastUtils.hide(activity.getBinding().clock)
                    ToastUtils.show(activity.getBinding().tvTime)
                }
                activity.getBinding().animationView.setOnClickListener(PreviewAlarmClickListener(activity, 2))
                // The callback is registered with the activity as its lifecycle owner, so androidx
                // removes it when the activity is destroyed. Back presses go to UiActionCallback
                // with index 2 instead of the default behaviour.
                activity.onBackPressedDispatcher.addCallback(activity, onBackPressed = UiActionCallback(2, activity)::invoke)
            }

            2 -> {
                val view = target as View
                // Flag 1 is InputMethodManager.SHOW_IMPLICIT. The `!!` throws if the context
                // returns no InputMethodManager.
                ContextCompat.getSystemService(view.context, InputMethodManager::class.java)!!.showSoftInput(view, 1)
            }

            3 -> (target as ShakeActivity).completeMission()

            4 -> (target as StepsCounterActivity).completeMission()

            5 -> {
                val activity = target as TypingTestActivity
                // For a real alarm, a mission-completed broadcast goes only to this app's own
                // package, and the whole task is removed. For a preview, a toast is shown, the
                // result is set to -1 (Activity.RESULT_OK) for the caller, and only this activity
                // finishes.
                if (activity.isRealAlarm) {
                    val intent = Intent()
                    intent.action = "clock.alarmclock.sleep.ACTION_MISSION_COMPLETED"
                    intent.setPackage(activity.packageName)
                    activity.sendBroadcast(intent)
                    activity.finishAndRemoveTask()
                } else {
                    ToastUtils.showToast(activity, "Preview Alarm Finished")
                    activity.setResult(-1)
                    activity.finish()
                }
            }

            // Recreates the activity. On API levels below 28 it first tries a relaunch path
            // through reflected members from RecreateHelper, and it falls back to a plain
            // recreate() whenever that path cannot be used.
            6 -> {
                val activity = target as Activity
                // A finishing activity is left alone, so nothing is recreated after finish() has
                // been called.
                if (!activity.isFinishing) {
                    val sdk = Build.VERSION.SDK_INT
                    // From API 28 on, recreate() is used directly and RecreateHelper is not
                    // consulted.
                    if (sdk >= 28) {
                        activity.recreate()
                    } else {
                        // Only API 26 and 27 need relaunchMethod. Other levels below 28 only need
                        // one of the two performStop methods to take the reflective path.
                        val needsRelaunch = sdk == 26 || sdk == 27
                        val relaunchMethod = RecreateHelper.relaunchMethod
                        // Example: on API 26 with relaunchMethod null, the first clause is false,
                        // so the code skips straight to the plain recreate() at the end. On API
                        // 25, relaunchMethod does not matter, and only a performStop method must
                        // exist.
                        if ((!needsRelaunch || relaunchMethod != null) &&
                            (RecreateHelper.performStopMethod != null || RecreateHelper.performStopLegacyMethod != null)
                        ) {
                            try {
                                // token and mainThread are read reflectively from the activity. If
                                // either is null, control falls through to the plain recreate()
                                // below.
                                val token = RecreateHelper.tokenField.get(activity)
                                if (token != null) {
                                    val mainThread = RecreateHelper.mainThreadField.get(activity)
                                    if (mainThread != null) {
                                        val application = activity.application
                                        val callbacks = ActivityCallbacks(activity)
                                        // ActivityCallbacks is registered before the relaunch
                                        // starts, so it sees the lifecycle events of the
                                        // recreation.
                                        application.registerActivityLifecycleCallbacks(callbacks)
                                        val handler = RecreateHelper.mainHandler
                                        // Both Callback objects are posted to the same
                                        // mainHandler. The kind 1 post is therefore queued ahead
                                        // of the kind 2 post made in the finally block, and that
                                        // second post happens even if the relaunch throws.
                                        handler.post(Callback(callbacks, 1, token))
                                        try {
                                            if (sdk == 26 || sdk == 27) {
                                                // On API 26 and 27, the reflected relaunchMethod is
                                                // called on the main thread object with the activity
                                                // token and fixed arguments. Other levels below 28
                                                // call recreate() while the callbacks are
                                                // registered.
                                                relaunchMethod.invoke(mainThread, token, null, null, 0, false, null, null, false, false)
                                            } else {
                                                activity.recreate()
                                            }
                                        } finally {
                                            handler.post(Callback(application, 2, callbacks))
                                        }
                                        // Returning here skips the fallback recreate() at the end,
                                        // so a successful reflective path recreates the activity
                                        // only once.
                                        return
                                    }
                                }
                            } catch (e: Throwable) {
                                // Falls back to a plain recreate below.
                            }
                        }
                        // Reached when a reflected member is missing, the token or main thread is
                        // null, or the reflective block threw before returning.
                        activity.recreate()
                    }
                }
            }

            7 -> {
                val tracker = target as SettleTracker
                // settlingPosted is cleared on entry, before settleTo can be called again below.
                tracker.settlingPosted = false
                val behavior = tracker.behavior as SideSheetBehavior<*>
                val dragHelper = tracker.dragHelper
                // While continueSettling(true) reports that the sheet is still moving,
                // settleTo(targetState) is called again for the next step. Once it stops, a
                // behaviour still in state 2 is set to targetState. Any other state is left
                // unchanged.
                if (dragHelper != null && dragHelper.continueSettling(true)) {
                    tracker.settleTo(tracker.targetState)
                } else if (behavior.state == 2) {
                    behavior.state = tracker.targetState
                }
            }

            8 -> {
                val request = target as GraphRequest
                // The graph path must split into exactly two parts. "123/activities" gives two
                // parts and continues, while "a/b/c" gives three and only logs an error. A leading
                // slash counts as a part too: "/activities" gives an empty first part plus
                // "activities".
                val graphPathComponents = request.graphPath?.split("/")
                if (graphPathComponents != null && graphPathComponents.size == 2) {
                    val url: String
                    try {
                        // Reading credentials before they are set throws
                        // UninitializedPropertyAccessException. The error is logged and the run
                        // returns without touching the shared event buffer.
                        val credentials = CapiRequests.credentials
                        // A datasetId of "42" yields a URL ending in "/capi/42/events" after
                        // baseUrl.
                        url = credentials.baseUrl + "/capi/" + credentials.datasetId + "/events"
                    } catch (e: UninitializedPropertyAccessException) {
                        Logger.log(
                            LoggingBehavior.DEVELOPER_ERRORS, "CAPITransformerWebRequests",
                            "\n Credentials not initialized Error when logging: \n%s", e
                        )
                        return
                    }
                    // With no graphObject, transformedEvents stays null. Nothing is added to the
                    // buffer, and events already buffered are not sent on this run.
                    val graphObject = request.graphObject
                    var transformedEvents: List<Map<String, Any>>? = null
                    if (graphObject != null) {
                        // The request tag is stored under "custom_events", replacing any value the
                        // graph object had under that key.
                        val data = Utility.convertJSONObjectToHashMap(graphObject).toMutableMap()
                        data["custom_events"] = request.tag as Any
                        // The "key : value" lines are built only for the log message and are not
                        // used in the payload.
                        val dataLog = StringBuilder()
                        for (key in data.keys) {
                            dataLog.append(key)
                            dataLog.append(" : ")
                            dataLog.append(data[key])
                            dataLog.append(System.getProperty("line.separator"))
                        }
                        Logger.log(
                            LoggingBehavior.APP_EVENTS, "CAPITransformerWebRequests",
                            "\nGraph Request data: \n\n%s \n\n", dataLog
                        )
                        // These four maps collect the output. Mapped user fields go to userData,
                        // mapped app fields to appData, parsed custom events to customEvents, and
                        // recognised processing parameters to serverSideParams.
                        val userData = LinkedHashMap<String, Any>()
                        val appData = LinkedHashMap<String, Any>()
                        val customEvents = ArrayList<Map<String, Any>>()
                        val serverSideParams = LinkedHashMap<String, Any>()
                        // Only the event names "MOBILE_APP_INSTALL" and "CUSTOM_APP_EVENTS" are
                        // handled. Any other name becomes OTHER, which skips all mapping and
                        // produces no outgoing events.
                        val eventName = data["event"] as String
                        val eventType = if (eventName == "MOBILE_APP_INSTALL") {
                            AppEventType.MOBILE_APP_INSTALL
                        } else if (eventName == "CUSTOM_APP_EVENTS") {
                            AppEventType.CUSTOM
                        } else {
                            AppEventType.OTHER
                        }
                        if (eventType != AppEventType.OTHER) {
                            // Each key is either a known user or app data field, placed by its
                            // mapping's section, or else is treated as custom_events or a possible
                            // processing parameter. Keys matching neither are dropped.
                            for ((key, value) in data) {
                                val field = AppEventUserAndAppDataField.values().firstOrNull { it.rawValue == key }
                                if (field != null) {
                                    val mapping = CapiTransformer.userAppFieldMappings[field]
                                    if (mapping != null) {
                                        // Only section ordinals 0 and 1 are used. A mapped field
                                        // whose section has any other ordinal is dropped.
                                        when (mapping.section.ordinal) {
                                            0 -> if (field == AppEventUserAndAppDataField.USER_DATA) {
                                                try {
                                                    // The USER_DATA field holds a JSON object as a
                                                    // string, and its entries are merged flat into
                                                    // userData. Malformed JSON is logged, and that field
                                                    // contributes nothing.
                                                    userData.putAll(Utility.convertJSONObjectToHashMap(JSONObject(value as String)))
                                                } catch (e: JSONException) {
                                                    Logger.log(
                                                        LoggingBehavior.APP_EVENTS, "AppEventsConversionsAPITransformer",
                                                        "\n transformEvents JSONException: \n%s\n%s", value, e
                                                    )
                                                }
                                            } else {
                                                // Any other field in this section is copied as is,
                                                // under the raw name of its mapping target.
                                                val targetField = CapiTransformer.userAppFieldMappings[field]?.target
                                                if (targetField != null) {
                                                    userData[targetField.rawValue] = value
                                                }
                                            }

                                            1 -> {
                                                val targetField = CapiTransformer.userAppFieldMappings[field]?.target
                                                if (targetField != null) {
                                                    appData[targetField.rawValue] = value
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    val isCustomEvents = key == "custom_events"
                                    val isString = value is String
                                    // custom_events is parsed only for CUSTOM events with a string
                                    // value. Any other unmapped key is kept only if it matches a
                                    // DataProcessingParameterName.
                                    if (eventType == AppEventType.CUSTOM && isCustomEvents && isString) {
                                        val appEvents = value as String
                                        val parsedEvents = ArrayList<Map<String, Any>>()
                                        var parseFailed = false
                                        try {
                                            // The string must be a JSON array of objects. For
                                            // example, "[{...},{...}]" yields two maps.
                                            for (eventJson in Utility.convertJSONArrayToList(JSONArray(appEvents))) {
                                                parsedEvents.add(Utility.convertJSONObjectToHashMap(JSONObject(eventJson)))
                                            }
                                        } catch (e: JSONException) {
                                            Logger.log(
                                                LoggingBehavior.APP_EVENTS, "AppEventsConversionsAPITransformer",
                                                "\n transformEvents JSONException: \n%s\n%s", appEvents, e
                                            )
                                            // One bad element discards the whole array, including
                                            // elements parsed before the error, because
                                            // convertedEvents is built only when parsing
                                            // succeeded.
                                            parseFailed = true
                                        }
                                        var convertedEvents: ArrayList<Map<String, Any>>? = null
                                        // An empty array also yields no custom events, so a CUSTOM
                                        // event with nothing in custom_events is not sent.
                                        if (!parseFailed && parsedEvents.isNotEmpty()) {
                                            convertedEvents = ArrayList()
                                            for (event in parsedEvents) {
                                                val customData = LinkedHashMap<String, Any>()
                                                val transformedEvent = LinkedHashMap<String, Any>()
                                                // Keys without a CustomEventField or without a
                                                // mapping are dropped from the event.
                                                for (eventKey in event.keys) {
                                                    val eventField = CustomEventField.values().firstOrNull { it.rawValue == eventKey }
                                                    val eventMapping = eventField?.let { CapiTransformer.customEventFieldMappings[it] }
                                                    if (eventField != null && eventMapping != null) {
                                                        val targetField = eventMapping.target
                                                        val section = eventMapping.section
                                                        // Mappings with a section keep only CUSTOM_DATA
                                                        // values, normalized by
                                                        // CapiTransformer.normalizeValue. Mappings without a
                                                        // section handle only EVENT_NAME and EVENT_TIME,
                                                        // which go to the top level of the event.
                                                        if (section != null) {
                                                            if (section == ConversionsAPISection.CUSTOM_DATA) {
                                                                val targetName = targetField.rawValue
                                                                val rawValue = event[eventKey] as Any
                                                                customData[targetName] = CapiTransformer.normalizeValue(rawValue, eventKey) as Any
                                                            }
                                                        } else {
                                                            try {
                                                                val targetName = targetField.rawValue
                                                                // An event name found in eventNameMappings is
                                                                // replaced by the mapped raw value, or by an empty
                                                                // string if that entry is null. Unlisted names pass
                                                                // through unchanged.
                                                                if (eventField == CustomEventField.EVENT_NAME && (event[eventKey] as String?) != null) {
                                                                    var name = event[eventKey] as String
                                                                    if (CapiTransformer.eventNameMappings.containsKey(name)) {
                                                                        name = CapiTransformer.eventNameMappings[name]?.rawValue ?: ""
                                                                    }
                                                                    transformedEvent[targetName] = name
                                                                    continue
                                                                }
                                                                // The time must be an Int. A value of another type
                                                                // throws ClassCastException, which the catch below
                                                                // logs, and the time is then left out of the event.
                                                                if (eventField == CustomEventField.EVENT_TIME && (event[eventKey] as Int?) != null) {
                                                                    val rawValue = event[eventKey] as Any
                                                                    transformedEvent[targetName] = CapiTransformer.normalizeValue(rawValue, eventKey) as Any
                                                                }
                                                            } catch (e: ClassCastException) {
                                                                Logger.log(
                                                                    LoggingBehavior.APP_EVENTS, "AppEventsConversionsAPITransformer",
                                                                    "\n transformEvents ClassCastException: \n %s ", e.stackTraceToString()
                                                                )
                                                            }
                                                        }
                                                    }
                                                }
                                                // custom_data is attached only when at least one
                                                // value was mapped into it.
                                                if (customData.isNotEmpty()) {
                                                    transformedEvent["custom_data"] = customData
                                                }
                                                // Each parsed event is added, even one in which no
                                                // key was mapped.
                                                convertedEvents.add(transformedEvent)
                                            }
                                        }
                                        if (convertedEvents != null) {
                                            customEvents.addAll(convertedEvents)
                                        }
                                    } else {
                                        // An unmapped key is kept only when it equals a
                                        // DataProcessingParameterName raw value. It is then copied
                                        // under its original key.
                                        val serverSideParam = DataProcessingParameterName.values().firstOrNull { it.rawValue == key }
                                        if (serverSideParam != null) {
                                            serverSideParams[key] = value
                                        }
                                    }
                                }
                            }
                        }
                        if (eventType != AppEventType.OTHER) {
                            val installTimestamp = data["install_timestamp"]
                            // Each outgoing event starts from these fields: action_source "app",
                            // the user_data and app_data maps, and then the processing parameters.
                            val commonFields = LinkedHashMap<String, Any>()
                            commonFields["action_source"] = "app"
                            commonFields["user_data"] = userData
                            commonFields["app_data"] = appData
                            commonFields.putAll(serverSideParams)
                            transformedEvents = when (eventType) {
                                // An install event needs install_timestamp. Without it, nothing is
                                // queued for this request.
                                AppEventType.MOBILE_APP_INSTALL -> if (installTimestamp != null) {
                                    val installEvent = LinkedHashMap<String, Any>()
                                    installEvent.putAll(commonFields)
                                    installEvent["event_name"] = "MobileAppInstall"
                                    installEvent["event_time"] = installTimestamp
                                    listOf(installEvent)
                                } else {
                                    null
                                }

                                // Each custom event is copied over the common fields, so a key
                                // present in both takes the custom event's value. Two entries in
                                // custom_events yield two events that share the same user_data and
                                // app_data.
                                AppEventType.CUSTOM -> if (customEvents.isNotEmpty()) {
                                    val mergedEvents = ArrayList<Map<String, Any>>()
                                    for (customEvent in customEvents) {
                                        val mergedEvent = LinkedHashMap<String, Any>()
                                        mergedEvent.putAll(commonFields)
                                        mergedEvent.putAll(customEvent)
                                        mergedEvents.add(mergedEvent)
                                    }
                                    mergedEvents
                                } else {
                                    null
                                }

                                else -> null
                            }
                        }
                    }
                    // New events are appended to the shared buffer, then the oldest are dropped so
                    // at most 1000 remain. Example: 995 buffered plus 8 new gives 1003, so 3 are
                    // dropped, the 10 oldest of the remaining 1000 are sent, and 990 stay.
                    if (transformedEvents != null) {
                        CapiRequests.transformedEvents.addAll(transformedEvents)
                        val numberToDrop = max(0, CapiRequests.transformedEvents.size - 1000)
                        if (numberToDrop > 0) {
                            CapiRequests.transformedEvents =
                                CapiRequests.transformedEvents.drop(numberToDrop) as MutableList<Map<String, Any>>
                        }
                        // A batch holds at most 10 events. slice copies the batch before
                        // subList(...).clear() removes those events from the buffer, so the batch
                        // that is sent outlives the removal.
                        val count = min(CapiRequests.transformedEvents.size, 10)
                        val processedEvents = CapiRequests.transformedEvents.slice(0 until count)
                        CapiRequests.transformedEvents.subList(0, count).clear()
                        val requestBody = LinkedHashMap<String, Any>()
                        // The body sent is a JSON object holding the events under "data" and the
                        // access key under "accessKey".
                        requestBody["data"] = JSONArray(processedEvents)
                        requestBody["accessKey"] = CapiRequests.credentials.accessKey
                        val jsonBodyStr = JSONObject(requestBody as Map<*, *>)
                        // A second object is built for the log and has accessKey removed, so the
                        // key is left out of the log while the request body still carries it.
                        val loggedBody = JSONObject(requestBody as Map<*, *>)
                        loggedBody.remove("accessKey")
                        Logger.log(
                            LoggingBehavior.APP_EVENTS, "CAPITransformerWebRequests",
                            "\nTransformed_CAPI_JSON:\nURL: %s\nFROM=========\n%s\n>>>>>>TO>>>>>>\n%s\n=============\n",
                            url, request, loggedBody.toString(2)
                        )
                        val requestBodyStr = jsonBodyStr.toString()
                        val headers = mapOf("Content-Type" to "application/json")
                        try {
                            // Sends the body as a UTF-8 JSON POST with a 60000 ms connect timeout.
                            // doOutput becomes true because the method is POST.
                            val connection = URL(url).openConnection() as HttpURLConnection
                            connection.requestMethod = "POST"
                            for (header in headers.keys) {
                                connection.setRequestProperty(header, headers[header])
                            }
                            connection.doOutput = connection.requestMethod == "POST" || connection.requestMethod == "PUT"
                            connection.connectTimeout = 60000
                            // The writer and stream are closed before responseCode is read, so the
                            // whole body is written before the response is requested.
                            val outputStream = BufferedOutputStream(connection.outputStream)
                            val writer = BufferedWriter(OutputStreamWriter(outputStream, "UTF-8"))
                            writer.write(requestBodyStr)
                            writer.flush()
                            writer.close()
                            outputStream.close()
                            val connResponseSB = StringBuilder()
                            // The response body is read only for codes in acceptedResponseCodes.
                            // For any other code, an empty body is logged along with the code.
                            if (CapiRequests.acceptedResponseCodes.contains(connection.responseCode)) {
                                BufferedReader(InputStreamReader(connection.inputStream, "UTF-8")).use { reader ->
                                    var line = reader.readLine()
                                    while (line != null) {
                                        connResponseSB.append(line)
                                        line = reader.readLine()
                                    }
                                }
                            }
                            Logger.log(
                                LoggingBehavior.APP_EVENTS, "CAPITransformerWebRequests",
                                "\nResponse Received: \n%s\n%s", connResponseSB.toString(), connection.responseCode
                            )
                            // FollowUpTask receives the response code, the value 4, and the batch
                            // that was sent, and is run through Utility.runOnNonUiThread.
                            Utility.runOnNonUiThread(FollowUpTask(connection.responseCode, 4, processedEvents))
                        } catch (e: UnknownHostException) {
                            // UnknownHostException is an IOException, so this catch must come
                            // before the general one to be reached. The batch goes to FollowUpTask
                            // as if the server had answered 503.
                            Logger.log(
                                LoggingBehavior.APP_EVENTS, "CAPITransformerWebRequests",
                                "Connection failed, retrying: \n%s", e.toString()
                            )
                            Utility.runOnNonUiThread(FollowUpTask(503, 4, processedEvents))
                        } catch (e: IOException) {
                            // Other IO failures are only logged. The batch has already been
                            // removed from the buffer and is not passed to FollowUpTask.
                            Logger.log(
                                LoggingBehavior.DEVELOPER_ERRORS, "CAPITransformerWebRequests",
                                "Send to server failed: \n%s", e.toString()
                            )
                        }
                    }
                } else {
                    // A graph path without exactly two parts is logged with the request, and
                    // nothing is buffered or sent.
                    Logger.log(
                        LoggingBehavior.DEVELOPER_ERRORS, "CAPITransformerWebRequests",
                        "\n GraphPathComponents Error when logging: \n%s", request
                    )
                }
            }

            9 -> {
                val tracker = target as PendingTracker
                // When CrashShieldHandler has disabled this class the update is skipped. Any throwable is
                // handed to CrashShieldHandler instead of escaping run().
                if (!CrashShieldHandler.isObjectCrashing(PendingTracker::class.java)) {
                    try {
                        tracker.update()
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, PendingTracker::class.java)
                    }
                }
            }

            10 -> (target as ClearTextEndIcon).animateIcon(true)

            11 -> {
                val dropdown = target as DropdownEndIcon
                // isPopupShowing is read once, so updateEndIcon and the stored popupShown flag
                // always get the same value.
                val popupShowing = dropdown.autoCompleteTextView.isPopupShowing
                dropdown.updateEndIcon(popupShowing)
                dropdown.popupShown = popupShowing
            }

            12 -> (target as TextInputLayout).requestLayout()

            13 -> (target as PrefsQueue).saveQueue()

            14 -> {
                val task = target as IntentTask
                task.intent.action
                // The completion is completed with null whatever the intent holds.
                task.completion.complete(null)
            }

            15 -> {
                val service = target as MyAlarmService
                // The dismiss action runs on a new coroutine scope on Dispatchers.IO. run()
                // returns without waiting for it, and the scope is created for each call and not
                // kept.
                CoroutineScope(Dispatchers.IO).launch {
                    dismissAlarmServiceAction(service)
                }
            }

            16 -> (target as GlobalLayoutTracker).logViewEvents()

            17 -> (target as ProcessLifecycleState).dispatchLifecycle()

            18 -> (target as WorkerStopState).onWorkerStopped()

            // The refresh is requested with no callback, so no result is reported back through
            // this call.
            19 -> (target as com.facebook.AccessTokenManager).refreshCurrentAccessToken(null)

            20 -> (target as com.facebook.appevents.FlushRequest).flush()

            21 -> com.facebook.internal.l.g(target as com.facebook.internal.l)

            22 -> (target as com.facebook.internal.FeatureCheck).complete()

            23 -> (target as com.facebook.login.DeviceAuthDialog).poll()

            24 -> (target as com.google.android.material.timepicker.RefreshablePickerPart).refreshPicker()

            25 -> (target as PendingRunnable).runPending()

            26 -> (target as ChangeNotifier).notifyChanged()

            27 -> (target as FontTypefaceLoader).loadFontMetadata()

            28 -> (target as FragmentBase).restoreState()

            else -> for (operation in (target as FragmentManagerImpl).backStackChangeListeners) {
                // Only walks the operations; nothing is done with them here.
            }
        }
    }

    /**
     * Stores the whole queue as one string, with each item followed by the separator. Items "a"
     * and "b" with separator "," are saved as "a,b,". Holding the lock on queue keeps the loop
     * from seeing a queue changed by other code that also locks on it. commit() writes before
     * returning.
     */
    private fun PrefsQueue.saveQueue() {
        synchronized(queue) {
            val editor = prefs.edit()
            val builder = StringBuilder()
            for (item in queue) {
                builder.append(item)
                builder.append(separator)
            }
            editor.putString(key, builder.toString()).commit()
        }
    }

    /**
     * Guarded by CrashShieldHandler like branch 9. For each child returned by
     * ViewHierarchy.getChildrenOfView for the activity's root view, sensitive views are skipped. A
     * listener is attached through EventSender only when the view's text has 1 to 300 characters,
     * so empty text and a 301-character text are both skipped.
     */
    private fun GlobalLayoutTracker.logViewEvents() {
        if (!CrashShieldHandler.isObjectCrashing(GlobalLayoutTracker::class.java)) {
            try {
                val activityReference = activityRef
                try {
                    // If activityRef.get() gives no activity, or no root view is found, the scan
                    // does nothing.
                    val rootView: View? = AppEventUtility.getRootView(activityReference.get() as Activity?)
                    val activity = activityReference.get() as Activity?
                    if (rootView != null && activity != null) {
                        for (child in ViewHierarchy.getChildrenOfView(rootView)) {
                            if (SensitiveUserDataUtils.isSensitiveUserData(child)) {
                                continue
                            }
                            val viewText = ViewHierarchy.getTextOfView(child)
                            if (viewText.isNotEmpty() && viewText.length <= 300) {
                                EventSender.attachListener(child, rootView, activity.localClassName)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Scanning failures are ignored.
                }
            } catch (th: Throwable) {
                // Exceptions are swallowed above. Only other throwables reach CrashShieldHandler.
                CrashShieldHandler.handleThrowable(th, GlobalLayoutTracker::class.java)
            }
        }
    }

    /**
     * Sends ON_PAUSE when no activity is resumed, then ON_STOP when none is started and a pause
     * has been sent. The order keeps ON_STOP from going out before ON_PAUSE. Example: with both
     * counters at 0, both events are sent in this run. With resumedCounter 1, ON_STOP depends on
     * pauseSent having been set earlier.
     */
    private fun ProcessLifecycleState.dispatchLifecycle() {
        if (resumedCounter == 0) {
            pauseSent = true
            registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        }

        if (startedCounter == 0 && pauseSent) {
            registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            stopSent = true
        }
    }

    /**
     * job is cancelled only when the future was cancelled. A future that finished normally leaves
     * job untouched.
     */
    private fun WorkerStopState.onWorkerStopped() {
        if (future.isCancelled) {
            job.cancel()
        }
    }

    /**
     * Runs the flush unless CrashShieldHandler has marked AppEventQueueRunner as crashing, and
     * hands any throwable to it instead of letting it escape run().
     */
    private fun com.facebook.appevents.FlushRequest.flush() {
        val clazz = com.facebook.appevents.AppEventQueueRunner::class.java
        if (!CrashShieldHandler.isObjectCrashing(clazz)) {
            try {
                com.facebook.appevents.AppEventQueueRunner.flush(this)
            } catch (th: Throwable) {
                CrashShieldHandler.handleThrowable(th, clazz)
            }
        }
    }

    private fun com.facebook.internal.FeatureCheck.complete() {
        // The callback receives whether the feature is enabled, on the thread that runs this task.
        val enabled = com.facebook.internal.FeatureManager.isEnabled(feature)
        callback.onCompleted(enabled)
    }

    private fun com.google.android.material.timepicker.RefreshablePickerPart.refreshPicker() = m()

    /**
     * pending is cleared only after it runs without throwing. If it throws, pending stays set and
     * a later run tries it again.
     */
    private fun PendingRunnable.runPending() {
        val runnable = pending
        if (runnable != null) {
            runnable.run()
            pending = null
        }
    }

    private fun ChangeNotifier.notifyChanged() = ChangeNotifier.notifyChanged(this)

    /**
     * Fetches the emoji font, builds a MetadataRepo from its typeface and memory-mapped file, and
     * reports the result to callback. Success goes to onLoaded, and any throwable goes to
     * onFailed. A null callback at entry means there is no one to notify, so no font is fetched.
     */
    private fun FontTypefaceLoader.loadFontMetadata() {
        synchronized(lock) {
            if (callback == null) {
                return
            }
        }

        try {
            val font = fetchFont()
            val resultCode = font.resultCode
            if (resultCode == 2) {
                synchronized(lock) {
                }
            }

            // Any code other than 0 becomes a failure. For example, resultCode 1 throws
            // "fetchFonts result is not OK. (1)", which reaches the catch below and onFailed.
            if (resultCode != 0) {
                throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
            }

            val metadata: MetadataRepo
            try {
                // Each Trace.beginSection is paired with an endSection in a finally block, so the
                // trace sections close even when building the typeface or the metadata throws.
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                val typeface = TypefaceCompat.createFromFontInfo(context, null, arrayOf(font), 0)
                val byteBuffer = TypefaceCompatUtil.mmap(context, null, font.uri)
                // A null from either createFromFontInfo or the mmap of font.uri fails the whole
                // load.
                if (byteBuffer == null || typeface == null) {
                    throw RuntimeException("Unable to open file.")
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create")
                    metadata = MetadataRepo.create(typeface, byteBuffer)
                } finally {
                    Trace.endSection()
                }
            } finally {
                Trace.endSection()
            }

            // callback is read again under lock at delivery time, so if it was cleared while
            // loading, the result is not delivered. cleanUp() runs after delivery in both paths.
            synchronized(lock) {
                val loadCallback = callback
                if (loadCallback != null) {
                    loadCallback.onLoaded(metadata)
                }
            }
            cleanUp()
        } catch (e: Throwable) {
            synchronized(lock) {
                val loadCallback = callback
                if (loadCallback != null) {
                    loadCallback.onFailed(e)
                }
            }
            cleanUp()
        }
    }

    /**
     * Restores the saved state through the owner's savedStateController, then clears it so it is
     * used only once.
     */
    private fun FragmentBase.restoreState() {
        val owner = viewOwner
        val state = savedState
        owner.savedStateController.restore(state)
        savedState = null
    }
}
