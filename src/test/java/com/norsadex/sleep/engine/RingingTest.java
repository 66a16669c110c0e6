/*
 * Runs the whole life of a ringing alarm under Robolectric. Each test stores its own alarms in the
 * app's Room database, arms one through AlarmScheduler, fires it on the shadow AlarmManager, and
 * builds the ringing service from the intent the receiver started. Notification buttons are
 * pressed by sending their PendingIntents. The effects are read back from the database, the shadow
 * AlarmManager, the NotificationManager, broadcasts and started activities. The app works off the
 * main thread and posts results back, so checks go through await, which idles the main looper and
 * polls. setUp clears static ringing state and the database so each test sees only its own alarms.
 */
package com.norsadex.sleep.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;

import androidx.room.RoomSQLiteQuery;

import com.norsadex.sleep.ManifestProvidersShadow;
import com.norsadex.sleep.activities.AlarmActivity;
import com.norsadex.sleep.activities.MainActivity;
import com.norsadex.sleep.activities.missions.MemoryTileActivity;
import com.norsadex.sleep.database.AlarmDatabase;
import com.norsadex.sleep.services.AlarmReceiver;
import com.norsadex.sleep.services.MyAlarmService;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Supplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import alarm.ringtone.AlarmRingtoneManager;
import app.alarm.db.AlarmDao;
import app.alarm.db.AlarmData;
import app.alarm.db.AlarmQueryCallable;
import app.alarm.db.AlarmWriteCallable;
import app.alarm.task.ActivityRecord;
import app.alarm.task.AlarmType;
import app.alarm.task.DismissMode;
import app.alarm.task.EventRecord;
import app.alarm.task.RecordType;
import app.alarm.task.RepeatMode;
import app.scheduling.AlarmScheduler;

