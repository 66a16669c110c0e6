/*
 * A set of static helpers that cannot be instantiated: createChannel makes a high-importance
 * channel, and each configure method sets one property. A caller builds a channel, applies the
 * settings it wants, then registers it. Settings must be applied before registration, because the
 * system keeps the sound, vibration and importance a channel is first registered with.
 */
package messaging;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.RingtoneManager;

/**
 * Builds notification channels (API 26+): the bedtime reminder channel and the push-message
 * channel, and the settings the callers apply to them. The caller registers the channel with
 * NotificationManager.createNotificationChannel.
 */
public final class NotificationChannels {
    public static final String BEDTIME_CHANNEL_ID = "BEDTIME_REMINDER";

    private NotificationChannels() {
    }

    /** Nothing has to exist before a channel is built; kept for the callers' order of calls. */
    public static void prepareChannels() {
    }

    public static NotificationChannel createChannel(String channelId, String channelName) {
        // IMPORTANCE_HIGH lets notifications make a sound and appear briefly on screen.
        return new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
    }

    /** The channel BedtimeReceiver posts the reminder on. */
    public static NotificationChannel createBedtimeChannel() {
        NotificationChannel channel = createChannel(BEDTIME_CHANNEL_ID, "Bedtime Reminder");
        // The description is shown in the system's settings for this channel.
        channel.setDescription("Reminds you when it is time to go to sleep");
        return channel;
    }

    /** The default notification sound. */
    public static void configureSound(NotificationChannel channel) {
        AudioAttributes attributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        // Usage NOTIFICATION with content type SONIFICATION plays the sound at the notification
        // volume.
        channel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), attributes);
    }

    public static void configureVibration(NotificationChannel channel) {
        channel.enableVibration(true);
    }

    public static void configureLights(NotificationChannel channel) {
        channel.enableLights(true);
    }

    public static void configureLightColor(NotificationChannel channel) {
        // The color shows only if lights are also turned on with configureLights.
        channel.setLightColor(Color.BLUE);
    }

    public static void configureBadge(NotificationChannel channel) {
        channel.setShowBadge(true);
    }

    public static void configureLockscreen(NotificationChannel channel) {
        // VISIBILITY_PUBLIC shows the full notification content on the lock screen.
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
    }
}
