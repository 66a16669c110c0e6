package app.alarm.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.alarm.task.ActivityRecord
import app.alarm.task.AlarmType
import app.alarm.task.DismissMode
import app.alarm.task.EventRecord
import app.alarm.task.RepeatMode
import java.util.Calendar

/**
 * Room entity stored in table "alarms". An `id` of 0 lets Room assign the key on insert.
 * `repeatDays` holds `Calendar` day constants, where Sunday is 1 and Saturday is 7, so the default
 * (2..7, 1) means every day listed from Monday. `alarmTime` defaults to the moment the object is
 * built.
 */
@Entity(tableName = "alarms")
data class AlarmData(
    // Primary Key - Auto-generated
    @PrimaryKey(autoGenerate = true)
    @JvmField
    val id: Int = 0,

    // Basic Alarm Information
    @JvmField
    val name: String = "New Alarm",          // Custom name for the alarm
    @JvmField
    var isEnabled: Boolean = true,        // Is the alarm currently active/enabled?

    // Time and Scheduling
    @JvmField
    var alarmTime: Calendar = Calendar.getInstance(),                 // Time of the alarm
    @JvmField
    val isRepeatEnabled: Boolean = true,        // Should the alarm repeat?
    // List of days of the week (1 = Sunday, ..., 7 = Saturday) for repeating alarms

    @JvmField
    val repeatDays: List<Int> = listOf(2, 3, 4, 5, 6, 7, 1)

    ,@JvmField var isSnoozeEnabled: Boolean = true,     // Is the snooze functionality enabled for this alarm?
    @JvmField
    val totalSnoozeCounts: Int = 3,         // Total number of times the user can snooze this alarm
    @JvmField
    val snoozeIntervalTime: Int = 5,          // Time to wait before repeating the alarm after each snooze
    @JvmField
    var currentSnoozeCount: Int = 0,

    // Ringtone and Volume
    @JvmField
    val ringtoneName: String = "Default Alarm Tone",  // Name of the selected ringtone
    @JvmField
    val ringtoneUri: String = "android.resource://com.norsadex.sleep/raw/default_alarm", // URI of the ringtone
    @JvmField
    val volume: Int = 80,                    // Volume level for the alarm

    // Vibration Pattern
    @JvmField
    val vibrationPattern: RepeatMode = RepeatMode.NONE,  // Vibration settings

    // Mission Type and Parameters
    @JvmField
    val missionType: AlarmType = AlarmType.NONE,  // Type of DismissMode to dismiss the alarm
    // Parameters for the selected DismissMode
    @JvmField
    val missionParameters: DismissMode = DismissMode(null, null, EventRecord(), null, null),
) {
    /**
     * Prints "AlarmEntity" as the label, not the class name.
     */
    override fun toString(): String {
        return "AlarmEntity(id=$id, name=$name, isEnabled=$isEnabled, alarmTime=$alarmTime, " +
                "isRepeatEnabled=$isRepeatEnabled, repeatDays=$repeatDays, isSnoozeEnabled=$isSnoozeEnabled, " +
                "totalSnoozeCounts=$totalSnoozeCounts, snoozeIntervalTime=$snoozeIntervalTime, " +
                "currentSnoozeCount=$currentSnoozeCount, ringtoneName=$ringtoneName, ringtoneUri=$ringtoneUri, " +
                "volume=$volume, vibrationPattern=$vibrationPattern, missionType=$missionType, " +
                "missionParameters=$missionParameters)"
    }
}