/** An alarm firing, ringing in the foreground, being snoozed and being dismissed. */
@RunWith(RobolectricTestRunner.class)
public class RingingTest {
    /**
     * These actions are compared by equality with the actions saved in notification and
     * AlarmManager PendingIntents, so button and armed find nothing unless each string matches the
     * app's exactly.
     */
    private static final String SNOOZE = "clock.alarmclock.sleep.ACTION_SNOOZE";
    private static final String DISMISS = "clock.alarmclock.sleep.ACTION_DISMISS";
    private static final String DISMISS_SNOOZE = "clock.alarmclock.sleep.ACTION_DISMISS_SNOOZE";
    private static final String SNOOZE_ALARM = "clock.alarmclock.sleep.TRIGGER_SNOOZE_ALARM";
    private static final String MAIN = "clock.alarmclock.sleep.TRIGGER_MAIN_ALARM";
    /**
     * All database calls go through this one thread, so the test's writes and reads run in the
     * order they were submitted. run blocks on each call, which keeps Room work off the main
     * looper.
     */
    private final ExecutorService io = Executors.newSingleThreadExecutor();
    private Application app;
    private AlarmManager alarmManager;
    private AlarmDao dao;
    /**
     * Holds the controller for the service built by the latest ring call. Tests destroy it and
     * report the service as stopped before they ring a second alarm.
     */
    private ServiceController<MyAlarmService> ringing;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Called before getDatabase, so the DAO below comes from the database state this test
        // starts with.
        ManifestProvidersShadow.closeDatabase();
        // These static fields outlive a single test in the same JVM. ring and the tone checks read
        // pendingAlarmId and alarmPlayer, so a value left from an earlier test could make those
        // assertions pass or fail on the wrong alarm.
        MyAlarmService.pendingAlarmId = -1;
        AlarmRingtoneManager.alarmPlayer = null;
        AlarmRingtoneManager.ringtonePlayer = null;
        AlarmRingtoneManager.vibrator = null;
        AlarmRingtoneManager.wakeLock = null;
        AlarmRingtoneManager.currentUri = null;
        // Every data source reports a 60,000 ms length and no preparation delay. Without a
        // MediaInfo provider, Robolectric's shadow MediaPlayer rejects data sources it doesn't
        // know, so the app's tone URI could not be played.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // Exact alarms are allowed here in every test. The receiver and scheduler are expected to
        // arm exact alarms.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        dao = AlarmDatabase.getDatabase(app).alarmDao();
        // The tests' alarms only: the seeded default alarm is removed once the database has made it.
        List<?> seeded = Collections.emptyList();
        // Polls up to 100 times, with 50 ms between tries and no wait on the first try. That is
        // about five seconds for the database to produce its first row. If it stays empty, the
        // loop ends and nothing is removed.
        for (int i = 0; i < 100 && seeded.isEmpty(); i++) {
            Thread.sleep(i == 0 ? 0 : 50);
            seeded = run(dao::getAllAlarms);
        }
        for (Object alarm : seeded) {
            // Each seeded row is written with mode 2, the mode these tests use to remove an alarm.
            run(new AlarmWriteCallable(dao, (AlarmData) alarm, 2));
        }
    }

    /**
     * Blocks until the executor has run the work. A failure inside it comes out wrapped in an
     * ExecutionException.
     */
    private <T> T run(Callable<T> work) throws Exception {
        return io.submit(work).get();
    }

    private static void idle() {
        // Runs only main-looper tasks already due at the current shadow time. Delayed posts wait
        // for an idleFor that moves the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Polls while the app's background work and its main-thread posts run. */
    private static <T> T await(Supplier<T> probe) throws InterruptedException {
        // Allows at most 100 rounds of idle, probe and a 50 ms sleep, roughly five seconds of real
        // time.
        for (int i = 0; i < 100; i++) {
            idle();
            T value = probe.get();
            // null and Boolean.FALSE both mean "not yet". Any other value, including Integer 0,
            // counts as ready. That is why count probes map a miss to null rather than to a
            // number.
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            Thread.sleep(50);
        }
        // On timeout the last probe result is returned as it is, often null or false, so the
        // caller's assertion reports the failure.
        return probe.get();
    }

    private int insert(String name, boolean repeat, int snoozeTotal, int snoozeCount, AlarmType mission, DismissMode params) throws Exception {
        // Used by tests that don't care about the time; the alarm is two hours ahead.
        return insert(name, repeat, snoozeTotal, snoozeCount, mission, params, 2);
    }

    private int insert(String name, boolean repeat, int snoozeTotal, int snoozeCount, AlarmType mission, DismissMode params, int hoursAhead) throws Exception {
        // Takes now plus hoursAhead with seconds and milliseconds cleared. For example,
        // 09:17:42.123 with hoursAhead 2 becomes 11:17:00.000. With hoursAhead 0 it is the start
        // of the current minute, up to 59 s in the past.
        Calendar time = Calendar.getInstance();
        time.add(Calendar.HOUR_OF_DAY, hoursAhead);
        time.set(Calendar.SECOND, 0);
        time.set(Calendar.MILLISECOND, 0);
        // The alarm is enabled from the start. A repeating alarm gets all seven day values 1 to 7
        // and a one-time alarm gets none.
        AlarmData alarm = new AlarmData(0, name, true, time, repeat, repeat ? Arrays.asList(1, 2, 3, 4, 5, 6, 7) : Collections.emptyList(),
                true, snoozeTotal, 5, snoozeCount, "Default Alarm Tone", "android.resource://com.norsadex.sleep/raw/default_alarm",
                80, RepeatMode.NONE, mission, params);
        // The write with mode 0 returns no id, so the saved row is found again by name. Names must
        // be unique within a test, because the first match wins.
        run(new AlarmWriteCallable(dao, alarm, 0));
        for (Object saved : run(dao::getAllAlarms)) {
            if (((AlarmData) saved).name.equals(name)) {
                return ((AlarmData) saved).id;
            }
        }
        throw new AssertionError("not saved: " + name);
    }

    private AlarmData load(int id) {
        // The query has one bind argument, the id, and is run through AlarmQueryCallable on the
        // executor. A checked exception becomes an AssertionError, so load can be called inside
        // await lambdas.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM alarms WHERE id = ?", 1);
        query.bindLong(1, id);
        try {
            return run(() -> (AlarmData) new AlarmQueryCallable(dao, query, 0).call());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The alarm is armed by the app's scheduler and fired as the AlarmManager fires it; one second
     * later the receiver has started the ringing service, which is then run as Android runs it.
     */
    private MyAlarmService ring(int id) throws Exception {
        // The scheduler is expected to arm exactly this alarm. The first armed main alarm is then
        // fired, which holds when this alarm is the nearest enabled one.
        AlarmScheduler.scheduleAlarm(app, load(id));
        shadowOf(alarmManager).fireAlarm(armed("clock.alarmclock.sleep.TRIGGER_MAIN_ALARM").get(0));
        idle();
        // Right after the broadcast nothing has started. Moving the shadow clock one second lets
        // the receiver's delayed start run.
        assertNull("the service waits one second", shadowOf(app).getNextStartedService());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull("ringing service started", started);
        assertEquals(MyAlarmService.class.getName(), started.getComponent().getClassName());
        assertEquals(id, started.getIntExtra("alarm_id", -1));
        // The service is created and given its start command (flags 0, startId 1) with the
        // receiver's intent, the same order Android uses.
        ringing = Robolectric.buildService(MyAlarmService.class, started).create().startCommand(0, 1);
        MyAlarmService service = ringing.get();
        // Waits for startForeground, which the service reaches asynchronously.
        assertNotNull("foreground notification", await(() -> shadowOf(service).getLastForegroundNotification()));
        // Later broadcasts then see this service as running, until a test reports it stopped.
        running(true);
        return service;
    }

    /** What ActivityManager reports about the ringing service, which the receiver checks. */
    private void running(boolean running) {
        // With running true, ActivityManager reports a single entry naming MyAlarmService. With
        // false, it reports an empty list.
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.service = new ComponentName(app, MyAlarmService.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setServices(running ? Collections.singletonList(info) : Collections.emptyList());
    }

    /** The notification's button that sends the given broadcast action, or null. */
    private static PendingIntent button(Notification notification, String intentAction) {
        // A null notification or one with no actions gives null. This lets tests pass a
        // notification that await may not have found.
        if (notification != null && notification.actions != null) {
            for (Notification.Action action : notification.actions) {
                // Each action's PendingIntent is matched by the action of the intent saved inside
                // it, not by the button's title.
                if (intentAction.equals(shadowOf(action.actionIntent).getSavedIntent().getAction())) {
                    return action.actionIntent;
                }
            }
        }
        return null;
    }

    /** The armed alarms whose broadcast has the given action. */
    private List<ShadowAlarmManager.ScheduledAlarm> armed(String intentAction) {
        List<ShadowAlarmManager.ScheduledAlarm> found = new ArrayList<>();
        // Every alarm currently armed on the shadow AlarmManager is scanned. Alarms already fired
        // or cancelled are no longer in the list.
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarmManager).getScheduledAlarms()) {
            if (intentAction.equals(shadowOf(alarm.operation).getSavedIntent().getAction())) {
                found.add(alarm);
            }
        }
        return found;
    }

    /** The activities started since the last call, in order. */
    private List<Intent> startedActivities() {
        List<Intent> started = new ArrayList<>();
        // getNextStartedActivity removes each intent it returns. After this call, later calls see
        // only activities started afterwards.
        for (Intent next = shadowOf(app).getNextStartedActivity(); next != null; next = shadowOf(app).getNextStartedActivity()) {
            started.add(next);
        }
        return started;
    }

    private boolean started(Class<?> activity) {
        // Uses startedActivities, so the queue is drained whether or not the class is found. Tests
        // drain it first when only later starts should count.
        for (Intent intent : startedActivities()) {
            if (activity.getName().equals(intent.getComponent().getClassName())) {
                return true;
            }
        }
        return false;
    }

    private boolean broadcast(String intentAction) {
        // Unlike started activities, recorded broadcasts are not removed as they are read. Any
        // matching broadcast since the test began counts.
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if (intentAction.equals(intent.getAction())) {
                return true;
            }
        }
        return false;
    }

    private static long minuteOf(long millis) {
        // Rounds down to the start of the minute. For example, 125,432 ms becomes 120,000 ms.
        return millis - millis % 60_000;
    }

    @Test
    public void firedAlarmRingsInForegroundWithFullScreenRingScreen() throws Exception {
        // Three snoozes are allowed and none used. There is no mission, so the alarm can be
        // dismissed directly.
        int id = insert("Wake up", false, 3, 0, AlarmType.NONE, new DismissMode(null, null, new EventRecord(), null, null));
        MyAlarmService service = ring(id);

        Notification notification = shadowOf(service).getLastForegroundNotification();
        // The foreground notification id and channel are the values the ringing service posts
        // with. The channel must also exist on the NotificationManager.
        assertEquals(21091973, shadowOf(service).getLastForegroundNotificationId());
        assertEquals("alarmFireChannelId", notification.getChannelId());
        assertEquals("Wake up", shadowOf(notification).getContentTitle().toString());
        assertNotNull(((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotificationChannel("alarmFireChannelId"));
        // The full-screen intent opens the ring screen for this alarm, identified by its id extra.
        Intent screen = shadowOf(notification.fullScreenIntent).getSavedIntent();
        assertEquals(AlarmActivity.class.getName(), screen.getComponent().getClassName());
        assertEquals(id, screen.getIntExtra("alarm_id", -1));
        assertNotNull("snooze offered", button(notification, SNOOZE));
        // While ringing, pendingAlarmId holds the ringing alarm's id.
        assertEquals(id, MyAlarmService.pendingAlarmId);
        assertNotNull("alarm tone playing", AlarmRingtoneManager.alarmPlayer);
        // Playback starts after the player has prepared, so it is polled.
        assertTrue(await(() -> AlarmRingtoneManager.alarmPlayer.isPlaying()));
    }

    /** A tone that can't be opened (its file gone) gives way to the phone's default alarm sound. */
    @Test
    public void anAlarmWhoseToneCannotBeOpenedRingsWithTheDefaultAlarmSound() throws Exception {
        int id = insert("Lost tone", false, 3, 0, AlarmType.NONE, new DismissMode(null, null, new EventRecord(), null, null));
        Uri tone = Uri.parse(load(id).ringtoneUri);
        // Makes setDataSource on the stored tone URI throw an IOException, the same failure a
        // missing file gives.
        ShadowMediaPlayer.addException(DataSource.toDataSource(app, tone), new IOException("no such file"));
        ring(id);
        assertNotNull("a tone plays", AlarmRingtoneManager.alarmPlayer);
        assertTrue(await(() -> AlarmRingtoneManager.alarmPlayer.isPlaying()));
        // Whatever player is left must have the system's default alarm URI as its source.
        assertEquals(DataSource.toDataSource(app, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)),
                shadowOf(AlarmRingtoneManager.alarmPlayer).getDataSource());
    }

    /** Ten seconds after an alarm fired, the alarms are reloaded and the next one is armed. */
    @Test
    public void afterAnAlarmRingsTheNextOneIsArmed() throws Exception {
        DismissMode none = new DismissMode(null, null, new EventRecord(), null, null);
        // First is due this minute; Second is 20 hours ahead.
        int first = insert("First", false, 3, 0, AlarmType.NONE, none, 0);
        int second = insert("Second", false, 3, 0, AlarmType.NONE, none, 20);
        MyAlarmService service = ring(first);
        // ring already moved the clock one second, so nine more put it ten seconds after the fire,
        // when the reload runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        button(shadowOf(service).getLastForegroundNotification(), DISMISS).send();
        // Dismissing switches off the one-time First, so Second is the only alarm left to arm.
        assertEquals(Boolean.TRUE, await(() -> !load(first).isEnabled && armed(MAIN).size() == 1));
        ShadowAlarmManager.ScheduledAlarm next = armed(MAIN).get(0);
        assertEquals(second, shadowOf(next.operation).getSavedIntent().getIntExtra("alarm_id", -1));
        // The trigger time is Second's stored time exactly, with no rounding or offset.
        assertEquals(load(second).alarmTime.getTimeInMillis(), next.getTriggerAtMs());
        // The first service is destroyed and reported stopped, so the next ring starts as a fresh
        // alarm.
        ringing.destroy();
        running(false);

        // A repeating alarm that rang, still on, is armed for its next day (Second removed).
        run(new AlarmWriteCallable(dao, load(second), 2));
        int daily = insert("Daily", true, 3, 0, AlarmType.NONE, none, 0);
        ring(daily);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        // The expected trigger is the stored time plus one day. The alarm repeats on all seven day
        // values, so tomorrow is its next day.
        Calendar tomorrow = load(daily).alarmTime;
        tomorrow.add(Calendar.DAY_OF_YEAR, 1);
        assertEquals(Boolean.TRUE, await(() -> armed(MAIN).size() == 1 && armed(MAIN).get(0).getTriggerAtMs() == tomorrow.getTimeInMillis()));
    }

    /** A dismissed repeating alarm stays on with no snoozes counted and stays armed for its next day. */
    @Test
    public void aDismissedRepeatingAlarmStaysOnForItsNextDay() throws Exception {
        // Starts with two snoozes already counted, so the test can see dismissal reset the count.
        int daily = insert("Daily", true, 3, 2, AlarmType.NONE, new DismissMode(null, null, new EventRecord(), null, null), 0);
        // The expected time is read before ringing, from the stored time plus one day.
        Calendar tomorrow = load(daily).alarmTime;
        tomorrow.add(Calendar.DAY_OF_YEAR, 1);
        MyAlarmService service = ring(daily);
        button(shadowOf(service).getLastForegroundNotification(), DISMISS).send();
        assertEquals(Boolean.TRUE, await(() -> shadowOf(service).isStoppedBySelf()));
        assertTrue("still on", load(daily).isEnabled);
        assertEquals(0, load(daily).currentSnoozeCount);
        // Ten seconds of shadow time let the reload run and arm the next ring.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(Boolean.TRUE, await(() -> armed(MAIN).size() == 1 && armed(MAIN).get(0).getTriggerAtMs() == tomorrow.getTimeInMillis()));

        // Snoozed twice, then dismissed from its "snoozed" notice: on, count 0, still armed.
        AlarmData snoozed = load(daily);
        // Written back with mode 1, so the stored count is 2 before the dismiss-snooze broadcast
        // arrives.
        snoozed.currentSnoozeCount = 2;
        run(new AlarmWriteCallable(dao, snoozed, 1));
        // An explicit broadcast to AlarmReceiver, the same one the "snoozed" notice's Dismiss
        // button sends.
        app.sendBroadcast(new Intent(app, AlarmReceiver.class).setAction(DISMISS_SNOOZE).putExtra("alarm_id", daily));
        assertEquals(Boolean.TRUE, await(() -> load(daily).currentSnoozeCount == 0));
        assertTrue(load(daily).isEnabled);
        // After dismissal, exactly one main alarm is armed, the alarm's next day.
        assertEquals(1, armed(MAIN).size());
    }

    /** A snoozed one-time alarm rings again through its snooze only: the main slot goes to the next alarm. */
    @Test
    public void aSnoozedOneTimeAlarmLeavesTheMainSlotToTheNextOne() throws Exception {
        DismissMode none = new DismissMode(null, null, new EventRecord(), null, null);
        int first = insert("First", false, 3, 0, AlarmType.NONE, none, 0);
        // The other alarm is 30 hours ahead, so it can only hold the main slot if the snoozed
        // alarm gives it up.
        int later = insert("Day after", false, 3, 0, AlarmType.NONE, none, 30);
        MyAlarmService service = ring(first);
        button(shadowOf(service).getLastForegroundNotification(), SNOOZE).send();
        // The count is mapped to 1 or null because await would accept 0 as ready.
        assertEquals(Integer.valueOf(1), await(() -> load(first).currentSnoozeCount == 1 ? 1 : null));
        // Moves to ten seconds after the fire, so the reload has chosen the main alarm.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertEquals(Boolean.TRUE, await(() -> armed(MAIN).size() == 1));
        assertEquals(later, shadowOf(armed(MAIN).get(0).operation).getSavedIntent().getIntExtra("alarm_id", -1));
    }

    @Test
    public void snoozeRearmsCountsAndCanBeCancelledFromItsNotification() throws Exception {
        int id = insert("Nap", false, 3, 0, AlarmType.NONE, new DismissMode(null, null, new EventRecord(), null, null));
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        MyAlarmService service = ring(id);
        // Taken before the snooze press, so it bounds the earliest time the snooze can be computed
        // from.
        long before = System.currentTimeMillis();
        button(shadowOf(service).getLastForegroundNotification(), SNOOZE).send();

        // The ringing stops, the snooze is counted and armed five minutes on, on the minute.
        assertEquals(Integer.valueOf(1), await(() -> load(id).currentSnoozeCount == 1 ? 1 : null));
        List<ShadowAlarmManager.ScheduledAlarm> snoozes = await(() -> armed(SNOOZE_ALARM).isEmpty() ? null : armed(SNOOZE_ALARM));
        assertEquals(1, snoozes.size());
        long at = snoozes.get(0).getTriggerAtMs();
        // The snooze lands five minutes after the minute of the press. For example, a press at
        // 10:03:20 gives 10:08:00. The press falls between before and now, so the trigger lies
        // between those two minutes plus 300,000 ms.
        assertTrue(at >= minuteOf(before) + 300_000 && at <= minuteOf(System.currentTimeMillis()) + 300_000);
        assertEquals(0, at % 60_000);
        // The request code is the alarm id, so each alarm's snooze has its own PendingIntent.
        assertEquals(id, shadowOf(snoozes.get(0).operation).getRequestCode());
        assertEquals(id, shadowOf(snoozes.get(0).operation).getSavedIntent().getIntExtra("alarm_id", -1));
        assertEquals(MyAlarmService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // The snoozed service has stopped, so ActivityManager must no longer report it.
        running(false);
        // The "snoozed" notice is posted under the alarm's id, which lets the test look it up.
        Notification snoozed = await(() -> shadowOf(notifications).getNotification(id));
        assertNotNull("snoozed notification", snoozed);
        assertEquals("snoozeChannelId", snoozed.getChannelId());
        assertEquals("alarm Snoozed", shadowOf(snoozed).getContentText().toString());

        // The snooze fires as the AlarmManager fires it: one second later the alarm rings again.
        shadowOf(alarmManager).fireAlarm(snoozes.get(0));
        // The snooze fire goes through the receiver like a main fire, with the same one-second
        // delay before the service starts.
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent again = shadowOf(app).getNextStartedService();
        assertEquals(MyAlarmService.class.getName(), again.getComponent().getClassName());
        assertEquals(id, again.getIntExtra("alarm_id", -1));

        // Snoozed a second time, then dismissed from the "snoozed" notification: nothing stays armed.
        MyAlarmService second = Robolectric.buildService(MyAlarmService.class, again).create().startCommand(0, 2).get();
        running(true);
        button(await(() -> shadowOf(second).getLastForegroundNotification()), SNOOZE).send();
        assertEquals(Integer.valueOf(2), await(() -> load(id).currentSnoozeCount == 2 ? 2 : null));
        // The second snooze arms a snooze alarm again, since two of the three are used.
        assertFalse(await(() -> armed(SNOOZE_ALARM).isEmpty() ? null : armed(SNOOZE_ALARM)).isEmpty());
        button(await(() -> shadowOf(notifications).getNotification(id)), DISMISS_SNOOZE).send();
        // Dismissing from the notice switches the one-time alarm off, resets the count, cancels
        // the snooze and removes the notice.
        assertEquals(Boolean.TRUE, await(() -> !load(id).isEnabled));
        assertEquals(0, load(id).currentSnoozeCount);
        assertTrue(armed(SNOOZE_ALARM).isEmpty());
        assertNull(shadowOf(notifications).getNotification(id));
    }

    @Test
    public void noSnoozeOnceTheSnoozesAreUsedUp() throws Exception {
        // A limit of two snoozes with two already counted leaves none.
        int id = insert("Last", false, 2, 2, AlarmType.NONE, new DismissMode(null, null, new EventRecord(), null, null));
        MyAlarmService service = ring(id);
        assertNull("no snooze button", button(shadowOf(service).getLastForegroundNotification(), SNOOZE));

        // A snooze sent anyway (the ring screen's button) arms nothing.
        Intent snooze = new Intent(app, AlarmReceiver.class).setAction(SNOOZE).putExtra("alarm_id", id);
        app.sendBroadcast(snooze);
        // The count is expected to stay 2, so this wait runs its full five seconds. That gives the
        // receiver time to act if it were going to.
        await(() -> load(id).currentSnoozeCount != 2);
        // Ten more idle rounds of 50 ms let any work posted to the main looper finish before the
        // check.
        for (int i = 0; i < 10; i++) {
            idle();
            Thread.sleep(50);
        }
        assertTrue(armed(SNOOZE_ALARM).isEmpty());
    }

    @Test
    public void dismissOrFiveUnansweredMinutesEndTheRinging() throws Exception {
        // One snooze is already counted, so the reset to 0 on dismissal is visible.
        int id = insert("Once", false, 3, 1, AlarmType.NONE, new DismissMode(null, null, new EventRecord(), null, null));
        MyAlarmService service = ring(id);
        button(shadowOf(service).getLastForegroundNotification(), DISMISS).send();
        assertEquals(Boolean.TRUE, await(() -> shadowOf(service).isStoppedBySelf()));
        AlarmData dismissed = load(id);
        assertFalse("a one-time alarm is switched off", dismissed.isEnabled);
        assertEquals(0, dismissed.currentSnoozeCount);
        assertTrue(shadowOf(service).isForegroundStopped());
        assertNull("tone stopped", AlarmRingtoneManager.alarmPlayer);
        // The broadcast to close the ring screen must have been sent at some point since the test
        // began.
        assertTrue("ring screen told to close", broadcast("clock.alarmclock.sleep.DISMISS_ALARM_ACTIVITY"));
        assertTrue("main screen opened", started(MainActivity.class));
        ringing.destroy();
        running(false);

        // A second alarm is rung after the first was destroyed and reported stopped.
        int ignored = insert("Ignored", false, 3, 0, AlarmType.NONE, new DismissMode(null, null, new EventRecord(), null, null));
        MyAlarmService unanswered = ring(ignored);
        // At four minutes of shadow time the alarm still rings.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4));
        assertFalse(shadowOf(unanswered).isStoppedBySelf());
        // Earlier activity starts are drained, so only a start after the timeout counts below.
        startedActivities();
        // One more minute reaches five, when the service stops itself and switches the alarm off.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertEquals(Boolean.TRUE, await(() -> shadowOf(unanswered).isStoppedBySelf()));
        assertFalse(load(ignored).isEnabled);
        assertTrue(started(MainActivity.class));
    }

    @Test
    public void alarmWithMissionIsDismissedOnlyWhenTheMissionIsDone() throws Exception {
        // A memory mission with ActivityRecord(2, EASY). The test expects this to arrive as a
        // 4-sized grid and 2 rounds.
        int id = insert("Puzzle", false, 3, 0, AlarmType.MEMORY, new DismissMode(new ActivityRecord(2, RecordType.EASY), null, null, null, null));
        MyAlarmService service = ring(id);
        // Drains the activity starts from ringing, so the next started activity is the mission.
        startedActivities();
        // With a mission, the notification's DISMISS button opens the mission instead of ending
        // the ringing.
        PendingIntent startMission = button(shadowOf(service).getLastForegroundNotification(), DISMISS);
        assertNotNull(startMission);
        startMission.send();
        Intent mission = await(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(MemoryTileActivity.class.getName(), mission.getComponent().getClassName());
        assertEquals(4, mission.getIntExtra("memoryGrid", 0));
        assertEquals(2, mission.getIntExtra("memoryRounds", 0));
        // The mission is told it was started from the service.
        assertTrue(mission.getBooleanExtra("service", false));
        assertFalse("still ringing during the mission", shadowOf(service).isStoppedBySelf());

        // The broadcast is limited to the app's package, and the ringing only stops once it
        // arrives.
        Intent done = new Intent("clock.alarmclock.sleep.ACTION_MISSION_COMPLETED").setPackage(app.getPackageName());
        app.sendBroadcast(done);
        assertEquals(Boolean.TRUE, await(() -> shadowOf(service).isStoppedBySelf()));
        assertFalse(load(id).isEnabled);
        assertTrue(started(MainActivity.class));
    }

    @Test
    public void anAlarmFiringOverARingingOneLeavesADismissableMissedNotice() throws Exception {
        // Both alarms are two hours ahead. Ringing the second over the first is driven directly,
        // not by time.
        int first = insert("First", false, 3, 0, AlarmType.NONE, new DismissMode(null, null, new EventRecord(), null, null));
        int second = insert("Second", false, 3, 0, AlarmType.NONE, new DismissMode(null, null, new EventRecord(), null, null));
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        ring(first);
        // The first service is neither destroyed nor reported stopped, so the second fire finds an
        // alarm already ringing.
        MyAlarmService now = ring(second);

        // The first ringing service is stopped when the second alarm takes over.
        assertEquals(MyAlarmService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals(Boolean.TRUE, await(() -> !load(first).isEnabled));
        assertEquals("Second", shadowOf(shadowOf(now).getLastForegroundNotification()).getContentTitle().toString());
        // The missed notice is posted under the first alarm's id on the snooze channel.
        Notification missed = await(() -> shadowOf(notifications).getNotification(first));
        assertNotNull("missed notice", missed);
        assertEquals("snoozeChannelId", missed.getChannelId());
        assertTrue(shadowOf(missed).getContentText().toString().startsWith("alarm Missed"));

        // Its Dismiss button takes the notice away.
        button(missed, DISMISS_SNOOZE).send();
        assertEquals(Boolean.TRUE, await(() -> shadowOf(notifications).getNotification(first) == null));
    }
}
