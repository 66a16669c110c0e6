/*
 * Room calls createAllTables on a new database file and dropAllTables when it falls back to a
 * destructive migration. After creating or migrating, onValidateSchema compares each table on disk
 * with the layout this class expects and reports the first mismatch. The CREATE statements and the
 * validation maps describe the same schema. A column change must therefore be made in both places,
 * together with a new version number. Otherwise validation fails when the database opens.
 */
package storage;

import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.norsadex.sleep.database.AlarmDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Schema version 2 of AlarmDatabase: creates, drops and checks the alarms, ringtone and
 * sleep_music tables, and passes create/open on to the database.
 */
public final class DatabaseOpenDelegate extends RoomOpenHelper.Delegate {
    public final AlarmDatabase_Impl database;

    public DatabaseOpenDelegate(AlarmDatabase_Impl database) {
        // The schema version handed to Room, which compares it with the version stored in the file
        // to decide between creating, migrating or opening as is.
        super(2);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // The four columns without NOT NULL here (alarmTime, repeatDays, vibrationPattern,
        // missionParameters) are the ones built with notNull false in onValidateSchema; the two
        // must stay in step.
        db.execSQL("CREATE TABLE IF NOT EXISTS `alarms` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `isEnabled` INTEGER NOT NULL, `alarmTime` INTEGER, `isRepeatEnabled` INTEGER NOT NULL, `repeatDays` TEXT, `isSnoozeEnabled` INTEGER NOT NULL, `totalSnoozeCounts` INTEGER NOT NULL, `snoozeIntervalTime` INTEGER NOT NULL, `currentSnoozeCount` INTEGER NOT NULL, `ringtoneName` TEXT NOT NULL, `ringtoneUri` TEXT NOT NULL, `volume` INTEGER NOT NULL, `vibrationPattern` TEXT, `missionType` TEXT NOT NULL, `missionParameters` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ringtone` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `uri` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `sleep_music` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `coverUri` TEXT NOT NULL, `soundUri` TEXT NOT NULL, `isDefault` INTEGER NOT NULL, `isAvailable` INTEGER NOT NULL)");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `alarms`");
        db.execSQL("DROP TABLE IF EXISTS `ringtone`");
        db.execSQL("DROP TABLE IF EXISTS `sleep_music`");
        // Runs after the drops, so the database's own callbacks see the tables already gone before
        // Room recreates them.
        database.dispatchDestructiveMigration(db);
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        // Forwards to the database so its registered callbacks run after the tables exist.
        database.dispatchCreate(db);
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        database.dispatchOpen(db);
    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
        // Removes any full-text-search sync triggers before the migration steps run, as Room
        // requires for every migration.
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    public void onPostMigrate(SupportSQLiteDatabase db) {
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Capacity 16 matches the sixteen columns of the CREATE statement.
        HashMap<String, TableInfo.Column> alarms = new HashMap<>(16);
        // primaryKeyPosition 1 makes id the first and only key column; 0 marks every other column
        // as outside the key.
        alarms.put("id", column("id", "INTEGER", true, 1));
        alarms.put("name", column("name", "TEXT", true, 0));
        alarms.put("isEnabled", column("isEnabled", "INTEGER", true, 0));
        alarms.put("alarmTime", column("alarmTime", "INTEGER", false, 0));
        alarms.put("isRepeatEnabled", column("isRepeatEnabled", "INTEGER", true, 0));
        alarms.put("repeatDays", column("repeatDays", "TEXT", false, 0));
        alarms.put("isSnoozeEnabled", column("isSnoozeEnabled", "INTEGER", true, 0));
        alarms.put("totalSnoozeCounts", column("totalSnoozeCounts", "INTEGER", true, 0));
        alarms.put("snoozeIntervalTime", column("snoozeIntervalTime", "INTEGER", true, 0));
        alarms.put("currentSnoozeCount", column("currentSnoozeCount", "INTEGER", true, 0));
        alarms.put("ringtoneName", column("ringtoneName", "TEXT", true, 0));
        alarms.put("ringtoneUri", column("ringtoneUri", "TEXT", true, 0));
        alarms.put("volume", column("volume", "INTEGER", true, 0));
        alarms.put("vibrationPattern", column("vibrationPattern", "TEXT", false, 0));
        alarms.put("missionType", column("missionType", "TEXT", true, 0));
        alarms.put("missionParameters", column("missionParameters", "TEXT", false, 0));
        // The empty sets say the table must have no foreign keys and no indices. Any mismatch
        // returns at once, so the ringtone and sleep_music tables are then not checked.
        RoomOpenHelper.ValidationResult result = check(db, new TableInfo("alarms", alarms, new HashSet<>(0), new HashSet<>(0)));
        if (!result.isValid) {
            return result;
        }
        HashMap<String, TableInfo.Column> ringtone = new HashMap<>(3);
        ringtone.put("id", column("id", "INTEGER", true, 1));
        ringtone.put("name", column("name", "TEXT", true, 0));
        ringtone.put("uri", column("uri", "TEXT", true, 0));
        result = check(db, new TableInfo("ringtone", ringtone, new HashSet<>(0), new HashSet<>(0)));
        if (!result.isValid) {
            return result;
        }
        HashMap<String, TableInfo.Column> sleepMusic = new HashMap<>(6);
        sleepMusic.put("id", column("id", "INTEGER", true, 1));
        sleepMusic.put("title", column("title", "TEXT", true, 0));
        sleepMusic.put("coverUri", column("coverUri", "TEXT", true, 0));
        sleepMusic.put("soundUri", column("soundUri", "TEXT", true, 0));
        sleepMusic.put("isDefault", column("isDefault", "INTEGER", true, 0));
        sleepMusic.put("isAvailable", column("isAvailable", "INTEGER", true, 0));
        // The last table's result is returned unchanged, valid or not.
        return check(db, new TableInfo("sleep_music", sleepMusic, new HashSet<>(0), new HashSet<>(0)));
    }

    private static TableInfo.Column column(String name, String type, boolean notNull, int primaryKeyPosition) {
        // Every expected column has a null default value and is marked as coming from an entity
        // definition.
        return new TableInfo.Column(name, type, notNull, primaryKeyPosition, null, TableInfo.CREATED_FROM_ENTITY);
    }

    private static RoomOpenHelper.ValidationResult check(SupportSQLiteDatabase db, TableInfo expected) {
        // TableInfo.read builds the actual layout from the database's own table description, so
        // the comparison covers columns, keys and indices together.
        TableInfo existing = TableInfo.read(db, expected.name);
        if (!expected.equals(existing)) {
            // For a mismatch in the ringtone table the message starts "ringtone(ringtone).",
            // followed by the expected and the found layout on separate lines.
            return new RoomOpenHelper.ValidationResult(false, expected.name + "(" + expected.name + ").\n Expected:\n" + expected + "\n Found:\n" + existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
