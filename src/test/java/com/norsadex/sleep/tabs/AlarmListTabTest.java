/*
 * Exercises the alarm tab through a real MainActivity and database under Robolectric. Alarms are
 * written on one background thread, the activity is started, and waitFor alternates main-looper
 * idling with short sleeps until the rows, the stored alarm or the armed AlarmManager broadcasts
 * reach the expected state. armed reads the shadow AlarmManager's pending intents, so each test
 * can check that toggling a switch both updates the database row and arms or cancels the matching
 * broadcast. Every test relies on setUp having waited for the single seeded alarm.
 */
package com.norsadex.sleep.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norsadex.sleep.ManifestProvidersShadow;
import com.norsadex.sleep.R;
import com.norsadex.sleep.activities.MainActivity;
import com.norsadex.sleep.database.AlarmDatabase;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import app.alarm.ScheduleSnoozeAlarm;
import app.alarm.db.AlarmData;
import app.alarm.db.AlarmWriteCallable;
import app.alarm.task.AlarmType;
import app.alarm.task.DismissMode;
import app.alarm.task.EventRecord;
import app.alarm.task.RepeatMode;
import app.scheduling.AlarmScheduler;
import prefs.PrefsHolder;

/** The alarm tab lists the database's alarms, and a row's switch turns its alarm off or on. */
@RunWith(RobolectricTestRunner.class)
public class AlarmListTabTest {
    private static final String MAIN = AlarmScheduler.ACTION_MAIN_ALARM;
    private static final String SNOOZE = AlarmScheduler.ACTION_SNOOZE_ALARM;
    /**
     * All database calls go through this one thread, so they run in submission order and off the
     * main looper that the test idles.
     */
    private final ExecutorService io = Executors.newSingleThreadExecutor();
    private Application app;
    private AlarmDatabase database;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Done before getDatabase; the wait below expects exactly one alarm, so it only holds when
        // the database starts with nothing but its seeded row.
        ManifestProvidersShadow.closeDatabase();
        // commit writes synchronously, so the flags are stored before MainActivity reads them;
        // apply could still be pending when the activity starts.
        PrefsHolder.sharedPreferences.edit()
                .putBoolean("isLanguageShown", true)
                .putBoolean("isIntroShown", true)
                .putBoolean("isAfterDialogDisplayed", true)
                .commit();
        // With notifications granted and exact alarms allowed, the start-up permission dialogs
        // stay away (MainTabsTest shows them appearing when these are off).
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        database = AlarmDatabase.getDatabase(app);
        // waitFor gives up after 10 s without failing, so a seed that never lands shows up as
        // failed assertions in the tests instead.
        waitFor(() -> alarms().size() == 1); // the seeded 08:00 "New Alarm"
    }

    @After
    public void tearDown() {
        // Queued tasks still finish, but the thread stops taking new ones.
        io.shutdown();
    }

    private <T> T run(Callable<T> work) throws Exception {
        // Blocks until the task finishes, so callers get the result synchronously; an exception
        // thrown inside comes back wrapped in ExecutionException.
        return io.submit(work).get();
    }

    @SuppressWarnings("unchecked")
    private List<AlarmData> alarms() throws Exception {
        return run(database.alarmDao()::getAllAlarms);
    }

    private AlarmData alarm(String name) throws Exception {
        // Returns the first alarm with this name, or null; callers read fields straight off it, so
        // a missing alarm throws inside a check and ends the wait with that exception.
        return alarms().stream().filter(a -> name.equals(a.name)).findFirst().orElse(null);
    }

    /**
     * Used instead of BooleanSupplier because checks query the database and so throw checked
     * exceptions.
     */
    private interface Check {
        boolean ok() throws Exception;
    }

    /** Lets the main looper and the background work run until the check holds (or 10 s pass). */
    private static void waitFor(Check check) throws Exception {
        // 200 rounds of 50 ms is the 10 s limit; the check runs before each round, so the loop
        // ends as soon as it holds.
        for (int i = 0; i < 200 && !check.ok(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Idling only runs the main looper; the sleep gives the database thread time to finish
            // its own work.
            Thread.sleep(50);
        }
        // A last idle runs what the final sleep let post, even when the check never held; the
        // caller's assertions then decide.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private MainActivity startMain() {
        // setup drives create, start, resume and visible, so the tab's views exist on return.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static List<View> rows(MainActivity activity) {
        // Only attached child views are read, that is the rows laid out, not every adapter item.
        RecyclerView list = activity.findViewById(R.id.itemMyAlarmContainer);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    private static List<String> labels(MainActivity activity) {
        List<String> labels = new ArrayList<>();
        for (View row : rows(activity)) {
            labels.add(((TextView) row.findViewById(R.id.labelText)).getText().toString());
        }
        return labels;
    }

    private static View row(MainActivity activity, String label) {
        for (View row : rows(activity)) {
            if (label.equals(((TextView) row.findViewById(R.id.labelText)).getText().toString())) {
                return row;
            }
        }
        // The message lists the labels present, so a failure shows what the list held instead.
        throw new AssertionError("no row " + label + " in " + labels(activity));
    }

    /** The broadcasts with this action armed on AlarmManager: alarm_id extra and trigger time of each. */
    private List<List<Long>> armed(String action) {
        AlarmManager manager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        List<List<Long>> armed = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(manager).getScheduledAlarms()) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            if (action.equals(intent.getAction())) {
                // A missing alarm_id shows as -1; the int is widened to long so it sits in the
                // same list as the trigger time, giving pairs such as [id, triggerMillis].
                armed.add(Arrays.asList((long) intent.getIntExtra("alarm_id", -1), alarm.triggerAtTime));
            }
        }
        return armed;
    }

    /**
     * at(2, 6) gives two days from now at 06:30:00.000; zeroed seconds and milliseconds let
     * formatted and stored times compare exactly.
     */
    private static Calendar at(int daysFromNow, int hour) {
        Calendar time = Calendar.getInstance();
        time.add(Calendar.DAY_OF_YEAR, daysFromNow);
        time.set(Calendar.HOUR_OF_DAY, hour);
        time.set(Calendar.MINUTE, 30);
        time.set(Calendar.SECOND, 0);
        time.set(Calendar.MILLISECOND, 0);
        return time;
    }

    private void insert(String name, boolean enabled, Calendar time) throws Exception {
        insert(name, enabled, time, 0);
    }

    private void insert(String name, boolean enabled, Calendar time, int snoozeCount) throws Exception {
        // Only name, enabled flag, time and snooze count vary; a positive snoozeCount also sets
        // the boolean after the empty list, so insert("Gym", true, t, 2) passes true and 2.
        AlarmData alarm = new AlarmData(0, name, enabled, time, false, Arrays.asList(), snoozeCount > 0, 3, 5, snoozeCount,
                "Loud 1", "android.resource://com.norsadex.sleep/raw/loud1", 80, RepeatMode.NONE, AlarmType.NONE, new DismissMode(null, null, new EventRecord(), null, null));
        // Mode 0 writes a new row here, while the tests below pass 2 to delete one.
        run(new AlarmWriteCallable(database.alarmDao(), alarm, 0));
    }

    @Test
    public void listShowsStoredAlarmsAndSwitchTurnsOneOffAndCancelsIt() throws Exception {
        // Disabled and two days out, so it must sort after the enabled seeded alarm.
        insert("Gym", false, at(2, 6));
        AlarmData seeded = alarm("New Alarm");
        AlarmScheduler.scheduleAlarm(app, seeded); // armed, as saving it does
        MainActivity activity = startMain();
        waitFor(() -> labels(activity).size() == 2);
        assertEquals(Arrays.asList("New Alarm", "Gym"), labels(activity)); // enabled first
        // Built with AlarmType.NONE, Gym's row is expected to read None.
        assertEquals("None", ((TextView) row(activity, "Gym").findViewById(R.id.missionText)).getText().toString());

        SwitchCompat toggle = row(activity, "New Alarm").findViewById(R.id.alarmSwitch);
        assertTrue(toggle.isChecked());
        // The click alone must both store the alarm as off and cancel its main broadcast, so the
        // wait covers both.
        toggle.performClick();
        waitFor(() -> !alarm("New Alarm").isEnabled && armed(MAIN).isEmpty());
        assertFalse(alarm("New Alarm").isEnabled);
        assertEquals(Arrays.asList(), armed(MAIN));
    }

    @Test
    public void headerShowsTheNextAlarmsDateAndTimeAndClearsItWhenNoneIsOn() throws Exception {
        // Leaves Gym as the only alarm, so the header depends on it alone.
        run(new AlarmWriteCallable(database.alarmDao(), alarm("New Alarm"), 2)); // deleted
        Calendar gymAt = at(2, 6);
        insert("Gym", true, gymAt);
        MainActivity activity = startMain();
        TextView nextAlarm = activity.findViewById(R.id.tv_times);
        // Weekday, day, month, year and 12-hour time with AM/PM, in the default locale, as the
        // header is expected to print it.
        String shown = new SimpleDateFormat("EEE, dd MMM yyyy, hh:mm a", Locale.getDefault()).format(gymAt.getTime());
        waitFor(() -> shown.equals(nextAlarm.getText().toString()));
        assertEquals(shown, nextAlarm.getText().toString());
        assertEquals(View.VISIBLE, nextAlarm.getVisibility());

        toggle(activity, "Gym");
        // With Gym off no alarm is enabled, so the header text is expected to empty.
        waitFor(() -> nextAlarm.getText().length() == 0);
        assertEquals("", nextAlarm.getText().toString());
        assertEquals(app.getString(R.string.no_upcoming_alarm), ((TextView) activity.findViewById(R.id.setAlarmName)).getText().toString());
    }

    private static void toggle(MainActivity activity, String label) {
        ((SwitchCompat) row(activity, label).findViewById(R.id.alarmSwitch)).performClick();
    }

    @Test
    public void switchOnMovesPassedTimeADayOnAndArmsIt_switchOffClearsSnoozeAndArmsTheNext() throws Exception {
        run(new AlarmWriteCallable(database.alarmDao(), alarm("New Alarm"), 2)); // deleted
        Calendar passed = Calendar.getInstance();
        // One hour before now, so switching the alarm on finds its time already passed.
        passed.add(Calendar.HOUR_OF_DAY, -1);
        passed.set(Calendar.MILLISECOND, 0);
        insert("Nap", false, passed);
        // Enabled and two days out, so it stays on the list as the alarm switched off later.
        insert("Gym", true, at(2, 6), 2); // snoozed twice, its next snooze armed
        AlarmData gym = alarm("Gym");
        Calendar snoozeAt = Calendar.getInstance();
        snoozeAt.add(Calendar.MINUTE, 5);
        // Arms a snooze five minutes ahead; the size check makes its later removal meaningful.
        ScheduleSnoozeAlarm.scheduleSnoozeAlarm(app, snoozeAt, gym);
        assertEquals(1, armed(SNOOZE).size());
        MainActivity activity = startMain();
        waitFor(() -> labels(activity).size() == 2);

        toggle(activity, "Nap");
        // Switching on must store the alarm as enabled and arm it, so both are awaited.
        waitFor(() -> alarm("Nap").isEnabled && !armed(MAIN).isEmpty());
        AlarmData nap = alarm("Nap");
        assertTrue(nap.isEnabled);
        Calendar nextDay = (Calendar) passed.clone();
        nextDay.add(Calendar.DAY_OF_YEAR, 1);
        // The stored time moved exactly one day: a passed time of 09:15 today becomes 09:15
        // tomorrow, not the next whole hour.
        assertEquals(nextDay.getTimeInMillis(), nap.alarmTime.getTimeInMillis());
        // Exactly one main broadcast: Nap's id with its new trigger time.
        List<List<Long>> napArmed = Arrays.asList(Arrays.asList((long) nap.id, nextDay.getTimeInMillis()));
        assertEquals(napArmed, armed(MAIN));

        toggle(activity, "Gym");
        // Switching off a snoozed alarm must drop its armed snooze as well as its enabled flag.
        waitFor(() -> !alarm("Gym").isEnabled && armed(SNOOZE).isEmpty());
        gym = alarm("Gym");
        assertFalse(gym.isEnabled);
        // The snooze count is reset, so a later switch-on starts without snoozes.
        assertEquals(0, gym.currentSnoozeCount);
        assertEquals(Arrays.asList(), armed(SNOOZE));
        // Nap's main broadcast is untouched by Gym's change.
        assertEquals(napArmed, armed(MAIN));
        // The rows show the change: Nap's new date, Gym in the off colour.
        String nextDate = new SimpleDateFormat("EEE, dd MMM yyyy", Locale.getDefault()).format(nextDay.getTime());
        // The rows are redrawn after the database write, so the test waits for Gym's colour before
        // reading both rows.
        waitFor(() -> app.getColor(R.color.alarm_text_off) == ((TextView) row(activity, "Gym").findViewById(R.id.labelText)).getCurrentTextColor());
        assertEquals(nextDate, ((TextView) row(activity, "Nap").findViewById(R.id.repeatText)).getText().toString());
        assertEquals(app.getColor(R.color.alarm_text_off), ((TextView) row(activity, "Gym").findViewById(R.id.labelText)).getCurrentTextColor());
    }
}
