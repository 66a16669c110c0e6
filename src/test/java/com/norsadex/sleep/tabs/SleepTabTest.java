/*
 * Robolectric tests for MainActivity's sleep tab: the bedtime reminder switch, the bedtime card's
 * time picker, the start-sound button and the sound card. Each test reaches the fragment through
 * openSleepTab. Results are read from PrefsHolder's shared preferences, from the alarms the shadow
 * AlarmManager holds (filtered by armedReminders), and from the activities and services recorded
 * as started. Bedtimes come from inTwoHours, which drops seconds and milliseconds so they can
 * match a time set only by hour and minute. setUp allows exact alarms; one test withdraws that
 * grant midway to check the denied path.
 */
package com.norsadex.sleep.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TimePicker;

import androidx.navigation.fragment.NavHostFragment;

import com.google.gson.Gson;
import com.norsadex.sleep.ManifestProvidersShadow;
import com.norsadex.sleep.R;
import com.norsadex.sleep.activities.MainActivity;
import com.norsadex.sleep.activities.sleepfunction.SleepSoundSelectionActivity;
import com.norsadex.sleep.database.AlarmDatabase;
import com.norsadex.sleep.fragments.MySleepFragment;
import com.norsadex.sleep.services.BedtimeReceiver;
import com.norsadex.sleep.services.BedtimeSoundService;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import prefs.PrefsHolder;
import ui.TimePickerDialog;

