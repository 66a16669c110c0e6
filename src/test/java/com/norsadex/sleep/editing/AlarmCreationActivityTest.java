/*
 * Drives the alarm editor the way a user would: it opens the activity with an alarmId extra, sets
 * the time picker and other rows, presses Save and types a label into the dialog. It then reads
 * the alarms table and the shadow AlarmManager to see what was stored and armed. Database reads go
 * through a single-thread executor. Because the draft appears and the save lands only after some
 * delay, the helpers poll in capped loops that idle the main looper between tries, so posted UI
 * work gets to run. closeDatabase runs before each test, and AlarmRingtoneManager's static fields
 * are cleared after each one.
 */
package com.norsadex.sleep.editing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Looper;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.norsadex.sleep.ManifestProvidersShadow;
import com.norsadex.sleep.R;
import com.norsadex.sleep.activities.AlarmCreationActivity;
import com.norsadex.sleep.activities.MissionActivity;
import com.norsadex.sleep.activities.PreviewAlarmActivity;
import com.norsadex.sleep.activities.SnoozeSelectionActivity;
import com.norsadex.sleep.activities.SoundPickerActivity;
import com.norsadex.sleep.database.AlarmDatabase;

import alarm.ringtone.AlarmRingtoneManager;
import app.alarm.db.AlarmData;
import app.alarm.db.AlarmWriteCallable;
import app.alarm.task.AlarmType;
import app.alarm.task.DismissMode;
import app.alarm.task.EventRecord;
import app.alarm.task.RecordType;
import app.alarm.task.RepeatMode;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

/** The alarm editor saves a new or edited alarm into the database and arms it on AlarmManager. */
@RunWith(RobolectricTestRunner.class)
public class AlarmCreationActivityTest {
    /**
     * A single worker keeps every database read in order and off the test thread, which
     * Robolectric runs as the main thread.
     */
    private final ExecutorService io = Executors.newSingleThreadExecutor();

    @Before
    public void freshDatabase() {
        ManifestProvidersShadow.closeDatabase();
    }

    /** The player's context, players and vibrator are kept in statics: let the next process start without them. */
    @After
    public void forgetPlayer() {
        AlarmRingtoneManager.appContext = null;
        AlarmRingtoneManager.alarmPlayer = null;
        AlarmRingtoneManager.ringtonePlayer = null;
        AlarmRingtoneManager.vibrator = null;
    }

    private <T> T run(Callable<T> work) throws Exception {
        // Blocks until the submitted work is done, so results come back in the order they were
        // submitted.
        return io.submit(work).get();
    }

    private List<AlarmData> alarms() throws Exception {
        // Reads through the same getDatabase entry the app uses, so rows the activity saved are
        // visible here.
        return run(AlarmDatabase.getDatabase(RuntimeEnvironment.getApplication()).alarmDao()::getAllAlarms);
    }

    /** Polls the alarms table (idling the main looper) until the condition holds. */
    private List<AlarmData> awaitAlarms(Predicate<List<AlarmData>> condition) throws Exception {
        List<AlarmData> list = alarms();
        // Tries at most 200 times, 50 ms apart (about 10 s). The list is returned even if the
        // condition never held, and the assertions that follow then fail showing its content.
        for (int i = 0; i < 200 && !condition.test(list); i++) {
            // Idling runs the tasks that are queued on the main looper, such as callbacks the
            // activity posts.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            list = alarms();
        }
        return list;
    }

    private static AlarmCreationActivity open(int alarmId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlarmCreationActivity.class).putExtra("alarmId", alarmId);
        // setup() takes the activity through create, start, postCreate, resume and visible, so the
        // layout and its click listeners exist.
        AlarmCreationActivity activity = Robolectric.buildActivity(AlarmCreationActivity.class, intent).setup().get();
        // alarmEditor can still be null right after setup, so this tries up to 250 times, 20 ms
        // apart (about 5 s), then idles once more to run anything posted along with it.
        for (int i = 0; i < 250 && activity.alarmEditor == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("the draft is loaded", activity.alarmEditor);
        return activity;
    }

    /** Presses Save, types the label into the dialog that opens and confirms it, as a user does. */
    private static void saveWithLabel(AlarmCreationActivity activity, String label) {
        // Save opens the label dialog instead of saving at once; the label is only taken when
        // tvSave is pressed.
        activity.findViewById(R.id.saveAlarm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.labelInput)).setText(label);
        dialog.findViewById(R.id.tvSave).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ShadowAlarmManager alarmManager() {
        // Lets the app schedule exact alarms, which the zero-window check below relies on.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        return shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
    }

