/*
 * Turns a reminder broadcast into a notification. onReceive reads the id, title and number extras
 * and makes sure the channel exists. It then builds the notification and posts it under the id, so
 * posting again with the same id replaces it and cancelling by that id removes it.
 */
package com.callerid.aftercall.receivers;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.norsadex.sleep.R;

/**
 * Fires a caller reminder at its time (set by ReminderDialog with the reminder's row id as request
 * code): posts a notification under that id, which calls the reminder's number when tapped.
 * ReminderClickListener cancels both the alarm and the notification when the reminder is deleted.
 */
public class CallerReminderReceiver extends BroadcastReceiver {
    public static final String CHANNEL_ID = "CallerReminder";
    public static final String EXTRA_ID = "reminderId";
    public static final String EXTRA_TITLE = "reminderTitle";
    public static final String EXTRA_NUMBER = "reminderNumber";

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing id extra gives 0, so such reminders share notification 0 and request code 0.
        int id = intent.getIntExtra(EXTRA_ID, 0);
        String title = intent.getStringExtra(EXTRA_TITLE);
        String number = intent.getStringExtra(EXTRA_NUMBER);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android 8 on. Creating an existing channel again keeps its
        // importance and only updates its name, so this can run on every broadcast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.reminder_channel), NotificationManager.IMPORTANCE_HIGH));
        }
        // A null or empty title falls back to the reminder string; auto-cancel removes the
        // notification once it is tapped.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_call_outgoing)
                .setContentTitle(title == null || title.isEmpty() ? context.getString(R.string.call_reminder) : title)
                .setContentText(number)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(NotificationCompat.CATEGORY_REMINDER)
                .setAutoCancel(true);
        // Without a number, the notification opens nothing when tapped.
        if (number != null && !number.isEmpty()) {
            // fromParts escapes the number, so characters such as # stay part of it instead of
            // starting a fragment.
            Intent dial = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null));
            // The reminder id is the request code, so each reminder keeps its own dial intent.
            // FLAG_UPDATE_CURRENT refreshes the number of an earlier one with the same id, and
            // FLAG_IMMUTABLE is required from Android 12 on.
            builder.setContentIntent(PendingIntent.getActivity(context, id, dial,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        manager.notify(id, builder.build());
    }
}
