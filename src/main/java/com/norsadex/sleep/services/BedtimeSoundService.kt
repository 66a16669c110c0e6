/*
 * Foreground service that plays a bedtime sound for a chosen number of minutes. Its ongoing
 * notification shows a countdown chronometer with Pause/Resume and Stop buttons. onCreate prepares
 * the shared ringtone player, creates the low-importance channel and registers stateReceiver for
 * the three actions the buttons broadcast. onStartCommand starts playback, posts the notification
 * through startForeground, restarts the countdown timer and broadcasts whether sound is playing.
 * updateNotification rebuilds that notification with the button matching the player's current
 * state, and onDestroy cancels the timer and releases the shared player.
 */
package com.norsadex.sleep.services

import app.alarm.listeners.ActivityCountDownTimer

import androidx.core.app.NotificationCompat

import androidx.core.content.ContextCompat

import app.events.SdkUtils

import app.ads2.AdConfig

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.CountDownTimer
import android.os.IBinder
import android.os.SystemClock
import android.widget.RemoteViews

import com.norsadex.sleep.R
import com.norsadex.sleep.activities.MainActivity

import alarm.ringtone.AlarmRingtoneManager

class BedtimeSoundService : Service() {

    /**
     * Kept so a later start command or onDestroy can cancel the running timer before replacing or
     * dropping it.
     */
    var countDownTimer: CountDownTimer? = null

    val stateReceiver = StateReceiver(8, this)

    lateinit var notificationManager: NotificationManager
    /**
     * Set from EXTRA_DURATION on each start; elapsedOffset is subtracted from it when computing
     * the chronometer base and is reset to 0 on every start.
     */
    var durationMillis: Long = 0L
    var elapsedOffset: Long = 0L
    companion object {

        const val INITIAL_VALUE = 0
        /**
         * Reads the lateinit notificationManager, so it may only be called after onCreate. It
         * posts under ID 101, the same ID used by startForeground, so the foreground notification
         * is replaced in place with the caller's RemoteViews.
         */
        fun updateNotification(service: BedtimeSoundService, contentView: RemoteViews) {
            // A missing player counts as not playing, which shows the Resume button.
            val isPlaying = AlarmRingtoneManager.ringtonePlayer?.isPlaying ?: false
            val playPauseAction = if (isPlaying) {
                NotificationCompat.Action(R.drawable.ic_pause_custom, "Pause", service.createActionIntent("ACTION_PAUSE"))
            } else {
                NotificationCompat.Action(R.drawable.ic_play_custom, "Resume", service.createActionIntent("ACTION_RESUME"))
            }

            val builder = NotificationCompat.Builder(service, "BedtimeSoundChannel")
            builder.setCustomContentView(contentView)
            builder.setSmallIcon(R.drawable.ic_notification)
            builder.setCategory(Notification.CATEGORY_SERVICE)
            builder.setOngoing(true)
            builder.addAction(playPauseAction)
            builder.addAction(
                NotificationCompat.Action(
                    R.drawable.ic_stop_custom,
                    "Stop",
                    service.createActionIntent("ACTION_STOP")
                )
            )
            builder.setPriority(Notification.PRIORITY_DEFAULT)
            builder.setVisibility(Notification.VISIBILITY_PUBLIC)
            builder.setContentIntent(service.createContentIntent())
            builder.setStyle(NotificationCompat.DecoratedCustomViewStyle())
            val notification = builder.build()

            service.notificationManager.notify(101, notification)

        }
    }


