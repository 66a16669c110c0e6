/*
 * Writes an AlarmData into the alarms table through an INSERT OR REPLACE statement. The base class
 * prepares the SQL from createQuery and calls bind once per entity. bind turns each field into a
 * SQLite value: booleans become 1 or 0, the Calendar becomes epoch milliseconds, and the repeat
 * days and mission parameters become Gson JSON. The vibration pattern is stored as its enum name
 * and the mission type as the string AlarmDao gives for it.
 */
package app.alarm.db;

import androidx.room.EntityInsertionAdapter;

import app.alarm.task.AlarmType;
import app.alarm.task.RepeatMode;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.norsadex.sleep.database.AlarmDatabase_Impl;

import java.util.Calendar;

public final class AlarmInsertAdapter extends EntityInsertionAdapter {

    public final AlarmDao database;

    public AlarmInsertAdapter(AlarmDao dao, AlarmDatabase_Impl db) {
        super(db);
        this.database = dao;
    }

    @Override
    public final String createQuery() {
        // On a conflict the existing row is replaced instead of failing. nullif turns a bound id
        // of 0 into NULL, so id 0 reaches SQLite as NULL while id 7 stays 7.
        return "INSERT OR REPLACE INTO `alarms` (`id`,`name`,`isEnabled`,`alarmTime`,`isRepeatEnabled`,`repeatDays`,`isSnoozeEnabled`,`totalSnoozeCounts`,`snoozeIntervalTime`,`currentSnoozeCount`,`ringtoneName`,`ringtoneUri`,`volume`,`vibrationPattern`,`missionType`,`missionParameters`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // Placeholder indexes start at 1 and must follow the column order in createQuery exactly.
        AlarmData alarm = (AlarmData) entity;
        statement.bindLong(1, (long) alarm.id);
        if (alarm.name == null) statement.bindNull(2);
        else statement.bindString(2, alarm.name);

        statement.bindLong(3, alarm.isEnabled ? 1 : 0);

        Calendar t = alarm.alarmTime;
        // A missing time binds NULL; otherwise, for example, a Calendar set to one minute past the
        // epoch binds 60000.
        Long time = (t != null) ? t.getTimeInMillis() : null;
        if (time == null) statement.bindNull(4);
        else statement.bindLong(4, time);

        statement.bindLong(5, alarm.isRepeatEnabled ? 1 : 0);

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

        // The mission type string comes from AlarmDao and is bound without a null branch.
        String mtype = AlarmDao.missionTypeToString(this.database, type);
        statement.bindString(15, mtype);

        String dismiss = (alarm.missionParameters != null)
                ? new com.google.gson.Gson().toJson(alarm.missionParameters)
                : null;
        if (dismiss == null) statement.bindNull(16);
        else statement.bindString(16, dismiss);
    }
}
