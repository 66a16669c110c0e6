/*
 * Checks how the alarm list's switch and delete button set the AlarmManager. Alarms are stored
 * switched off, MainActivity is built, and rows are found in the view tree and clicked. Each time,
 * exactly one alarm should be armed: the nearest enabled alarm at its next ring time. Database
 * calls go through one executor thread, and checks use await, which idles the main looper and
 * polls, because the app reacts asynchronously.
 */
package com.norsadex.sleep.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norsadex.sleep.ManifestProvidersShadow;
import com.norsadex.sleep.R;
import com.norsadex.sleep.activities.MainActivity;
import com.norsadex.sleep.database.AlarmDatabase;
import com.norsadex.sleep.services.AlarmReceiver;

import java.time.Duration;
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
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPendingIntent;

import app.alarm.db.AlarmDao;
import app.alarm.db.AlarmData;
import app.alarm.db.AlarmWriteCallable;
import app.alarm.task.AlarmType;
import app.alarm.task.DismissMode;
import app.alarm.task.EventRecord;
import app.alarm.task.RepeatMode;
import prefs.PrefsHolder;

/** The alarm list's switch arms the next alarm as an exact alarm on the AlarmManager, or clears it. */
@RunWith(RobolectricTestRunner.class)
public class SchedulingTest {
    /**
     * One thread runs every database call in submission order and keeps Room work off the main
     * looper.
     */
    private final ExecutorService io = Executors.newSingleThreadExecutor();
    private Application app;
    private AlarmManager alarmManager;
    private AlarmDao dao;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ManifestProvidersShadow.closeDatabase();
        // commit writes synchronously, so both flags are stored before any activity is built.
        PrefsHolder.sharedPreferences.edit().putBoolean("isLanguageShown", true).putBoolean("isIntroShown", true).commit();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // Exact alarms are allowed until a test turns the grant off.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        dao = AlarmDatabase.getDatabase(app).alarmDao();
        // The tests' alarms only: the seeded default alarm is removed once the database has made it.
        List<?> seeded = Collections.emptyList();
        // Polls about five seconds for the first row; the rows found are then written with mode 2,
        // which removes them.
        for (int i = 0; i < 100 && seeded.isEmpty(); i++) {
            Thread.sleep(i == 0 ? 0 : 50);
            seeded = run(dao::getAllAlarms);
        }
        for (Object alarm : seeded) {
            run(new AlarmWriteCallable(dao, (AlarmData) alarm, 2));
        }
    }

    private <T> T run(Callable<T> work) throws Exception {
        return io.submit(work).get();
    }

    /** A switched-off alarm at the given time of day on the given date (days from today). */
    private void insert(String name, int daysFromToday, int hour, int minute, List<Integer> repeatDays) throws Exception {
        // The date is shifted first and then the time of day is set. For example, -3 at 06:30
        // gives three days ago at 06:30:00.000.
        Calendar time = Calendar.getInstance();
        time.add(Calendar.DAY_OF_YEAR, daysFromToday);
        time.set(Calendar.HOUR_OF_DAY, hour);
        time.set(Calendar.MINUTE, minute);
        time.set(Calendar.SECOND, 0);
        time.set(Calendar.MILLISECOND, 0);
        // Stored switched off, repeating only when repeatDays is non-empty, and written with mode
        // 0.
        run(new AlarmWriteCallable(dao, new AlarmData(0, name, false, time, !repeatDays.isEmpty(), repeatDays, true, 3, 5, 0,
                "Default Alarm Tone", "android.resource://com.norsadex.sleep/raw/default_alarm", 80, RepeatMode.NONE,
                AlarmType.NONE, new DismissMode(null, null, new EventRecord(), null, null)), 0));
    }

    /**
     * Only null means "not yet", so Boolean false is returned at once. After 100 rounds of 50 ms
     * it returns null, and callers assert non-null.
     */
    private static <T> T await(Supplier<T> probe) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = probe.get();
            if (value != null) {
                return value;
            }
            Thread.sleep(50);
        }
        return null;
    }

    private MainActivity startMain() {
        // setup takes the activity through create, start and resume and makes it visible, so the
        // list can lay out its rows.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Flips the switch of the alarm-list row that shows the label, as a tap does. */
    private void tapSwitch(MainActivity activity, String label) throws InterruptedException {
        // The list settles first (its change animations end), as it has before a person taps again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The row may appear only after the list's data loads, so the search is polled.
        View row = await(() -> findRow(activity.getWindow().getDecorView(), label));
        assertNotNull("row " + label, row);
        // A click on the switch flips it the way a tap does, which starts the app's arming or
        // clearing.
        row.findViewById(R.id.alarmSwitch).performClick();
    }

    private static View findRow(View view, String label) {
        // Searches depth-first. Inside a RecyclerView only its direct children are checked. Rows
        // with NO_POSITION are being removed or animated out, so they are skipped to avoid
        // clicking a stale view.
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView text = list.getChildAt(i).findViewById(R.id.labelText);
                if (text != null && label.contentEquals(text.getText())
                        && list.getChildViewHolder(list.getChildAt(i)).getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                    return list.getChildAt(i);
                }
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View row = findRow(((ViewGroup) view).getChildAt(i), label);
                if (row != null) {
                    return row;
                }
            }
        }
        return null;
    }

    /** Waits until the armed alarm rings at the expected time, and gives it (or the one armed then). */
    private ShadowAlarmManager.ScheduledAlarm armedAt(long expected) throws InterruptedException {
        ShadowAlarmManager.ScheduledAlarm match = await(() -> {
            // peekNextScheduledAlarm gives the earliest armed alarm, which must be the one at the
            // expected time.
            ShadowAlarmManager.ScheduledAlarm next = shadowOf(alarmManager).peekNextScheduledAlarm();
            return next != null && next.getTriggerAtMs() == expected ? next : null;
        });
        // If no match appears, whatever is armed is used, so the assertion below shows expected
        // and actual times.
        ShadowAlarmManager.ScheduledAlarm armed = match != null ? match : shadowOf(alarmManager).peekNextScheduledAlarm();
        assertNotNull("an alarm is armed", armed);
        // Compared as date strings so a failure reads as clock times. Both values fall on whole
        // minutes, so the dropped milliseconds don't matter.
        assertEquals(new java.util.Date(expected).toString(), new java.util.Date(armed.getTriggerAtMs()).toString());
        // Only one slot exists: arming must replace, not add.
        assertEquals(1, shadowOf(alarmManager).getScheduledAlarms().size());
        return armed;
    }

    /** The time of day on the date that is the given number of days from today. */
    private static long at(int daysFromToday, int hour, int minute) {
        // Builds the same time as insert, so stored and expected times match to the millisecond.
        Calendar time = Calendar.getInstance();
        time.add(Calendar.DAY_OF_YEAR, daysFromToday);
        time.set(Calendar.HOUR_OF_DAY, hour);
        time.set(Calendar.MINUTE, minute);
        time.set(Calendar.SECOND, 0);
        time.set(Calendar.MILLISECOND, 0);
        return time.getTimeInMillis();
    }

    private static int weekdayIn(int days) {
        // Calendar.DAY_OF_WEEK gives 1 (Sunday) to 7 (Saturday), the values passed as repeat days.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, days);
        return day.get(Calendar.DAY_OF_WEEK);
    }

    @Test
    public void switchOnArmsTheAlarmAndSwitchOffClearsIt() throws Exception {
        insert("Work", 0, 6, 30, Collections.emptyList());
        MainActivity activity = startMain();

        tapSwitch(activity, "Work");
        long today = at(0, 6, 30);
        // If 06:30 today is still ahead, it rings today; otherwise it rings tomorrow.
        ShadowAlarmManager.ScheduledAlarm armed = armedAt(today > System.currentTimeMillis() ? today : at(1, 6, 30));
        // The alarm is a wakeup alarm on wall-clock time, exact, and allowed to fire while the
        // device is idle.
        assertEquals(AlarmManager.RTC_WAKEUP, armed.type);
        assertEquals("exact", ShadowAlarmManager.WINDOW_EXACT, armed.getWindowLengthMs());
        assertEquals(true, armed.allowWhileIdle);
        ShadowPendingIntent pending = shadowOf(armed.operation);
        assertEquals(true, pending.isBroadcast());
        Intent intent = pending.getSavedIntent();
        assertEquals("clock.alarmclock.sleep.TRIGGER_MAIN_ALARM", intent.getAction());
        assertEquals(AlarmReceiver.class.getName(), intent.getComponent().getClassName());
        // Only this alarm is stored, so the first row is its id.
        int id = ((AlarmData) run(dao::getAllAlarms).get(0)).id;
        assertEquals(id, intent.getIntExtra("alarm_id", -1));

        // A second tap switches the alarm off, and nothing stays armed.
        tapSwitch(activity, "Work");
        assertNotNull("cleared", await(() -> shadowOf(alarmManager).getScheduledAlarms().isEmpty() ? true : null));
    }

    @Test
    public void theNearestEnabledAlarmHoldsTheSlotCountingRepeatDays() throws Exception {
        // Repeats on today's weekday, at a time that has passed today: its next ring is a week on.
        insert("Weekly", 0, 0, 0, Arrays.asList(weekdayIn(0)));
        // At noon on the weekdays two and five days on, Twice next rings in two days, earlier than
        // Weekly's seven.
        insert("Twice", 0, 12, 0, Arrays.asList(weekdayIn(5), weekdayIn(2)));
        MainActivity activity = startMain();

        tapSwitch(activity, "Weekly");
        armedAt(at(7, 0, 0));
        // Switching Twice on takes the slot from the later Weekly.
        tapSwitch(activity, "Twice");
        ShadowAlarmManager.ScheduledAlarm twice = armedAt(at(2, 12, 0));
        // Switching Twice off gives the slot back to Weekly.
        tapSwitch(activity, "Twice");
        armedAt(at(7, 0, 0));

        // Without the exact-alarm grant the alarm is still armed, as an inexact one.
        ShadowAlarmManager.setCanScheduleExactAlarms(false);
        // Twice is switched back on without exact alarms allowed.
        tapSwitch(activity, "Twice");
        assertNotEquals(ShadowAlarmManager.WINDOW_EXACT, armedAt(at(2, 12, 0)).getWindowLengthMs());
        // The inexact alarm belongs to the same alarm id as the exact one did.
        assertEquals(shadowOf(twice.operation).getSavedIntent().getIntExtra("alarm_id", -1),
                shadowOf(shadowOf(alarmManager).peekNextScheduledAlarm().operation).getSavedIntent().getIntExtra("alarm_id", -1));
    }

    @Test
    public void aOneTimeAlarmFromDaysAgoSwitchedOnIsArmedForItsNextTime() throws Exception {
        // A one-time alarm that rang three days ago and was switched off by its dismissal.
        insert("Again", -3, 6, 30, Collections.emptyList());
        MainActivity activity = startMain();

        // The old date is not reused: the next 06:30 from now is expected.
        tapSwitch(activity, "Again");
        long today = at(0, 6, 30);
        armedAt(today > System.currentTimeMillis() ? today : at(1, 6, 30));
    }

    @Test
    public void deletingTheArmedAlarmHandsTheSlotToTheNextOne() throws Exception {
        // Early repeats on the weekday two days on and Late on the weekday three days on, both at
        // noon.
        insert("Early", 0, 12, 0, Arrays.asList(weekdayIn(2)));
        insert("Late", 0, 12, 0, Arrays.asList(weekdayIn(3)));
        MainActivity activity = startMain();
        // Late alone holds the slot at three days on.
        tapSwitch(activity, "Late");
        armedAt(at(3, 12, 0));
        // Early is nearer, so it replaces Late in the slot.
        tapSwitch(activity, "Early");
        armedAt(at(2, 12, 0));

        // Lets the list's animations end, so the row's delete button is on a settled view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        findRow(activity.getWindow().getDecorView(), "Early").findViewById(R.id.deleteButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Deleting needs confirmation in a dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton).performClick();
        // Waits until only one row is left in the database.
        assertNotNull("deleted", await(() -> {
            try {
                return run(dao::getAllAlarms).size() == 1 ? true : null;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }));
        // Once Early is deleted, Late is armed again at three days on.
        ShadowAlarmManager.ScheduledAlarm armed = armedAt(at(3, 12, 0));
        int late = ((AlarmData) run(dao::getAllAlarms).get(0)).id;
        assertEquals(late, shadowOf(armed.operation).getSavedIntent().getIntExtra("alarm_id", -1));
    }
}