    @Test
    public void newAlarmIsSavedWithPickedTimeAndLabelAndArmed() throws Exception {
        ShadowAlarmManager alarmManager = alarmManager();
        // The user has deleted the seeded 08:00 alarm, so the new one is the next to ring.
        for (AlarmData seeded : awaitAlarms(l -> !l.isEmpty())) {
            run(new AlarmWriteCallable(AlarmDatabase.INSTANCE.alarmDao(), seeded, 2));
        }
        // -1 is the alarmId used for a new alarm, while the edit test passes a stored row's id.
        AlarmCreationActivity activity = open(-1);

        Calendar time = Calendar.getInstance();
        // Two minutes ahead keeps the picked hour and minute in the future, so the armed trigger
        // checked below should fall on that same hour and minute.
        time.add(Calendar.MINUTE, 2);
        TimePicker picker = activity.findViewById(R.id.alarmTimePicker);
        picker.setHour(time.get(Calendar.HOUR_OF_DAY));
        picker.setMinute(time.get(Calendar.MINUTE));
        saveWithLabel(activity, "Gym");

        List<AlarmData> list = awaitAlarms(l -> !l.isEmpty());
        assertEquals(1, list.size());
        AlarmData saved = list.get(0);
        assertEquals("Gym", saved.name);
        assertEquals(time.get(Calendar.HOUR_OF_DAY), saved.alarmTime.get(Calendar.HOUR_OF_DAY));
        assertEquals(time.get(Calendar.MINUTE), saved.alarmTime.get(Calendar.MINUTE));
        assertTrue(saved.isEnabled);

        // The editor is expected to finish after the save, and the loop gives it up to 250 tries,
        // 20 ms apart.
        for (int i = 0; i < 250 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("the editor closes after saving", activity.isFinishing());
        // peekNextScheduledAlarm returns the earliest scheduled alarm, which is this one because
        // the seeded rows were removed.
        ShadowAlarmManager.ScheduledAlarm armed = alarmManager.peekNextScheduledAlarm();
        assertNotNull("an alarm is set on AlarmManager", armed);
        assertEquals(AlarmManager.RTC_WAKEUP, armed.getType());
        // A window length of 0 means an exact alarm, not a windowed one.
        assertEquals("exact", 0, armed.getWindowLengthMs());
        assertTrue(armed.isAllowWhileIdle());
        Calendar trigger = Calendar.getInstance();
        trigger.setTimeInMillis(armed.getTriggerAtMs());
        assertEquals(time.get(Calendar.HOUR_OF_DAY), trigger.get(Calendar.HOUR_OF_DAY));
        assertEquals(time.get(Calendar.MINUTE), trigger.get(Calendar.MINUTE));
        // The PendingIntent's saved Intent carries alarm_id, the key of the saved row; using -1 as
        // the default makes a missing extra fail.
        Intent fired = shadowOf(armed.operation).getSavedIntent();
        assertEquals(saved.id, fired.getIntExtra("alarm_id", -1));
    }

    @Test
    public void existingAlarmIsLoadedAndItsRowUpdated() throws Exception {
        ShadowAlarmManager alarmManager = alarmManager();
        // Waits for the seeded row and opens the editor on its id, so the editor loads an existing
        // alarm.
        AlarmData seeded = awaitAlarms(l -> !l.isEmpty()).get(0);
        AlarmCreationActivity activity = open(seeded.id);
        TimePicker picker = activity.findViewById(R.id.alarmTimePicker);
        // The seeded alarm rings at 08:00, so the picker must come up loaded with 8 and 0.
        assertEquals(8, picker.getHour());
        assertEquals(0, picker.getMinute());
        assertEquals(activity.getString(R.string.txt_edit_alarm), ((TextView) activity.findViewById(R.id.alarmStatus)).getText().toString());

        picker.setHour(6);
        picker.setMinute(45);
        saveWithLabel(activity, "Work");

        // The predicate reads get(0), which is valid because the table already holds the seeded
        // row and editing keeps a single row.
        List<AlarmData> list = awaitAlarms(l -> "Work".equals(l.get(0).name));
        assertEquals(1, list.size());
        AlarmData saved = list.get(0);
        // The same id means the row was updated in place rather than a new row added, and the
        // unchanged repeatDays show that untouched fields are carried over.
        assertEquals(seeded.id, saved.id);
        assertEquals("Work", saved.name);
        assertEquals(6, saved.alarmTime.get(Calendar.HOUR_OF_DAY));
        assertEquals(45, saved.alarmTime.get(Calendar.MINUTE));
        assertEquals(seeded.repeatDays, saved.repeatDays);
        // Here the armed alarm itself is awaited, not isFinishing, for up to 250 tries, 20 ms
        // apart.
        for (int i = 0; i < 250 && alarmManager.peekNextScheduledAlarm() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        ShadowAlarmManager.ScheduledAlarm armed = alarmManager.peekNextScheduledAlarm();
        assertNotNull(armed);
        Calendar trigger = Calendar.getInstance();
        trigger.setTimeInMillis(armed.getTriggerAtMs());
        assertEquals(6, trigger.get(Calendar.HOUR_OF_DAY));
        assertEquals(45, trigger.get(Calendar.MINUTE));
        assertEquals(seeded.id, shadowOf(armed.operation).getSavedIntent().getIntExtra("alarm_id", -1));
    }

    /**
     * The sound, snooze and mission screens get the draft's values and their results, with the
     * vibration dialog's choice and a repeat-day chip, end up in the saved row.
     */
    @Test
    public void pickerResultsAndRowChoicesReachTheSavedAlarm() throws Exception {
        alarmManager();
        // The row count before saving lets the wait below tell when the new row has arrived next
        // to the seeded ones.
        int seeded = awaitAlarms(l -> !l.isEmpty()).size();
        AlarmCreationActivity activity = open(-1);
        ShadowActivity screen = shadowOf(activity);

        activity.findViewById(R.id.alarmSoundText).performClick();
        // getNextStartedActivityForResult pops the intent the row started, so each screen's extras
        // can be read and a result fed back with receiveResult.
        Intent sound = screen.getNextStartedActivityForResult().intent;
        assertEquals(SoundPickerActivity.class.getName(), sound.getComponent().getClassName());
        // The draft's defaults are passed to the picker: the default tone's name and its raw
        // resource uri.
        assertEquals("Default Alarm Tone", sound.getStringExtra("ringtoneName"));
        assertEquals("android.resource://com.norsadex.sleep/raw/default_alarm", sound.getStringExtra("ringtoneUri"));
        String loud2 = "android.resource://com.norsadex.sleep/raw/loud2";
        // receiveResult delivers RESULT_OK and the new tone to the activity, and the row text is
        // then expected to show "Loud 2".
        screen.receiveResult(sound, Activity.RESULT_OK, new Intent().putExtra("ringtoneUri", loud2).putExtra("ringtoneName", "Loud 2"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Loud 2", ((TextView) activity.findViewById(R.id.alarmSoundText)).getText().toString());

        activity.findViewById(R.id.alarmSnooze).performClick();
        Intent snooze = screen.getNextStartedActivityForResult().intent;
        assertEquals(SnoozeSelectionActivity.class.getName(), snooze.getComponent().getClassName());
        assertEquals(5, snooze.getIntExtra("snoozeIntervalTime", 0));
        assertEquals(3, snooze.getIntExtra("totalSnoozeCounts", 0));
        assertTrue(snooze.getBooleanExtra("isSnoozeEnabled", false));
        screen.receiveResult(snooze, Activity.RESULT_OK, new Intent().putExtra("snoozeIntervalTime", 10)
                .putExtra("totalSnoozeCounts", 5).putExtra("isSnoozeEnabled", true));
        shadowOf(Looper.getMainLooper()).idle();
        // The summary is formatted from R.string.snooze_summary with the interval first and the
        // count second, here 10 and 5.
        assertEquals(String.format(activity.getString(R.string.snooze_summary), 10, 5),
                ((TextView) activity.findViewById(R.id.alarmSnoozeText)).getText().toString());

        activity.findViewById(R.id.tvMission).performClick();
        Intent mission = screen.getNextStartedActivityForResult().intent;
        assertEquals(MissionActivity.class.getName(), mission.getComponent().getClassName());
        assertEquals(AlarmType.NONE, mission.getSerializableExtra("missionType"));
        DismissMode params = new DismissMode(null, null, new EventRecord(7, RecordType.HARD), null, null);
        // There is no on-screen check after the mission result; its type and its DismissMode are
        // checked on the saved row instead.
        screen.receiveResult(mission, Activity.RESULT_OK, new Intent().putExtra("missionType", AlarmType.MATH).putExtra("missionParameters", params));

        activity.findViewById(R.id.alarmVibration).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog vibration = ShadowDialog.getLatestDialog();
        // rbVibration4 is expected to map to HEARTBEAT, which shows both as the row text and as
        // the saved vibrationPattern.
        vibration.findViewById(R.id.rbVibration4).performClick();
        vibration.findViewById(R.id.saveButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.heartbeat), ((TextView) activity.findViewById(R.id.alarmVibrationText)).getText().toString());

        // Calendar.SUNDAY is 1, so the expected repeat list of 2 through 7 below is every day
        // except Sunday: the chip tap took Sunday out of the draft's days.
        activity.findViewById(R.id.daySun).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        saveWithLabel(activity, "Gym");

        AlarmData saved = awaitAlarms(l -> l.size() > seeded).stream().filter(a -> "Gym".equals(a.name)).findFirst().get();
        assertEquals("Loud 2", saved.ringtoneName);
        assertEquals(loud2, saved.ringtoneUri);
        assertEquals(10, saved.snoozeIntervalTime);
        assertEquals(5, saved.totalSnoozeCounts);
        assertTrue(saved.isSnoozeEnabled);
        assertEquals(AlarmType.MATH, saved.missionType);
        // The DismissMode travelled through an Intent extra and the database, so equals compares
        // values, not the original instance.
        assertEquals(params, saved.missionParameters);
        assertEquals(RepeatMode.HEARTBEAT, saved.vibrationPattern);
        assertEquals(Arrays.asList(2, 3, 4, 5, 6, 7), saved.repeatDays);
        assertTrue(saved.isRepeatEnabled);
    }

    /** A blank label is refused in the dialog and nothing is saved; cancel closes it without saving. */
    @Test
    public void blankLabelIsRefusedAndNothingSaved() throws Exception {
        int seeded = awaitAlarms(l -> !l.isEmpty()).size();
        AlarmCreationActivity activity = open(-1);
        activity.findViewById(R.id.saveAlarm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.labelInput);
        // A new draft's label is expected to be prefilled as "New Alarm".
        assertEquals("New Alarm", input.getText().toString());
        // A label of only spaces must count as blank, so the dialog stays open and sets an error
        // on the input.
        input.setText("   ");
        dialog.findViewById(R.id.tvSave).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
        assertNotNull(input.getError());
        dialog.findViewById(R.id.tvCancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!dialog.isShowing());
        // No event signals that nothing was saved, so a short pause gives any stray write the
        // chance to appear before the rows are counted.
        Thread.sleep(300);
        assertEquals(seeded, alarms().size());
        assertTrue(!activity.isFinishing());
    }

    /** The preview button starts the preview screen with the draft: its tone is given as a uri to play. */
    @Test
    public void previewGetsTheDraftsToneAndSettings() throws Exception {
        // The preview check needs no polling beyond open(), since it reads only the started
        // intent.
        AlarmCreationActivity activity = open(-1);
        activity.findViewById(R.id.ivPreview).performClick();
        // getNextStartedActivity is used because the preview is not started for a result.
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreviewAlarmActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("New Alarm", preview.getStringExtra("alarmName"));
        assertEquals("android.resource://com.norsadex.sleep/raw/default_alarm", preview.getStringExtra("alarmRingtone"));
        // 80 and 5 are the expected volume and snooze interval of a fresh draft, while the
        // vibration and mission go as enum names.
        assertEquals(80, preview.getIntExtra("alarmVolume", 0));
        assertEquals(5, preview.getIntExtra("alarmSnoozeIntervalTime", 0));
        assertTrue(preview.getBooleanExtra("alarmIsSnoozeEnabled", false));
        assertEquals("NONE", preview.getStringExtra("alarmVibration"));
        assertEquals("NONE", preview.getStringExtra("alarmMissionType"));
    }

    /** The time picker's numbers are drawn light on the editor's dark background, so the picked time can be read. */
    @Test
    public void timePickerNumbersAreLightOnTheDarkEditor() throws Exception {
        AlarmCreationActivity activity = open(-1);
        TimePicker picker = activity.findViewById(R.id.alarmTimePicker);
        // The hour column is the framework's NumberPicker with the id "hour" in the android
        // package, looked up by name because it is not in the app's R.
        NumberPicker hour = picker.findViewById(Resources.getSystem().getIdentifier("hour", "id", "android"));
        float background = Color.luminance(activity.getColor(R.color.screen_background));
        // Color.luminance runs from 0 to 1, and the text must be more than 0.5 brighter than the
        // background; a background of 0.05, for example, needs text above 0.55.
        assertTrue(Color.luminance(hour.getTextColor()) > background + 0.5f);
    }
}
