/*
 * Covers the daily bedtime reminder and the bedtime sound's foreground service. The reminder time
 * is kept as a Gson-serialized Calendar, and AlarmScheduler.scheduleReminder arms its next
 * occurrence. Firing that alarm reaches BedtimeReceiver, which posts notification 1, re-enables
 * the lock screen, moves the saved time a day and arms it again. The service gets a sound uri and
 * a duration in minutes and plays through AlarmRingtoneManager's ringtone player in the foreground
 * under notification 101. It answers pause, resume and stop broadcasts, and stops itself once the
 * time actually played reaches the duration.
 */
package com.norsadex.sleep.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.norsadex.sleep.activities.MainActivity;
import com.norsadex.sleep.services.BedtimeReceiver;
import com.norsadex.sleep.services.BedtimeSoundService;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowKeyguardManager;
import org.robolectric.shadows.ShadowMediaPlayer;

import alarm.ringtone.AlarmRingtoneManager;
import app.scheduling.AlarmScheduler;
import prefs.PrefsHolder;

/** The daily bedtime reminder and the bedtime sound's foreground service. */
@RunWith(RobolectricTestRunner.class)
public class BedtimeTest {
    /**
     * The bundled sound the service is told to play; it must show up as
     * AlarmRingtoneManager.currentUri.
     */
    private static final String SOUND = "android.resource://com.norsadex.sleep/raw/deep_sleep";
    private Application app;
    private AlarmManager alarmManager;
    private NotificationManager notifications;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Clears the static player state an earlier test may have left, so the isPlaying and
        // currentUri checks see this test's player.
        AlarmRingtoneManager.ringtonePlayer = null;
        AlarmRingtoneManager.currentUri = null;
        // A 600,000 ms track, ten minutes, so the sound never ends on its own within these tests.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600_000, 0));
        // Granted so the reminder and the service notifications are posted.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // Exact alarms are allowed, so the scheduler is not refused them.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Returns the actions of the broadcasts sent since the last call and then clears the record,
     * so each call sees only new ones.
     */
    private List<String> broadcasts() {
        List<String> actions = new ArrayList<>();
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            actions.add(intent.getAction());
        }
        shadowOf(app).clearBroadcastIntents();
        return actions;
    }

    private static void idleFor(Duration duration) {
        // idleFor advances the main looper's clock and runs everything due in that span, which is
        // how the service's timed work runs here.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    @Test
    public void reminderPostsItsNotificationAndArmsTheNextDay() {
        // The reminder time has just come: a minute ago, as the saved time.
        Calendar reminder = Calendar.getInstance();
        // One minute in the past, so today's reminder time has already passed and the next trigger
        // must fall tomorrow.
        reminder.add(Calendar.MINUTE, -1);
        // Milliseconds are zeroed so the expected trigger compares exactly with the scheduled one.
        reminder.set(Calendar.MILLISECOND, 0);
        // Stored as Gson JSON, the form PrefsHolder.getReminderCalendar reads back at the end of
        // the test.
        PrefsHolder.sharedPreferences.edit().putString("BedtimeReminderCalendar", new Gson().toJson(reminder)).commit();
        Calendar next = (Calendar) reminder.clone();
        // Example: at 22:00:30 the reminder is 21:59:30 today, so the expected trigger is 21:59:30
        // the next day.
        next.add(Calendar.DATE, 1);
        long tomorrow = next.getTimeInMillis();

        AlarmScheduler.scheduleReminder(app);
        ShadowAlarmManager.ScheduledAlarm armed = shadowOf(alarmManager).peekNextScheduledAlarm();
        assertEquals("passed today, so tomorrow", tomorrow, armed.getTriggerAtMs());
        Intent intent = shadowOf(armed.operation).getSavedIntent();
        assertEquals("SLEEP_REMINDER_ACTION", intent.getAction());
        assertEquals(BedtimeReceiver.class.getName(), intent.getComponent().getClassName());
        // The re-armed alarm must carry the same request code, so it refers to the same pending
        // intent.
        assertEquals(21092002, shadowOf(armed.operation).getRequestCode());

        // The AlarmManager fires it (as at the reminder time): the reminder shows and the next day is armed.
        shadowOf(alarmManager).fireAlarm(armed);
        shadowOf(Looper.getMainLooper()).idle();
        Notification shown = shadowOf(notifications).getNotification(1);
        assertNotNull("reminder posted", shown);
        assertEquals("BEDTIME_REMINDER", shown.getChannelId());
        assertNotNull(notifications.getNotificationChannel("BEDTIME_REMINDER"));
        assertEquals(app.getString(com.norsadex.sleep.R.string.start_sleep_timer), shadowOf(shown).getContentTitle().toString());
        assertEquals(MainActivity.class.getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
        // A new keyguard lock, used only to read whether the keyguard is enabled after the
        // receiver has run.
        KeyguardManager.KeyguardLock keyguard = ((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).newKeyguardLock("probe");
        assertTrue("lock screen on again", ((ShadowKeyguardManager.ShadowKeyguardLock) Shadow.extract(keyguard)).isEnabled());
        ShadowAlarmManager.ScheduledAlarm rearmed = shadowOf(alarmManager).peekNextScheduledAlarm();
        assertNotNull("re-armed", rearmed);
        assertEquals(tomorrow, rearmed.getTriggerAtMs());
        assertEquals("SLEEP_REMINDER_ACTION", shadowOf(rearmed.operation).getSavedIntent().getAction());
        // The saved reminder itself has moved a day, so a later schedule starts from tomorrow.
        assertEquals(tomorrow, PrefsHolder.getReminderCalendar().getTimeInMillis());
    }

    @Test
    public void soundServicePlaysInForegroundAndObeysPauseAndStop() {
        // The duration is in minutes: 10 here, which the service must hold as 600,000 ms.
        Intent start = new Intent(app, BedtimeSoundService.class).putExtra("EXTRA_SOUND_URI", SOUND).putExtra("EXTRA_DURATION", 10);
        // create and then startCommand with flags 0 and start id 1, as the system would start it.
        ServiceController<BedtimeSoundService> controller = Robolectric.buildService(BedtimeSoundService.class, start).create().startCommand(0, 1);
        BedtimeSoundService service = controller.get();

        Notification playing = shadowOf(service).getLastForegroundNotification();
        assertNotNull("foreground", playing);
        // The same id is used below to fetch the notification after it is updated.
        assertEquals(101, shadowOf(service).getLastForegroundNotificationId());
        assertEquals("BedtimeSoundChannel", playing.getChannelId());
        assertNotNull(notifications.getNotificationChannel("BedtimeSoundChannel"));
        assertEquals(SOUND, AlarmRingtoneManager.currentUri);
        assertTrue("sound playing", AlarmRingtoneManager.ringtonePlayer.isPlaying());
        // The first action toggles playback, and its title names the action it will take.
        assertEquals("Pause", playing.actions[0].title.toString());
        assertEquals(10 * 60_000L, service.getDurationMillis());
        assertTrue(broadcasts().contains("com.example.ACTION_UPDATE_STATE"));

        // The notification's own buttons, as the user taps them.
        app.sendBroadcast(new Intent("ACTION_PAUSE").setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("paused", AlarmRingtoneManager.ringtonePlayer.isPlaying());
        // The notification is replaced under the same id, and its button now offers Resume.
        assertEquals("Resume", shadowOf(notifications).getNotification(101).actions[0].title.toString());

        app.sendBroadcast(new Intent("ACTION_STOP").setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        // Stop ends the service and its foreground state, and announces the stop to the timer.
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertTrue(shadowOf(service).isForegroundStopped());
        assertTrue(broadcasts().contains("com.example.ACTION_STOP_TIMER"));
    }

    @Test
    public void soundStopsAfterItsMinutesNotCountingPauses() {
        // A one-minute duration: 60,000 ms of play.
        Intent start = new Intent(app, BedtimeSoundService.class).putExtra("EXTRA_SOUND_URI", SOUND).putExtra("EXTRA_DURATION", 1);
        BedtimeSoundService service = Robolectric.buildService(BedtimeSoundService.class, start).create().startCommand(0, 1).get();

        idleFor(Duration.ofSeconds(20));
        // 20 seconds played before the pause.
        assertEquals(20_000L, service.getElapsedOffset());
        app.sendBroadcast(new Intent("ACTION_PAUSE").setPackage(app.getPackageName()));
        // Two minutes paused is more than the whole duration, yet the service keeps running
        // because paused time does not count.
        idleFor(Duration.ofMinutes(2));
        assertFalse("paused time does not count", shadowOf(service).isStoppedBySelf());

        app.sendBroadcast(new Intent("ACTION_RESUME").setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("playing again", AlarmRingtoneManager.ringtonePlayer.isPlaying());
        // 20 + 35 = 55 seconds played, still below the 60-second limit.
        idleFor(Duration.ofSeconds(35));
        assertFalse(shadowOf(service).isStoppedBySelf());
        // 55 + 6 = 61 seconds played, past 60, so the service has stopped itself.
        idleFor(Duration.ofSeconds(6));
        assertTrue("stopped after the 60 s played", shadowOf(service).isStoppedBySelf());
    }
}
