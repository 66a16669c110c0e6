/*
 * Wraps one write of a SleepSoundEntity as a Callable. The constructor fixes the holder, the
 * entity and the type. call() runs the chosen adapter in a transaction and returns Unit.
 */
package app.sleepdata;

import kotlin.Unit;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

public final class DatabaseTask implements Callable {

    public final int type;
    public final DaoHolder daos;
    public final SleepSoundEntity entity;

    public DatabaseTask(DaoHolder daoHolder, SleepSoundEntity sleepSoundEntity, int type) {
        this.type = type;
        this.daos = daoHolder;
        this.entity = sleepSoundEntity;
    }

    // Type 0 inserts the entity, any other type hands it to the second adapter; both run in one transaction.
    @Override
    public final Object call() {
        switch (this.type) {
            case 0:
                RoomDatabase database = this.daos.database;
                // If insert throws, setTransactionSuccessful is skipped and endTransaction in
                // finally rolls the write back. On success the return still passes through
                // finally, which commits.
                database.beginTransaction();
                try {
                    this.daos.sleepSoundDao.insert(this.entity);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            default:
                // Same transaction pattern as the insert branch, using the second adapter.
                RoomDatabase transactionDatabase = this.daos.database;
                transactionDatabase.beginTransaction();
                try {
                    this.daos.soundDao.handle(this.entity);
                    transactionDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    transactionDatabase.endTransaction();
                }
        }
    }
}