    /**
     * As a side effect, every call sets the global SdkUtils.isLoggingEnabled and
     * AdConfig.interstitialShown flags to true, and it is called each time the notification is
     * built.
     */
    fun createContentIntent(): PendingIntent {
        SdkUtils.isLoggingEnabled = true
        AdConfig.interstitialShown = true
        val intent = Intent(this, MainActivity::class.java).apply {
            // Brings an existing MainActivity forward and delivers the extra through onNewIntent
            // instead of stacking a new instance.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            putExtra("isBedtimeSoundServicePlaying", true)
        }

        return PendingIntent.getActivity(
            this,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * All actions share request code 0, but their differing action strings make the intents
     * unequal, so each button gets its own PendingIntent; setting the package limits delivery to
     * this app.
     */
    fun createActionIntent(action: String): PendingIntent {
        val intent = Intent().apply {
            this.action = action
            `package` = packageName
        }
        return PendingIntent.getBroadcast(
            this,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    fun broadcastPlayingState(isPlaying: Boolean) {
        // The explicit package confines the state broadcast to this app's receivers.
        val intent = Intent("com.example.ACTION_UPDATE_STATE").apply {
            `package` = packageName
            putExtra("EXTRA_IS_PLAYING", isPlaying)
        }

        sendBroadcast(intent)
    }


    override fun onCreate() {
        super.onCreate()
        // playPreview plays only once the player holds a context.
        AlarmRingtoneManager.prepare(this)
        notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The channel of the foreground notification must exist before startForeground (API 26+).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel("BedtimeSoundChannel", "Bedtime Sound", NotificationManager.IMPORTANCE_LOW)
            )
        }
        val filter = IntentFilter().apply {
            addAction("ACTION_PAUSE")
            addAction("ACTION_RESUME")
            addAction("ACTION_STOP")
        }
        ContextCompat.registerReceiver(this, stateReceiver, filter, 0x04)
    }

    /**
     * The timer is cancelled first so no further ticks or finish callback run. The player is then
     * stopped if playing and released, and the shared reference is cleared so later readers see no
     * player.
     */
    override fun onDestroy() {
        countDownTimer?.cancel()
        countDownTimer = null
        AlarmRingtoneManager.ringtonePlayer?.apply {
            if (isPlaying) stop()
            release()
        }
        AlarmRingtoneManager.ringtonePlayer = null
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Falls back to the bundled raw sound when no URI extra is given, including the null
        // intent a sticky restart delivers.
        val soundUri =
            intent?.getStringExtra("EXTRA_SOUND_URI")
                ?: "android.resource://com.norsadex.sleep/raw/deep_sleep"

        // Defaults to 5 minutes; for example 30 becomes 30 × 60 × 1000L = 1,800,000 ms, computed
        // as Long because of the L suffix.
        val minutes = intent?.getIntExtra("EXTRA_DURATION", 5) ?: 5
        durationMillis = minutes * 60 * 1000L
        elapsedOffset = 0L

        AlarmRingtoneManager.playPreview(soundUri)
        AdConfig.interstitialShown = true
        val customView = RemoteViews(packageName, R.layout.custom_notification_layout).apply {
            val totalDuration = durationMillis
            val startElapsedTime = SystemClock.elapsedRealtime()
            // In countdown mode the chronometer shows base minus now, so a base of now + duration
            // starts it at the full length and counts it down to zero; 5 minutes gives base = now
            // + 300,000 and a first reading of 05:00.
            val base = startElapsedTime + (totalDuration - elapsedOffset)
            setChronometer(R.id.chronometer_timer, base, null, true)

            setChronometerCountDown(R.id.chronometer_timer, true)

            setChronometer(R.id.chronometer_timer, base, null, true)

        }

        // The state is read right after playPreview; if the player does not yet report playing,
        // the Resume button is shown.
        val playPauseAction = if (AlarmRingtoneManager.ringtonePlayer?.isPlaying == true) {
            NotificationCompat.Action(R.drawable.ic_pause_custom, "Pause", createActionIntent("ACTION_PAUSE"))
        } else {
            NotificationCompat.Action(R.drawable.ic_play_custom, "Resume", createActionIntent("ACTION_RESUME"))
        }

        val builder = NotificationCompat.Builder(this, "BedtimeSoundChannel")
        builder.setCustomContentView(customView)
        builder.setSmallIcon(R.drawable.ic_notification)
        builder.setCategory(Notification.CATEGORY_SERVICE)
        builder.setOngoing(true)
        builder.addAction(playPauseAction)
        builder.addAction(
            NotificationCompat.Action(
                R.drawable.baseline_stop_24,
                "Stop",
                createActionIntent("ACTION_STOP")
            )
        )
        builder.setPriority(Notification.PRIORITY_DEFAULT)
        builder.setVisibility(Notification.VISIBILITY_PUBLIC)
        builder.setContentIntent(createContentIntent())
        builder.setStyle(NotificationCompat.DecoratedCustomViewStyle())
        val notification = builder.build()

        // Uses ID 101, shared with updateNotification so later updates replace this foreground
        // notification.
        startForeground(101, notification)

        // Cancelling first keeps repeated start commands from leaving two timers running.
        countDownTimer?.cancel()
        countDownTimer = (ActivityCountDownTimer(durationMillis, this@BedtimeSoundService)).start()

        broadcastPlayingState(AlarmRingtoneManager.ringtonePlayer?.isPlaying ?: false)

        // START_STICKY lets the system recreate the service and call this again with a null
        // intent, which falls back to the default sound and 5-minute duration.
        return START_STICKY
    }
}
