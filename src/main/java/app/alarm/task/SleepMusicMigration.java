/*
 * Schema step that creates the sleep_music table when it is missing, then inserts one row for each
 * sound that DefaultSounds.getAll returns. The columns match what QueryCallable kind 2 reads back:
 * id, title, coverUri, soundUri, isDefault and isAvailable.
 */
package app.alarm.task;

import android.content.ContentValues;

import app.core.RowBinder;

import app.sleepdata.SleepSoundEntity;

import sounds.DefaultSounds;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.List;

public final class SleepMusicMigration extends RowBinder {
    public SleepMusicMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public final void bind(SupportSQLiteDatabase connection) {
        // IF NOT EXISTS keeps an existing table, but the inserts below still run.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `sleep_music` (\n    `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n    `title` TEXT NOT NULL,\n    `coverUri` TEXT NOT NULL,\n    `soundUri` TEXT NOT NULL,\n    `isDefault` INTEGER NOT NULL,\n    `isAvailable` INTEGER NOT NULL\n)");
        // Seeds the new table with the bundled sounds; conflict algorithm 5 replaces existing rows.
        for (SleepSoundEntity sleepSoundEntity : (List<SleepSoundEntity>) DefaultSounds.getAll()) {
            ContentValues contentValues = new ContentValues();
            // No id is put, so SQLite assigns each row a fresh AUTOINCREMENT key.
            contentValues.put("title", sleepSoundEntity.title);
            contentValues.put("coverUri", sleepSoundEntity.coverUri);
            contentValues.put("soundUri", sleepSoundEntity.soundUri);
            // Booleans are stored as the integers 1 or 0, which QueryCallable kind 2 reads back
            // with getInt.
            contentValues.put("isDefault", Boolean.valueOf(sleepSoundEntity.isDefault));
            contentValues.put("isAvailable", Boolean.valueOf(sleepSoundEntity.isAvailable));
            connection.insert("sleep_music", 5, contentValues);
        }
    }
}
