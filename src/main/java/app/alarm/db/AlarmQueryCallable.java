/*
 * Runs a prepared alarms query and maps its rows back into AlarmData, reversing the encoding used
 * by the insert and update adapters. Kind 0 reads at most the first row and returns it or null;
 * any other kind reads every row into a list. Each call resolves the column positions first. It
 * then decodes each row field by field, in the order the AlarmData constructor takes them. Kind 0
 * releases the query as soon as it finishes. The list path keeps the query so call can run again,
 * and kind 1 releases it in finalize.
 */
package app.alarm.db;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.alarm.task.AlarmType;
import app.alarm.task.DismissMode;
import app.alarm.task.RepeatMode;

import app.utils.AppUtils;

import app.convert.Converters;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;

public final class AlarmQueryCallable implements Callable {

    /**
     * Bound query owned by this callable; call never rebinds it.
     */
    public final RoomSQLiteQuery statement;
    /**
     * Selects single-row mode (0) or list mode (anything else) in call, and whether finalize
     * releases the query (1).
     */
    public final int kind;
    /**
     * DAO whose database field runs the query.
     */
    public final AlarmDao database;

    public AlarmQueryCallable(AlarmDao dao, RoomSQLiteQuery stmt, int kind) {
        this.kind = kind;
        this.database = dao;
        this.statement = stmt;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0: {
                RoomDatabase db = database.database;
                AlarmData result = null;
                // Room's query with a null cancellation signal; the cursor must be closed in the
                // finally below.
                Cursor cursor = db.query(statement, null);
                try {
                    // Each index is resolved once, before any row is read, and reused for every
                    // field read.
                    int idIdx = AppUtils.getColumnIndexOrThrow(cursor, "id");
                    int nameIdx = AppUtils.getColumnIndexOrThrow(cursor, "name");
                    int enabledIdx = AppUtils.getColumnIndexOrThrow(cursor, "isEnabled");
                    int timeIdx = AppUtils.getColumnIndexOrThrow(cursor, "alarmTime");
                    int repeatEnabledIdx = AppUtils.getColumnIndexOrThrow(cursor, "isRepeatEnabled");
                    int repeatDaysIdx = AppUtils.getColumnIndexOrThrow(cursor, "repeatDays");
                    int snoozeEnabledIdx = AppUtils.getColumnIndexOrThrow(cursor, "isSnoozeEnabled");
                    int snoozeCountsTotalIdx = AppUtils.getColumnIndexOrThrow(cursor, "totalSnoozeCounts");
                    int snoozeIntervalIdx = AppUtils.getColumnIndexOrThrow(cursor, "snoozeIntervalTime");
                    int snoozeCountIdx = AppUtils.getColumnIndexOrThrow(cursor, "currentSnoozeCount");
                    int ringtoneNameIdx = AppUtils.getColumnIndexOrThrow(cursor, "ringtoneName");
                    int ringtoneUriIdx = AppUtils.getColumnIndexOrThrow(cursor, "ringtoneUri");
                    int volumeIdx = AppUtils.getColumnIndexOrThrow(cursor, "volume");
                    int vibeIdx = AppUtils.getColumnIndexOrThrow(cursor, "vibrationPattern");
                    int missionTypeIdx = AppUtils.getColumnIndexOrThrow(cursor, "missionType");
                    int missionParamIdx = AppUtils.getColumnIndexOrThrow(cursor, "missionParameters");

                    // moveToFirst is false on an empty result, leaving result null; any rows after
                    // the first are ignored.
                    if (cursor.moveToFirst()) {
                        // id is read with getInt, matching the int field the adapters bind with
                        // bindLong.
                        int id = cursor.getInt(idIdx);
                        String name = cursor.isNull(nameIdx) ? null : cursor.getString(nameIdx);
                        // Booleans were stored as 1 or 0, so any nonzero value reads back as true.
                        boolean isEnabled = cursor.getInt(enabledIdx) != 0;

                        Calendar alarmTime = null;
                        // A NULL time gives a null Calendar; otherwise a new Calendar in the
                        // default time zone is set to the stored instant, so 60000 becomes one
                        // minute past the epoch.
                        Long millis = cursor.isNull(timeIdx) ? null : cursor.getLong(timeIdx);
                        if (millis != null) {
                            alarmTime = Calendar.getInstance();
                            alarmTime.setTimeInMillis(millis);
                        }

                        boolean repeatEnabled = cursor.getInt(repeatEnabledIdx) != 0;

                        // JSON text written by Gson in the adapters, or null when the column is
                        // NULL, is handed to Converters to rebuild the list.
                        String rawDays = cursor.isNull(repeatDaysIdx) ? null : cursor.getString(repeatDaysIdx);
                        List repeatDays = Converters.parseRepeatDays(rawDays);

                        boolean snoozeEnabled = cursor.getInt(snoozeEnabledIdx) != 0;
                        int totalSnooze = cursor.getInt(snoozeCountsTotalIdx);
                        int snoozeInterval = cursor.getInt(snoozeIntervalIdx);
                        int currentSnooze = cursor.getInt(snoozeCountIdx);

                        String ringtoneName = cursor.isNull(ringtoneNameIdx) ? null : cursor.getString(ringtoneNameIdx);
                        String ringtoneUri = cursor.isNull(ringtoneUriIdx) ? null : cursor.getString(ringtoneUriIdx);

                        int volume = cursor.getInt(volumeIdx);

                        String pattern = cursor.isNull(vibeIdx) ? null : cursor.getString(vibeIdx);
                        // valueOf needs the exact constant name that the adapters wrote with
                        // name(); an unknown name throws IllegalArgumentException.
                        RepeatMode vibration = RepeatMode.valueOf(pattern);

                        // raw string → enum fetch
                        String rawType = cursor.getString(missionTypeIdx);
                        // Read without an isNull check, then decoded by AlarmDao.
                        AlarmType type = AlarmDao.missionTypeFromString(rawType);

                        // raw Json → complex type converter style
                        String rawJson = cursor.isNull(missionParamIdx) ? null : cursor.getString(missionParamIdx);
                        DismissMode params = Converters.toDismissMode(rawJson);

                        // Arguments are positional; swapping two of the same type, such as
                        // totalSnooze and snoozeInterval, still compiles but fills the wrong
                        // fields.
                        result = new AlarmData(
                                id,
                                name,
                                isEnabled,
                                alarmTime,
                                repeatEnabled,
                                repeatDays,
                                snoozeEnabled,
                                totalSnooze,
                                snoozeInterval,
                                currentSnooze,
                                ringtoneName,
                                ringtoneUri,
                                volume,
                                vibration,
                                type,
                                params
                        );
                    }
                } finally {
                    // Runs even if decoding throws, so the cursor is closed and the query released
                    // on every exit from the single-row path.
                    cursor.close();
                    statement.release();
                }

                // Null when the query matched no row.
                return result;
            }

            // List mode decodes every row exactly as the single-row branch above does, so a change
            // to one branch's decoding must be made in both.
            default: {
                RoomDatabase db = database.database;
                List<AlarmData> result;

                Cursor cursor = db.query(statement, null);
                try {
                    int idIdx = AppUtils.getColumnIndexOrThrow(cursor, "id");
                    int nameIdx = AppUtils.getColumnIndexOrThrow(cursor, "name");
                    int enabledIdx = AppUtils.getColumnIndexOrThrow(cursor, "isEnabled");
                    int timeIdx = AppUtils.getColumnIndexOrThrow(cursor, "alarmTime");
                    int repeatEnabledIdx = AppUtils.getColumnIndexOrThrow(cursor, "isRepeatEnabled");
                    int repeatDaysIdx = AppUtils.getColumnIndexOrThrow(cursor, "repeatDays");
                    int snoozeEnabledIdx = AppUtils.getColumnIndexOrThrow(cursor, "isSnoozeEnabled");
                    int snoozeCountsTotalIdx = AppUtils.getColumnIndexOrThrow(cursor, "totalSnoozeCounts");
                    int snoozeIntervalIdx = AppUtils.getColumnIndexOrThrow(cursor, "snoozeIntervalTime");
                    int snoozeCountIdx = AppUtils.getColumnIndexOrThrow(cursor, "currentSnoozeCount");
                    int ringtoneNameIdx = AppUtils.getColumnIndexOrThrow(cursor, "ringtoneName");
                    int ringtoneUriIdx = AppUtils.getColumnIndexOrThrow(cursor, "ringtoneUri");
                    int volumeIdx = AppUtils.getColumnIndexOrThrow(cursor, "volume");
                    int vibeIdx = AppUtils.getColumnIndexOrThrow(cursor, "vibrationPattern");
                    int missionTypeIdx = AppUtils.getColumnIndexOrThrow(cursor, "missionType");
                    int missionParamIdx = AppUtils.getColumnIndexOrThrow(cursor, "missionParameters");

                    // getCount sizes the list up front; an empty result returns an empty list,
                    // never null.
                    List<AlarmData> list = new ArrayList<>(cursor.getCount());

                    // The cursor starts before the first row, so moveToNext visits every row from
                    // the first.
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idIdx);
                        String name = cursor.isNull(nameIdx) ? null : cursor.getString(nameIdx);
                        boolean isEnabled = cursor.getInt(enabledIdx) != 0;

                        Calendar alarmTime = null;
                        Long millis = cursor.isNull(timeIdx) ? null : cursor.getLong(timeIdx);
                        if (millis != null) {
                            alarmTime = Calendar.getInstance();
                            alarmTime.setTimeInMillis(millis);
                        }

                        boolean repeatEnabled = cursor.getInt(repeatEnabledIdx) != 0;

                        String rawDays = cursor.isNull(repeatDaysIdx) ? null : cursor.getString(repeatDaysIdx);
                        List repeatDays = Converters.parseRepeatDays(rawDays);

                        boolean snoozeEnabled = cursor.getInt(snoozeEnabledIdx) != 0;
                        int totalSnooze = cursor.getInt(snoozeCountsTotalIdx);
                        int snoozeInterval = cursor.getInt(snoozeIntervalIdx);
                        int currentSnooze = cursor.getInt(snoozeCountIdx);

                        String ringtoneName = cursor.isNull(ringtoneNameIdx) ? null : cursor.getString(ringtoneNameIdx);
                        String ringtoneUri = cursor.isNull(ringtoneUriIdx) ? null : cursor.getString(ringtoneUriIdx);

                        int volume = cursor.getInt(volumeIdx);

                        String pattern = cursor.isNull(vibeIdx) ? null : cursor.getString(vibeIdx);
                        RepeatMode vibration = RepeatMode.valueOf(pattern);

                        String rawType = cursor.getString(missionTypeIdx);
                        AlarmType type = AlarmDao.missionTypeFromString(rawType);

                        String rawJson = cursor.isNull(missionParamIdx) ? null : cursor.getString(missionParamIdx);
                        DismissMode params = Converters.toDismissMode(rawJson);

                        list.add(new AlarmData(
                                id,
                                name,
                                isEnabled,
                                alarmTime,
                                repeatEnabled,
                                repeatDays,
                                snoozeEnabled,
                                totalSnooze,
                                snoozeInterval,
                                currentSnooze,
                                ringtoneName,
                                ringtoneUri,
                                volume,
                                vibration,
                                type,
                                params
                        ));
                    }

                    result = list;
                } finally {
                    // Only the cursor is closed here; the query stays held so call can run again,
                    // with kind 1 releasing it in finalize.
                    cursor.close();
                }

                return result;
            }
        }
    }

    /**
     * finalize runs when the collector reclaims the callable, so a kind 1 query is released then
     * instead of after call; other kinds defer to Object's finalize.
     */
    @Override
    public void finalize() throws Throwable {
        switch (kind) {
            case 1: {
                statement.release();
                return;
            }
            default:
                super.finalize();
                return;
        }
    }
}
