/*
 * Performs one write of an AlarmData through the DAO's adapters: kind 0 inserts, kind 1 updates,
 * and any other kind deletes. Each write runs inside its own transaction, and the callable returns
 * Kotlin's Unit, carrying no value.
 */
package app.alarm.db;

import kotlin.Unit;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

public final class AlarmWriteCallable implements Callable {

    public final AlarmDao database;
    public final AlarmData alarm;
    public final int kind;

    public AlarmWriteCallable(AlarmDao dao, AlarmData data, int kind) {
        this.kind = kind;
        this.database = dao;
        this.alarm = data;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0: {
                RoomDatabase db = database.database;
                // setTransactionSuccessful only runs if the adapter returns normally, so a thrown
                // write makes endTransaction roll back; endTransaction runs in finally on every
                // path.
                db.beginTransaction();
                try {
                    database.insertAdapter.insert(alarm);
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return Unit.INSTANCE;
            }

            case 1: {
                RoomDatabase db = database.database;
                db.beginTransaction();
                try {
                    database.updateAdapter.handle(alarm);
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                // The affected-row count from handle is dropped; an update matching no row still
                // returns Unit.
                return Unit.INSTANCE;
            }

            default: {
                RoomDatabase db = database.database;
                db.beginTransaction();
                try {
                    database.deleteAdapter.handle(alarm);
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
