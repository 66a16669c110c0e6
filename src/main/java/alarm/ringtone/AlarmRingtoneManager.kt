/*
 * Plays a looping alarm sound and a looping preview sound through two shared MediaPlayer slots
 * kept in companion fields. It also runs a repeating vibration and holds a timed partial wake
 * lock, and adds small static helpers for navigation argument types, JSON mapping import, layout
 * suppression and durations. prepare must run first: without its context, playAlarm and
 * playPreview return silently and vibrate throws. playAlarm replaces alarmPlayer and prepares it
 * asynchronously, while playPreview fills ringtonePlayer and currentUri synchronously. The class
 * leaves its future, waiter and reflection hooks to subclasses.
 */
package alarm.ringtone

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.TypedValue
import android.view.ViewGroup
import concurrent.ListenerNode
import concurrent.PendingFuture
import concurrent.WaiterNode
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import mapping.MappingEntry
import androidx.navigation.NavType
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParserException
import app.alarm.task.RepeatMode

abstract class AlarmRingtoneManager {

    companion object {
        /**
         * Starts true and is cleared the first time suppressLayout turns out to be missing below
         * API 29, so later calls on those versions do nothing.
         */
        @JvmField
        var customViewForwardTransitionName = true

        /**
         * Stays null until prepare runs.
         */
        @JvmField
        var appContext: Context? = null

        /**
         * Replaced on every playAlarm call; the shown stop methods never touch it.
         */
        @JvmField
        var alarmPlayer: MediaPlayer? = null

        @JvmField
        var ringtonePlayer: MediaPlayer? = null

        @JvmField
        var vibrator: Vibrator? = null

        @JvmField
        var audioManager: AudioManager? = null // For dynamically controlling volume

        /**
         * Set before the preview player is built, so it keeps the new URI even if setup fails.
         * stopRingtone leaves it set.
         */
        @JvmField
        var currentUri: String? = null // Track the currently previewed URI

        @JvmField
        var wakeLock: PowerManager.WakeLock? = null

        /**
         * Keeps the application context for later playback; called when an alarm broadcast arrives,
         * before the ringing service starts. Later calls keep the first context.
         */
        @JvmStatic
        fun prepare(context: Context) {
            if (appContext == null) {
                // Keeps the application context rather than the caller's, so a short-lived
                // component is not held.
                appContext = context.applicationContext
            }
        }

        @JvmStatic
        fun acquireWakeLock(context: Context) {
            if (wakeLock == null) {
                val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
                // Created once and then reused, so repeated calls acquire the same lock object.
                wakeLock = powerManager.newWakeLock(
                    PowerManager.PARTIAL_WAKE_LOCK,
                    "com.norsadex.sleep:AlarmAlertWakeLock"
                )
            }
            // Each call takes a timed hold, and Android drops that hold after the timeout even if
            // release is never called.
            wakeLock?.acquire(10 * 1000L) // Released automatically after 10 seconds
        }

        @JvmStatic
        @Throws(XmlPullParserException::class)
        fun checkArgumentType(
            value: TypedValue,
            argumentType: NavType<*>?,
            expectedType: NavType<*>,
            argName: String?,
            foundType: String?
        ): NavType<*> {
            // Compares by identity. A null argumentType means no type was declared, so
            // expectedType is returned. For example, a string argument met where an int is
            // expected throws.
            if (argumentType != null && argumentType !== expectedType) {
                throw XmlPullParserException("Type is $argName but found $foundType: ${value.data}")
            }
            return argumentType ?: expectedType
        }

        @JvmStatic
        fun importEntries(entriesJson: JSONObject) {
            // Each value must be an object with a non-empty "k". For example,
            // {"a":{"k":"x,y","v":"z"}} adds MappingEntry("a", "z", ["x","y"]), and a missing "v"
            // gives an empty destination.
            val keys = entriesJson.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                val entryJson = entriesJson.optJSONObject(key) ?: continue

                val origin = entryJson.optString("k")
                val destination = entryJson.optString("v")
                if (origin.isEmpty()) continue

                val entries = MappingEntry.registry()
                entries.add(MappingEntry(key, destination, origin.split(",")))
            }
        }

        @JvmStatic

