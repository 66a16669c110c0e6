/*
 * A static helper that registers a notification channel on Android 8.0 and later. On older
 * versions channels do not exist, and the call does nothing.
 */
package channels;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/**
 * Creates the engine's notification channels (alarmFireChannelId, snoozeChannelId). Creating an
 * existing channel again only updates its name.
 */
public final class ChannelHelper {
    private ChannelHelper() {
    }

    /**
     * High importance, so the ringing alarm's full-screen intent and heads-up show; the channel has
     * no sound of its own because the alarm tone is played by the app.
     */
    public static void createChannel(Context context, String channelId, String channelName) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
        // Set before createNotificationChannel, because an existing channel keeps the sound it was
        // first created with.
        channel.setSound(null, null);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(channel);
    }
}
