/*
 * Overwrites an existing alarms row from an AlarmData, encoding each field exactly as the insert
 * adapter does. The base class prepares createQuery's statement and calls bind per entity. The id
 * is bound twice: once as the new id value and once as the WHERE key.
 */
package app.alarm.db;

import androidx.room.EntityDeletionOrUpdateAdapter;

import app.alarm.task.AlarmType;
import app.alarm.task.RepeatMode;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.norsadex.sleep.database.AlarmDatabase_Impl;

import java.util.Calendar;

public final class AlarmUpdateAdapter extends EntityDeletionOrUpdateAdapter {

    public final AlarmDao database;

    public AlarmUpdateAdapter(AlarmDao dao, AlarmDatabase_Impl db) {
        super(db);
        this.database = dao;
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint violation fail this statement and undo its changes; a WHERE
        // id that matches no row changes nothing.
        return "UPDATE OR ABORT `alarms` SET `id` = ?,`name` = ?,`isEnabled` = ?,`alarmTime` = ?,`isRepeatEnabled` = ?,`repeatDays` = ?,`isSnoozeEnabled` = ?,`totalSnoozeCounts` = ?,`snoozeIntervalTime` = ?,`currentSnoozeCount` = ?,`ringtoneName` = ?,`ringtoneUri` = ?,`volume` = ?,`vibrationPattern` = ?,`missionType` = ?,`missionParameters` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // Indexes 1 to 16 follow the SET list in order; index 17 is the WHERE placeholder.
        AlarmData alarm = (AlarmData) entity;
        statement.bindLong(1, (long) alarm.id);
        if (alarm.name == null) statement.bindNull(2);
        else statement.bindString(2, alarm.name);

        // Booleans are stored as 1 or 0, which the query callable reads back as nonzero-is-true.
        statement.bindLong(3, alarm.isEnabled ? 1 : 0);

        Calendar t = alarm.alarmTime;
        Long time = (t != null) ? t.getTimeInMillis() : null;
        if (time == null) statement.bindNull(4);
        else statement.bindLong(4, time);

        statement.bindLong(5, alarm.isRepeatEnabled ? 1 : 0);

        // A fresh Gson instance serializes the repeat days; a null list binds NULL.
        String json = (alarm.repeatDays != null)
                ? new com.google.gson.Gson().toJson(alarm.repeatDays)
                : null;
        if (json == null) statement.bindNull(6);
        else statement.bindString(6, json);

        statement.bindLong(7, alarm.isSnoozeEnabled ? 1 : 0);

        statement.bindLong(8, alarm.totalSnoozeCounts);
        statement.bindLong(9, alarm.snoozeIntervalTime);
        statement.bindLong(10, alarm.currentSnoozeCount);

        if (alarm.ringtoneName == null) statement.bindNull(11);
        else statement.bindString(11, alarm.ringtoneName);

        if (alarm.ringtoneUri == null) statement.bindNull(12);
        else statement.bindString(12, alarm.ringtoneUri);

        statement.bindLong(13, alarm.volume);

        RepeatMode vibe = alarm.vibrationPattern;

        String vibeStr = vibe.name();
        if (vibeStr == null) statement.bindNull(14);
        else statement.bindString(14, vibeStr);

        AlarmType type = alarm.missionType;

        String mtype = AlarmDao.missionTypeToString(this.database, type);
        statement.bindString(15, mtype);

        String dismiss = (alarm.missionParameters != null)
                ? new com.google.gson.Gson().toJson(alarm.missionParameters)
                : null;
        if (dismiss == null) statement.bindNull(16);
        else statement.bindString(16, dismiss);

        // Binding the same id here and at index 1 keeps the key unchanged: an alarm with id 7
        // rewrites the row whose id is 7 and leaves its id at 7.
        statement.bindLong(17, (long) alarm.id);
    }
}
