package com.norsadex.sleep.database;

import androidx.room.RoomDatabase;

import androidx.room.migration.Migration;
import storage.RingtoneDao;

import alarms.AlarmDao;

import app.sleepdata.DaoHolder;

import executors.ExecutorProvider;

/**
 * Room database holding the alarms, ringtone and sleep_music tables; one shared instance is kept
 * in INSTANCE.
 */
public abstract class AlarmDatabase extends RoomDatabase {

    public abstract AlarmDao alarmDao();
    public abstract RingtoneDao ringtoneDao();

    public abstract  DaoHolder sleepMusicDao();
    /**
     * Volatile so a thread sees a fully published instance without taking a lock.
     */
    public static volatile AlarmDatabase INSTANCE;
    public static final ExecutorProvider ioExecutor = new ExecutorProvider(8);
    public static final Migration MIGRATION_1_2 = new Migration(1, 2);
}