/** The sleep tab's bedtime reminder switch and bedtime time, and starting the bedtime sound. */
@RunWith(RobolectricTestRunner.class)
public class SleepTabTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ManifestProvidersShadow.closeDatabase();
        // commit is synchronous, so the flags are stored before openSleepTab builds MainActivity.
        PrefsHolder.sharedPreferences.edit()
                .putBoolean("isLanguageShown", true)
                .putBoolean("isIntroShown", true)
                .putBoolean("isAfterDialogDisplayed", true)
                .commit();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
    }

    private MySleepFragment openSleepTab() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work queued during setup, then the click, then 500 ms of delayed tasks, so the
        // sleep destination is shown before the nav host is asked for its primary fragment.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.bottomNav).findViewById(R.id.navigation_sleep).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main);
        // The cast throws ClassCastException if the shown destination is not MySleepFragment.
        return (MySleepFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Trigger times of the armed bedtime reminders (SLEEP_REMINDER_ACTION broadcasts to BedtimeReceiver). */
    private List<Long> armedReminders() {
        AlarmManager manager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        List<Long> times = new ArrayList<>();
        // getScheduledAlarms lists only alarms still set. A cancelled reminder drops out, and
        // alarms with other actions are skipped.
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(manager).getScheduledAlarms()) {
            // getSavedIntent returns the intent the PendingIntent was made from, which is how the
            // action and target are read back.
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            if ("SLEEP_REMINDER_ACTION".equals(intent.getAction())) {
                // A reminder aimed anywhere other than BedtimeReceiver fails the test instead of
                // being skipped.
                assertEquals(new ComponentName(app, BedtimeReceiver.class), intent.getComponent());
                times.add(alarm.triggerAtTime);
            }
        }
        return times;
    }

    /**
     * Two hours ahead, truncated to the minute: 21:37:45.120 gives 23:37:00.000. Late in the
     * evening, adding to HOUR_OF_DAY carries into the next day.
     */
    private static Calendar inTwoHours() {
        Calendar time = Calendar.getInstance();
        time.add(Calendar.HOUR_OF_DAY, 2);
        time.set(Calendar.SECOND, 0);
        time.set(Calendar.MILLISECOND, 0);
        return time;
    }

    @Test
    public void reminderSwitchArmsBedtimeReminderAndStartButtonStartsSoundService() {
        Calendar bedtime = inTwoHours();
        // The bedtime is stored as Gson's JSON of the Calendar, the form the second test reads
        // back. The sound URI and duration let the start button's extras be checked.
        PrefsHolder.sharedPreferences.edit()
                .putString("BedtimeReminderCalendar", new Gson().toJson(bedtime))
                .putString("BedtimeSound", "android.resource://com.norsadex.sleep/raw/loud2")
                .putInt("BedtimeSoundDuration", 25)
                .commit();
        MySleepFragment sleep = openSleepTab();

        // Nothing stored BedtimeReminderEnabled before the tab opened, so the switch starts
        // unchecked.
        assertFalse(sleep.getBinding().reminderSwitch.isChecked());
        sleep.getBinding().reminderSwitch.performClick();
        assertTrue(PrefsHolder.sharedPreferences.getBoolean("BedtimeReminderEnabled", false));
        // Exactly one reminder must be armed, at the stored bedtime's instant in milliseconds.
        assertEquals(Arrays.asList(bedtime.getTimeInMillis()), armedReminders());

        sleep.getBinding().startSoundButton.performClick();
        // getNextStartedService removes and returns the first service start recorded on the
        // application.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(new ComponentName(app, BedtimeSoundService.class), service.getComponent());
        assertEquals("android.resource://com.norsadex.sleep/raw/loud2", service.getStringExtra("EXTRA_SOUND_URI"));
        // The -1 default makes a missing extra fail instead of passing by chance.
        assertEquals(25, service.getIntExtra("EXTRA_DURATION", -1));
    }

    @Test
    public void bedtimePickedOnTheCardArmsReminder_switchOffCancelsIt_noExactAlarmGrantArmsNothing() {
        MySleepFragment sleep = openSleepTab();
        sleep.getBinding().bedtimeCard.performClick();
        // getLatestDialog returns the most recently shown dialog. The cast throws if the card
        // opened anything but this TimePickerDialog.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        Calendar bedtime = inTwoHours();
        TimePicker timePicker = picker.findViewById(R.id.dialogTimePicker);
        // Only the hour and minute can be set. inTwoHours' zeroed seconds and milliseconds make
        // the saved instant comparable.
        timePicker.setHour(bedtime.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(bedtime.get(Calendar.MINUTE));
        picker.findViewById(R.id.btnSave).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Read back with Gson, the same encoding the first test writes.
        Calendar stored = new Gson().fromJson(PrefsHolder.sharedPreferences.getString("BedtimeReminderCalendar", null), Calendar.class);
        assertEquals(bedtime.getTimeInMillis(), stored.getTimeInMillis());
        // Saving a time also turns the reminder on, with no click on the switch.
        assertTrue(sleep.getBinding().reminderSwitch.isChecked());
        assertTrue(PrefsHolder.sharedPreferences.getBoolean("BedtimeReminderEnabled", false));
        assertEquals(Arrays.asList(bedtime.getTimeInMillis()), armedReminders());

        // Switching off must clear the flag and cancel the alarm, leaving no SLEEP_REMINDER_ACTION
        // entry.
        sleep.getBinding().reminderSwitch.performClick();
        assertFalse(PrefsHolder.sharedPreferences.getBoolean("BedtimeReminderEnabled", true));
        assertEquals(Arrays.asList(), armedReminders());

        // Without the exact-alarm grant the switch stores and arms nothing, and the card asks for the grant.
        ShadowAlarmManager.setCanScheduleExactAlarms(false);
        sleep.getBinding().reminderSwitch.performClick();
        assertFalse(PrefsHolder.sharedPreferences.getBoolean("BedtimeReminderEnabled", false));
        assertEquals(Arrays.asList(), armedReminders());
        sleep.getBinding().bedtimeCard.performClick();
        // The request must be the first activity recorded as started, addressed to this app by a
        // package URI.
        Intent request = shadowOf(sleep.requireActivity()).getNextStartedActivity();
        assertEquals(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, request.getAction());
        assertEquals("package:com.norsadex.sleep", request.getDataString());
    }

    /** The sound chosen on the sleep sound screen shows on the tab's card once that screen is left. */
    @Test
    public void soundChosenOnTheSoundScreenShowsOnTheCard() {
        MySleepFragment sleep = openSleepTab();
        sleep.getBinding().soundCard.performClick();
        // The card starts the sound screen for a result, so that result must later be delivered by
        // hand with receiveResult.
        Intent open = shadowOf(sleep.requireActivity()).getNextStartedActivityForResult().intent;
        assertEquals(new ComponentName(app, SleepSoundSelectionActivity.class), open.getComponent());
        // The screen is built from the exact intent the card started, so it receives the same
        // extras.
        SleepSoundSelectionActivity screen = Robolectric.buildActivity(SleepSoundSelectionActivity.class, open).setup().get();
        PrefsHolder.setBedtimeSoundTitle("Rain"); // as tapping its row does
        // Back must finish the screen. Its result code and intent are then read from its shadow
        // and delivered to the tab's activity.
        screen.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(screen.isFinishing());
        shadowOf(sleep.requireActivity()).receiveResult(open, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // Once the result is delivered, the card must show the title set before leaving the
        // screen.
        assertEquals("Rain", sleep.getBinding().soundNameText.getText().toString());
    }
}
