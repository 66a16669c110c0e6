/*
 * Reads every row of the alarms table through Room and turns each into an AlarmData, converting
 * integer flags to booleans, epoch milliseconds to Calendar, and stored text to lists and enums.
 * The constructor wires insert, delete and update adapters to one database. getAllAlarms runs a
 * single ordered query and closes its cursor and releases the query whether it succeeds or fails.
 * Two static helpers map mission types between AlarmType constants and the exact upper-case names
 * stored in the missionType column.
 */
package app.alarm.db;

import app.alarm.task.AlarmType;
import app.alarm.task.EntityDeleteUpdateAdapter;
import app.alarm.task.RepeatMode;

import kotlin.jvm.internal.Intrinsics;

import app.utils.AppUtils;

import android.database.Cursor;

import com.norsadex.sleep.database.AlarmDatabase_Impl;

import androidx.room.RoomSQLiteQuery;

import app.convert.Converters;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class AlarmDao {
    public final AlarmDatabase_Impl database;
    public final AlarmInsertAdapter insertAdapter;
    public final EntityDeleteUpdateAdapter deleteAdapter;
    public final AlarmUpdateAdapter updateAdapter;

    /**
     * The insert and update adapters also get this DAO; the delete adapter gets the database and
     * the number 1, which EntityDeleteUpdateAdapter interprets.
     */
    public AlarmDao(AlarmDatabase_Impl __db) {
        this.database = __db;
        this.insertAdapter = new AlarmInsertAdapter(this, __db);
        this.deleteAdapter = new EntityDeleteUpdateAdapter(__db, 1);
        this.updateAdapter = new AlarmUpdateAdapter(this, __db);
    }

    /**
     * An empty table gives an empty list; rows with a null alarmTime come first, because SQLite
     * sorts NULL lowest in ascending order.
     */
    public final ArrayList getAllAlarms() {
        Calendar calendar;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM alarms ORDER BY alarmTime ASC", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor query = this.database.query(acquire, null);
        try {
            // Column positions are looked up by name once, so the loop below reads each row by
            // index.
            int idIndex = AppUtils.getColumnIndexOrThrow(query, "id");
            int nameIndex = AppUtils.getColumnIndexOrThrow(query, "name");
            int isEnabledIndex = AppUtils.getColumnIndexOrThrow(query, "isEnabled");
            int alarmTimeIndex = AppUtils.getColumnIndexOrThrow(query, "alarmTime");
            int isRepeatEnabledIndex = AppUtils.getColumnIndexOrThrow(query, "isRepeatEnabled");
            int repeatDaysIndex = AppUtils.getColumnIndexOrThrow(query, "repeatDays");
            int isSnoozeEnabledIndex = AppUtils.getColumnIndexOrThrow(query, "isSnoozeEnabled");
            int totalSnoozeCountsIndex = AppUtils.getColumnIndexOrThrow(query, "totalSnoozeCounts");
            int snoozeIntervalTimeIndex = AppUtils.getColumnIndexOrThrow(query, "snoozeIntervalTime");
            int currentSnoozeCountIndex = AppUtils.getColumnIndexOrThrow(query, "currentSnoozeCount");
            int ringtoneNameIndex = AppUtils.getColumnIndexOrThrow(query, "ringtoneName");
            int ringtoneUriIndex = AppUtils.getColumnIndexOrThrow(query, "ringtoneUri");
            int volumeIndex = AppUtils.getColumnIndexOrThrow(query, "volume");
            int vibrationPatternIndex = AppUtils.getColumnIndexOrThrow(query, "vibrationPattern");
            int missionTypeIndex = AppUtils.getColumnIndexOrThrow(query, "missionType");
            int missionParametersIndex = AppUtils.getColumnIndexOrThrow(query, "missionParameters");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                int id = query.getInt(idIndex);
                String name = query.isNull(nameIndex) ? null : query.getString(nameIndex);
                boolean isEnabled = query.getInt(isEnabledIndex) != 0;
                // A null alarmTime gives a null Calendar; otherwise the epoch milliseconds are set
                // on a Calendar in the default time zone.
                Long alarmTime = query.isNull(alarmTimeIndex) ? null : query.getLong(alarmTimeIndex);
                if (alarmTime != null) {
                    Calendar instance = Calendar.getInstance();
                    instance.setTimeInMillis(alarmTime.longValue());
                    calendar = instance;
                } else {
                    calendar = null;
                }
                boolean isRepeatEnabled = query.getInt(isRepeatEnabledIndex) != 0;
                String repeatDaysValue = query.isNull(repeatDaysIndex) ? null : query.getString(repeatDaysIndex);
                List repeatDays = Converters.parseRepeatDays(repeatDaysValue);
                boolean isSnoozeEnabled = query.getInt(isSnoozeEnabledIndex) != 0;
                int totalSnoozeCounts = query.getInt(totalSnoozeCountsIndex);
                int snoozeIntervalTime = query.getInt(snoozeIntervalTimeIndex);
                int currentSnoozeCount = query.getInt(currentSnoozeCountIndex);
                String ringtoneName = query.isNull(ringtoneNameIndex) ? null : query.getString(ringtoneNameIndex);
                String ringtoneUri = query.isNull(ringtoneUriIndex) ? null : query.getString(ringtoneUriIndex);
                int volume = query.getInt(volumeIndex);
                String vibrationPatternValue = query.isNull(vibrationPatternIndex) ? null : query.getString(vibrationPatternIndex);
                // A null vibrationPattern fails this Kotlin null check, and any text that is not
                // exactly a RepeatMode constant name makes valueOf throw IllegalArgumentException.
                Intrinsics.checkNotNullParameter(vibrationPatternValue, "value");
                RepeatMode vibrationPattern = RepeatMode.valueOf(vibrationPatternValue);
                // missionType must be non-null and one of the six known names; otherwise the
                // mapping throws and the whole read aborts after the finally block runs.
                AlarmType missionType = missionTypeFromString(query.getString(missionTypeIndex));
                // Arguments must follow AlarmData's parameter order; the three snooze ints share a
                // type, so swapping them would still compile.
                arrayList.add(new AlarmData(id, name, isEnabled, calendar, isRepeatEnabled, repeatDays, isSnoozeEnabled, totalSnoozeCounts, snoozeIntervalTime, currentSnoozeCount, ringtoneName, ringtoneUri, volume, vibrationPattern, missionType, Converters.toDismissMode(query.isNull(missionParametersIndex) ? null : query.getString(missionParametersIndex))));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }


    /**
     * Matches exactly and case-sensitively: "MATH" gives AlarmType.MATH, "math" throws
     * IllegalArgumentException, and null throws NullPointerException from the string switch.
     */
    public static AlarmType missionTypeFromString(String string) {
        switch (string) {
            case "NONE":
                return AlarmType.NONE;
            case "SHAKE":
                return AlarmType.SHAKE;
            case "STEP_COUNTER":
                return AlarmType.STEP_COUNTER;
            case "MEMORY":
                return AlarmType.MEMORY;
            case "TYPING":
                return AlarmType.TYPING;
            case "MATH":
                return AlarmType.MATH;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(string));
        }
    }


    /**
     * Inverse of missionTypeFromString, so each of the six constants round-trips to its own name.
     * alarmDao is not otherwise read; getClass() only makes a null DAO throw NullPointerException.
     */
    public static String missionTypeToString(AlarmDao alarmDao, AlarmType alarmType) {
        alarmDao.getClass();
        switch (alarmType) {
            case NONE:
                return "NONE";
            case SHAKE:
                return "SHAKE";
            case STEP_COUNTER:
                return "STEP_COUNTER";
            case MEMORY:
                return "MEMORY";
            case TYPING:
                return "TYPING";
            case MATH:
                return "MATH";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + alarmType);
        }
    }
}
