/*
 * Checks the Room database through the app's own DAO and callable classes. A fresh database must
 * be seeded with one daily alarm and one sleep sound, and an alarm and a sound written through the
 * callables must read back field for field. All database work goes to a single-thread executor and
 * is awaited, and seededAlarms polls because seeding may land after getDatabase returns. Judged by
 * the assertions, the integer passed to each callable picks the operation: 0 adds, 1 updates and 2
 * removes an alarm row, while for sounds 1 inserts a list and 2 runs a raw query.
 */
package com.norsadex.sleep.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.room.RoomSQLiteQuery;

import app.alarm.db.AlarmDao;
import app.alarm.db.AlarmData;
import app.alarm.db.AlarmQueryCallable;
import app.alarm.db.AlarmWriteCallable;
import app.alarm.task.AlarmType;
import app.alarm.task.DismissMode;
import app.alarm.task.EventRecord;
import app.alarm.task.QueryCallable;
import app.alarm.task.RecordType;
import app.alarm.task.RepeatMode;
import app.sleepdata.DaoHolder;
import app.sleepdata.SleepSoundEntity;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's Room database keeps an alarm and a sleep sound as saved, through the app's own DAOs. */
@RunWith(RobolectricTestRunner.class)
public class AlarmDatabaseTest {
    // Room refuses database work on the main thread, as the app does it on background threads.
    private final ExecutorService io = Executors.newSingleThreadExecutor();

    private <T> T run(Callable<T> work) throws Exception {
        // submit().get() blocks the test thread until the work finishes and rethrows any failure
        // wrapped in an ExecutionException, so the calls run strictly in order.
        return io.submit(work).get();
    }

    /** Opens the database as the app does and waits until its creation has seeded the default alarm. */
    private List<AlarmData> seededAlarms(AlarmDatabase database) throws Exception {
        // Reads up to 100 times, 50 ms apart (about 5 s), until the table is no longer empty; one
        // last read after that returns whatever is there, possibly an empty list, which the
        // caller's assertions then report.
        for (int i = 0; i < 100; i++) {
            List<AlarmData> alarms = run(database.alarmDao()::getAllAlarms);
            if (!alarms.isEmpty()) {
                return alarms;
            }
            Thread.sleep(50);
        }
        return run(database.alarmDao()::getAllAlarms);
    }

    @Test
    public void newDatabaseHoldsTheSeededDailyAlarmAtEight() throws Exception {
        AlarmDatabase database = AlarmDatabase.getDatabase(RuntimeEnvironment.getApplication());
        List<AlarmData> alarms = seededAlarms(database);
        assertEquals(1, alarms.size());
        AlarmData alarm = alarms.get(0);
        assertEquals("New Alarm", alarm.name);
        assertTrue(alarm.isEnabled);
        assertEquals(8, alarm.alarmTime.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, alarm.alarmTime.get(Calendar.MINUTE));
        assertTrue(alarm.isRepeatEnabled);
        // Calendar.SUNDAY is 1 and MONDAY through SATURDAY are 2 through 7, and the list is
        // expected in Monday-first order.
        assertEquals(Arrays.asList(Calendar.MONDAY, Calendar.TUESDAY, Calendar.WEDNESDAY, Calendar.THURSDAY,
                Calendar.FRIDAY, Calendar.SATURDAY, Calendar.SUNDAY), alarm.repeatDays);
        assertEquals(AlarmType.NONE, alarm.missionType);
        // Mode 2 with an argument-free RoomSQLiteQuery returns the matching rows as a raw List,
        // whose elements are cast one by one below.
        List<?> sounds = (List<?>) run(new QueryCallable(database.sleepMusicDao(), 2, RoomSQLiteQuery.acquire("SELECT * FROM sleep_music", 0)));
        assertEquals(1, sounds.size());
        assertEquals("Deep Sleep", ((SleepSoundEntity) sounds.get(0)).title);
    }

    @Test
    public void savesAlarmAndSleepSoundAndReadsThemBack() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AlarmDatabase database = AlarmDatabase.getDatabase(context);
        // getDatabase and the Companion's getInstance must hand out the same object for the same
        // context.
        assertSame(database, AlarmDatabase.Companion.getInstance(context));

        Calendar time = Calendar.getInstance();
        // A fixed instant keeps the Calendar identical between write and read, so a whole-object
        // equals can compare it.
        time.setTimeInMillis(1_700_000_000_000L);
        DismissMode mission = new DismissMode(null, null, new EventRecord(7, RecordType.HARD), null, null);
        // Id 0 lets the database assign the key, and the real id is read back by filtering on the
        // name.
        AlarmData alarm = new AlarmData(0, "Gym", true, time, true, Arrays.asList(2, 4, 6), true, 4, 10, 1,
                "Loud 1", "android.resource://com.norsadex.sleep/raw/loud1", 65, RepeatMode.HEARTBEAT, AlarmType.MATH, mission);
        AlarmDao dao = database.alarmDao();
        int seeded = seededAlarms(database).size();
        run(new AlarmWriteCallable(dao, alarm, 0));
        List<AlarmData> alarms = run(dao::getAllAlarms);
        assertEquals(seeded + 1, alarms.size());
        AlarmData saved = alarms.stream().filter(a -> "Gym".equals(a.name)).findFirst().get();
        int id = saved.id;
        // AlarmData's equals compares every field, so this checks the round trip of all of them,
        // including the enums and the DismissMode.
        assertEquals(new AlarmData(id, "Gym", true, time, true, Arrays.asList(2, 4, 6), true, 4, 10, 1,
                "Loud 1", "android.resource://com.norsadex.sleep/raw/loud1", 65, RepeatMode.HEARTBEAT, AlarmType.MATH, mission), saved);

        AlarmData snoozed = new AlarmData(id, "Gym", false, time, false, Arrays.asList(1), true, 4, 10, 2,
                "Loud 1", "android.resource://com.norsadex.sleep/raw/loud1", 65, RepeatMode.NONE, AlarmType.MATH, mission);
        run(new AlarmWriteCallable(dao, snoozed, 1));
        // Mode 1 wrote the changed fields over the row with the same id, so the query by id
        // returns the snoozed version.
        assertEquals(snoozed, run(() -> new AlarmQueryCallable(dao, byId(id), 0).call()));
        run(new AlarmWriteCallable(dao, snoozed, 2));
        // After mode 2 the query by id returns null, which shows the row is gone.
        assertNull(run(() -> new AlarmQueryCallable(dao, byId(id), 0).call()));

        DaoHolder sleepMusic = database.sleepMusicDao();
        SleepSoundEntity rain = new SleepSoundEntity(0L, "Rain", "content://covers/1", "content://sounds/rain", false, true);
        // The sound's id 0 is replaced on insert, which is why the id read back is used in the
        // comparison below.
        run(new QueryCallable(sleepMusic, 1, Arrays.asList(rain)));
        List<?> sounds = (List<?>) run(new QueryCallable(sleepMusic, 2, RoomSQLiteQuery.acquire("SELECT * FROM sleep_music WHERE title = 'Rain'", 0)));
        assertEquals(1, sounds.size());
        long soundId = ((SleepSoundEntity) sounds.get(0)).id;
        assertEquals(Arrays.asList(new SleepSoundEntity(soundId, "Rain", "content://covers/1", "content://sounds/rain", false, true)), sounds);
    }

    private static RoomSQLiteQuery byId(int id) {
        // The query has one placeholder, so acquire is called with an argument count of 1, and
        // bindLong fills index 1, since SQLite bind indexes start at 1.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM alarms WHERE id = ?", 1);
        query.bindLong(1, id);
        return query;
    }
}
