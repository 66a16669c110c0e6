/*
 * Provides the Room database for the alarms, ringtone and sleep_music tables, with one DAO
 * accessor per group. getDatabase builds one process-wide instance with the version 1 to 2
 * migration and a PrepopulateCallback attached, and Companion.getInstance forwards to it.
 * ioExecutor is a fixed pool that callers share for database work.
 */
package com.norsadex.sleep.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;

import app.alarm.task.PrepopulateCallback;
import app.alarm.task.RingtoneDao;
import app.alarm.task.SleepMusicMigration;

import app.alarm.db.AlarmDao;

import app.sleepdata.DaoHolder;

import app.sleepdata.SleepSoundEntity;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import sounds.DefaultSounds;

public abstract class AlarmDatabase extends RoomDatabase {

    public abstract AlarmDao alarmDao();
    public abstract RingtoneDao ringtoneDao();

    public abstract  DaoHolder sleepMusicDao();
    public static volatile AlarmDatabase INSTANCE;
    /**
     * Fixed pool of eight threads, created when the class loads. It is not shut down anywhere in
     * this class.
     */
    public static final ExecutorService ioExecutor = Executors.newFixedThreadPool(8);
    public static final Migration MIGRATION_1_2 = new SleepMusicMigration(1, 2);
    public static final Companion Companion = new Companion();

    /**
     * Opens the app's database file, "alarm_database", once per process and hands out that instance
     * from then on.
     */
    public static AlarmDatabase getDatabase(Context context) {
        // The volatile field is read once into a local, so the fast path costs one volatile read.
        // The lock is taken only while INSTANCE is still null.
        AlarmDatabase instance = INSTANCE;
        if (instance != null) {
            return instance;
        }
        synchronized (AlarmDatabase.class) {
            // Checked again under the class lock because another thread may have built the
            // instance after the first check. Without this check, two databases could open the
            // same file.
            if (INSTANCE == null) {
                // Passing the application context keeps the singleton from holding on to an
                // Activity or other short-lived context that the caller passed in.
                INSTANCE = Room.databaseBuilder(context.getApplicationContext(), AlarmDatabase.class, "alarm_database")
                        .addMigrations(MIGRATION_1_2)
                        .addCallback(new PrepopulateCallback(context.getApplicationContext()))
                        .build();
            }
            return INSTANCE;
        }
    }

    /**
     * The sleep sounds the sleep_music table is seeded with.
     */
    public static List<SleepSoundEntity> defaultList() {
        return DefaultSounds.getAll();
    }

    public static final class Companion {
        private Companion() {
        }

        public final AlarmDatabase getInstance(Context context) {
            return getDatabase(context);
        }
    }
}
