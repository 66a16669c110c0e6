/*
 * Turns each incoming push message into a system notification that opens NewSplash, and saves each
 * refreshed token. onMessageReceived takes the title and body from the message's notification part
 * and an optional "picture" URL from its data map. It builds the notification with sound, lights,
 * vibration and a running badge number. When a URL is present it downloads the image and attaches
 * it as a big-picture style, sets up a channel on API 26+, and posts the notification under a
 * fixed ID. onNewToken only writes the token to private preferences.
 */
package com.norsadex.sleep.newModule.utils

import androidx.core.app.NotificationCompat

import messaging.NotificationChannels

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle

import com.norsadex.sleep.R
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import java.io.IOException
import java.net.URL

import com.norsadex.sleep.activities.NewSplash

class MyFireBaseMessage : FirebaseMessagingService() {
    /**
     * Key used both to read the image URL from the message data and to pass it on to NewSplash as
     * an extra.
     */
    val pictureKey = "picture"
    val channelId = "FCM"
    val channelName = "Firebase Cloud Messaging"
    /**
     * Incremented before each post and shown as the notification number; as an instance field it
     * starts again at 0 whenever the system creates a new service instance.
     */
    var notificationCount = 0

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data
        var notification = remoteMessage.notification

        // Build the data map from the bundle, skipping reserved keys
        // Throws if the message has no data bundle. Only String values are kept, and reserved
        // keys are dropped: any starting "google." or "gcm.", plus "from", "message_type" and
        // "collapse_key". The map is built once and cached on the message.
        val signature: Map<String, String> = data

        val bundle = Bundle()
        // Copies the picture URL, or null when the data has no such entry, into the extras that
        // NewSplash receives.
        bundle.putString(pictureKey, signature[pictureKey])

        val intent = Intent(this, NewSplash::class.java)
        intent.putExtras(bundle)
        // With CLEAR_TOP plus SINGLE_TOP, an existing NewSplash in the task is brought forward and
        // receives this intent through onNewIntent instead of a second copy being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        // The title is null when the message has neither a notification nor notification-style data.
        val title = notification?.title as String?


        intent.putExtra("notificationname", title)

        // Every message uses request code 0 and an equal intent, so FLAG_UPDATE_CURRENT reuses one
        // PendingIntent and overwrites its extras with the latest message's picture and title.
        val pendingIntent = PendingIntent.getActivity(
            this,
            0 /* Request code */,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notificationBuilder: NotificationCompat.Builder =
            NotificationCompat.Builder(this, getString(R.string.default_notification_channel_id))

        notificationBuilder.setContentTitle(title)
        val body: String? = notification?.body as String?
        notificationBuilder.setContentText(body)

        notificationBuilder.setAutoCancel(true)
        val defaultUri: Uri? = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        notificationBuilder.setSound(defaultUri)
        notificationBuilder.setContentIntent(pendingIntent)
        notificationBuilder.setSubText("Hello")
        val bitmap =
            BitmapFactory.decodeResource(
                resources,
                R.drawable.ic_launcher_background
            ) // Default bitmap
        notificationBuilder.setLargeIcon(bitmap)
        notificationBuilder.setColor(resources.getColor(R.color.app_black_color))
        // Red light, 1000 ms on and 300 ms off; this also sets FLAG_SHOW_LIGHTS and keeps the other
        // flags.
        notificationBuilder.setLights(Color.RED, 1000, 300)


        notificationBuilder.setDefaults(Notification.DEFAULT_VIBRATE)

        // Pre-increment, so the first message handled by an instance shows 1.
        notificationBuilder.setNumber(++notificationCount)
        notificationBuilder.setSmallIcon(R.drawable.ic_launcher_background)


        try {
            val pictureUrl = signature[pictureKey]
            // A missing or empty value leaves the plain text layout in place.
            if (pictureUrl != null && "" != pictureUrl) {
                val url: URL = URL(pictureUrl)
                // A malformed URL or a failed connection or read throws an IOException subclass,
                // which the catch below absorbs, so the notification is still posted without the
                // picture.
                val imageDown: Bitmap? = BitmapFactory.decodeStream(url.openConnection().getInputStream())
                val style: NotificationCompat.BigPictureStyle = NotificationCompat.BigPictureStyle()
                style.bigPicture(imageDown)
                // The body doubles as the summary line shown under the expanded picture.
                style.setSummaryText(body)
                notificationBuilder.setStyle(style)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // Channels exist only from API 26; older versions skip this block and use the builder's
        // own sound, lights and vibration settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannels.prepareChannels()
            val channel: NotificationChannel =
                NotificationChannels.createChannel(channelId, getString(R.string.default_notification_channel_id))
            channel.setDescription(channelName)
            NotificationChannels.configureLights(channel)
            NotificationChannels.configureLightColor(channel)
            NotificationChannels.configureBadge(channel)
            NotificationChannels.configureLockscreen(channel)
            NotificationChannels.configureVibration(channel)
            channel.setVibrationPattern(longArrayOf(100, 200, 300, 400, 500))
            // Once a channel exists, recreating it with the same ID only updates its name and
            // description, so the vibration pattern set here takes effect only on first creation.
            notificationManager.createNotificationChannel(channel)
        }
        // Fixed ID 0 means each new message replaces the previous notification rather than
        // stacking beside it.
        notificationManager.notify(0/* ID of notification */, notificationBuilder.build())
    }

    override fun onNewToken(s: String) {
        // Stores the token under key "fb" in the private preferences file "_"; apply() writes in
        // the background.
        getSharedPreferences("_", MODE_PRIVATE).edit().putString("fb", s).apply()
    }
}