        fun playAlarm(volume: Int, uri: String) {
            // Without prepare nothing plays and nothing is reported.
            val context = appContext ?: return // Ensure context is initialized

            // On failure the default alarm sound is tried once instead of the given URI.
            try {
                // Stop and release any existing alarm player
                alarmPlayer?.let { mediaPlayer ->
                    if (mediaPlayer.isPlaying) {
                        mediaPlayer.stop()
                    }
                    mediaPlayer.release()
                    alarmPlayer = null
                }

                // Make sure the preview player ends up paused
                ringtonePlayer?.let { mediaPlayer ->
                    if (currentUri != null && !mediaPlayer.isPlaying) {
                        // When a preview URI was recorded, the preview player is started if idle.
                        // The next line then pauses it, so it is left paused but not released, and
                        // stopRingtone can free it later.
                        mediaPlayer.start()
                    }
                    if (mediaPlayer.isPlaying) mediaPlayer.pause()
                }

                // Initialize MediaPlayer for the alarm
                val player = MediaPlayer()
                audioManager =
                    context.getSystemService(Context.AUDIO_SERVICE) as AudioManager // Initialize AudioManager
                val maxVolume = audioManager!!.getStreamMaxVolume(AudioManager.STREAM_ALARM)
                // Truncates toward zero. For example, with a maximum of 7, volume 50 gives 3 and
                // volume 100 gives 7.
                val targetVolume = (maxVolume * (volume / 100.0)).toInt()

                // Zero mutes the alarm stream instead of setting the level to 0.
                if (volume == 0) {
                    // Mute the alarm stream
                    audioManager!!.adjustStreamVolume(
                        AudioManager.STREAM_ALARM,
                        AudioManager.ADJUST_MUTE,
                        0
                    )
                } else {
                    // Set alarm volume
                    audioManager!!.setStreamVolume(AudioManager.STREAM_ALARM, targetVolume, 0)
                }

                // Configure AudioAttributes
                player.setAudioAttributes(
                    AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_ALARM) // Use alarm audio stream
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build()
                )

                // A bad or unreadable URI throws here, which leads to the default-sound retry
                // below.
                player.setDataSource(context, Uri.parse(uri))
                player.isLooping = true // Loop the alarm sound

                // Set listeners for prepared and error states
                player.setOnPreparedListener { player.start() }
                // Returning false leaves the error unhandled, so MediaPlayer goes on to its
                // completion callback, which is not set here.
                player.setOnErrorListener { mp, what, extra -> false }

                // Prepare the player asynchronously
                player.prepareAsync()
                // Stored before preparation ends, so the next playAlarm can stop and release a
                // player that is still preparing.
                alarmPlayer = player
            } catch (e: Exception) {
                e.message
                val fallback = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)
                // The retry happens at most once per chain. If the default sound also fails, its
                // own catch sees that the fallback equals its uri and stops. A null default means
                // nothing plays.
                if (fallback != null && fallback.toString() != uri) {
                    playAlarm(volume, fallback.toString())
                }
            }
        }

        @JvmStatic

        fun playPreview(uri: String) {
            val context = appContext ?: return // Ensure context is initialized

            try {
                // Release any existing ringtone player
                ringtonePlayer?.release()
                ringtonePlayer = null

                // Set up a new player
                currentUri = uri
                val player = MediaPlayer()
                player.setDataSource(context, Uri.parse(uri))
                player.isLooping = true // Enable looping
                // prepare is synchronous and blocks the calling thread until the source is ready.
                // On failure the new player is dropped and ringtonePlayer stays null.
                player.prepare()
                player.start()
                ringtonePlayer = player
            } catch (e: Exception) {
                e.message
            }
        }

        @JvmStatic
        fun vibrate(repeatMode: RepeatMode) {
            // NONE returns before the context check, so it works even without prepare.
            if (repeatMode == RepeatMode.NONE) return
            if (vibrator == null) {
                val context = appContext ?: throw IllegalStateException("AlarmRingtoneManager is not initialized.")
                vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            }

            if (appContext == null) throw IllegalStateException("AlarmRingtoneManager is not initialized.")

            val pattern = repeatMode.pattern

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // A repeat index of 0 loops the whole pattern until stopVibration cancels it.
                val vibrationEffect = VibrationEffect.createWaveform(pattern, 0)
                vibrator!!.vibrate(vibrationEffect)
            } else {
                @Suppress("DEPRECATION")
                vibrator!!.vibrate(pattern, 0)
            }
        }

        @JvmStatic

        fun stopRingtone() {
            // Only the preview player is stopped here; alarmPlayer and currentUri are left as they
            // are.
            ringtonePlayer?.let { mediaPlayer ->
                if (mediaPlayer.isPlaying) {
                    mediaPlayer.stop()
                }
                mediaPlayer.release()
                ringtonePlayer = null
            }
        }

        @JvmStatic

        fun stopVibration() {
            // Does nothing if vibrate never created the vibrator.
            vibrator?.cancel()
        }

        @JvmStatic
        fun setLayoutSuppressed(viewGroup: ViewGroup, value: Boolean) {
            // From API 29 suppressLayout is public, so it is called directly.
            if (Build.VERSION.SDK_INT >= 29) {
                viewGroup.suppressLayout(value)
            } else if (customViewForwardTransitionName) {
                // Before API 29 the method is hidden and may be missing
                try {
                    viewGroup.suppressLayout(value)
                } catch (e: NoSuchMethodError) {
                    customViewForwardTransitionName = false
                }
            }
        }

        /**
         * For example, durationOf(90, DurationUnit.SECONDS) gives 1m 30s.
         */
        @JvmStatic
        fun durationOf(value: Int, unit: DurationUnit): Duration = value.toDuration(unit)
    }

    /**
     * The three swap methods each take an expected value and an update for a future's listener
     * list, its value or its waiter list, and report a Boolean result. The implementation is left
     * to subclasses.
     */
    abstract fun swapListeners(future: PendingFuture?, expected: ListenerNode?, update: ListenerNode?): Boolean

    abstract fun swapValue(future: PendingFuture?, expected: Any?, update: Any?): Boolean

    abstract fun swapWaiters(future: PendingFuture?, expected: WaiterNode?, update: WaiterNode?): Boolean

    /**
     * The reflective lookups may return null, and their behaviour is defined only by subclasses.
     */
    abstract fun getAccessorMethod(type: Class<*>?, field: Field?): Method?

    abstract fun getConstructor(type: Class<*>?): Constructor<*>?

    abstract fun getComponentNames(type: Class<*>?): Array<String>?

    abstract fun isApplicable(type: Class<*>?): Boolean

    /**
     * linkWaiter and setWaiterThread set the next node and the thread on a waiter node. The
     * implementation is left to subclasses.
     */
    abstract fun linkWaiter(waiter: WaiterNode?, next: WaiterNode?)

    abstract fun setWaiterThread(waiter: WaiterNode?, thread: Thread?)
}
