/*
 * Supplies Room with one insert statement, and the binding for it, for one of two tables chosen by
 * kind. createQuery gives the SQL with its placeholders, and bind fills them from one entity in
 * the same column order. The two switches must agree for each kind, or values land in the wrong
 * columns.
 */
package app.alarm.task;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.sleepdata.SleepSoundEntity;

/**
 * Insert adapter of the ringtone (kind 0) and sleep_music (kind 1) tables. An id of 0 becomes
 * NULL, so SQLite assigns a new key; REPLACE overwrites a row whose id already exists.
 */
public final class EntityInsertAdapter extends EntityInsertionAdapter {
    /**
     * Any value other than 0 falls to the default branch in both switches, so it selects
     * sleep_music.
     */
    public final int kind;

    public EntityInsertAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "INSERT OR REPLACE INTO `ringtone` (`id`,`name`,`uri`) VALUES (nullif(?, 0),?,?)";
            default:
                return "INSERT OR REPLACE INTO `sleep_music` (`id`,`title`,`coverUri`,`soundUri`,`isDefault`,`isAvailable`) VALUES (nullif(?, 0),?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // The entity must match kind, a RingtoneEntity for 0 and otherwise a SleepSoundEntity, or
        // the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                RingtoneEntity ringtone = (RingtoneEntity) entity;
                statement.bindLong(1, ringtone.id);
                statement.bindString(2, ringtone.name);
                statement.bindString(3, ringtone.uri);
                return;
            default:
                SleepSoundEntity sound = (SleepSoundEntity) entity;
                statement.bindLong(1, sound.id);
                statement.bindString(2, sound.title);
                statement.bindString(3, sound.coverUri);
                statement.bindString(4, sound.soundUri);
                // SQLite has no boolean type, so the two flags are stored as 1 or 0.
                statement.bindLong(5, sound.isDefault ? 1L : 0L);
                statement.bindLong(6, sound.isAvailable ? 1L : 0L);
                return;
        }
    }
}
