/*
 * Concrete Room database behind AlarmDatabase. It tells Room to watch the alarms, ringtone and
 * sleep_music tables for changes, builds the SQLite open helper around a DatabaseOpenDelegate, and
 * creates each DAO lazily, bound to this database. The delegate calls back into dispatchCreate,
 * dispatchOpen and dispatchDestructiveMigration, which forward to the callbacks registered on the
 * builder. dispatchOpen also records the open database and starts the invalidation tracker on it
 * before any onOpen callback runs. No type converters, auto-migrations or views are declared.
 */
package com.norsadex.sleep.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import storage.DatabaseOpenDelegate;
import app.alarm.task.RingtoneDao;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.alarm.db.AlarmDao;

import app.sleepdata.DaoHolder;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AlarmDatabase_Impl extends AlarmDatabase {
    public volatile AlarmDao _alarmDao;

    public volatile DaoHolder _sleepMusicDao;

    public volatile RingtoneDao _ringtoneDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewsMap = new HashMap<String, Set<String>>(0);
        // Only writes to the tables named here notify observers. A table left off this list would
        // not trigger refreshes.
        return new InvalidationTracker(this, shadowTablesMap, _viewsMap, "alarms","ringtone","sleep_music");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        RoomOpenHelper openHelperCallback = new RoomOpenHelper(configuration, new DatabaseOpenDelegate(this), "14666470ebc0ba9c8132e52d30ea21bc", "cb907c1c6c85d962d138212b9e0dee7c");
        Context context = configuration.context;
        SupportSQLiteOpenHelper.Configuration helperConfiguration = new SupportSQLiteOpenHelper.Configuration(context, configuration.name, openHelperCallback, false, false);
        // The helper comes from the factory carried in the configuration, so the builder decides
        // which SQLite implementation opens the file.
        return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(AlarmDao.class, Collections.emptyList());
        _typeConvertersMap.put(RingtoneDao.class, Collections.emptyList());
        _typeConvertersMap.put(DaoHolder.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        final HashSet _autoMigrationSpecsSet = new HashSet();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final List getAutoMigrations(
            final Map autoMigrationSpecs) {
        final List _autoMigrations = new ArrayList();
        return _autoMigrations;
    }

    @Override
    public final void clearAllTables() {
        // Deleting every row is blocking I/O, so calls from the main thread are rejected.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All three deletes share one transaction, so either every table is emptied or none
            // is.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `alarms`");
            _db.execSQL("DELETE FROM `ringtone`");
            _db.execSQL("DELETE FROM `sleep_music`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs after the transaction ends. A full checkpoint writes the write-ahead log back
            // into the main file, so the VACUUM that follows can reclaim the freed pages.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // is still open on this connection.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    // The open delegate reports the database's life here, since the callbacks and the open
    // database are protected state of RoomDatabase.
    public final void dispatchCreate(SupportSQLiteDatabase db) {
        // mCallbacks is null when the builder registered no callbacks. When the database is built
        // through getDatabase, it holds the PrepopulateCallback, whose onCreate runs when the file
        // is first created.
        final List<? extends Callback> callbacks = mCallbacks;
        if (callbacks != null) {
            for (Callback callback : callbacks) {
                callback.onCreate(db);
            }
        }
    }

    public final void dispatchOpen(SupportSQLiteDatabase db) {
        // The open database is stored in RoomDatabase's protected field, and the tracker is
        // started, before the callbacks run. This way an onOpen callback sees a fully opened
        // database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends Callback> callbacks = mCallbacks;
        if (callbacks != null) {
            for (Callback callback : callbacks) {
                callback.onOpen(db);
            }
        }
    }

    public final void dispatchDestructiveMigration(SupportSQLiteDatabase db) {
        final List<? extends Callback> callbacks = mCallbacks;
        if (callbacks != null) {
            for (Callback callback : callbacks) {
                callback.onDestructiveMigration(db);
            }
        }
    }

    @Override
    public final AlarmDao alarmDao() {
        // Double-checked creation on the volatile field. The unlocked read serves every later
        // call, and the second check under the lock means only one AlarmDao is created per
        // database.
        if (_alarmDao != null) {
            return _alarmDao;
        } else {
            synchronized(this) {
                if(_alarmDao == null) {
                    _alarmDao = new AlarmDao(this);
                }
                return _alarmDao;
            }
        }
    }

    @Override
    public final DaoHolder sleepMusicDao() {
        if (_sleepMusicDao != null) {
            return _sleepMusicDao;
        } else {
            // Same pattern as alarmDao. All three accessors lock this database object, so creating
            // one DAO briefly blocks creating the others.
            synchronized(this) {
                if(_sleepMusicDao == null) {
                    _sleepMusicDao = new DaoHolder(this);
                }
                return _sleepMusicDao;
            }
        }
    }

    @Override
    public final RingtoneDao ringtoneDao() {
        if (_ringtoneDao != null) {
            return _ringtoneDao;
        } else {
            synchronized(this) {
                if(_ringtoneDao == null) {
                    _ringtoneDao = new RingtoneDao(this);
                }
                return _ringtoneDao;
            }
        }
    }
}
