package app.alarm.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.alarm.task.ActivityRecord
import app.alarm.task.AlarmType
import app.alarm.task.DismissMode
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
    val id: Int = 0,

    // Basic Alarm Information
    val name: String = "New Alarm",          // Custom name for the alarm
    var isEnabled: Boolean = true,        // Is the alarm currently active/enabled?

    // Time and Scheduling
    var alarmTime: Calendar = Calendar.getInstance(),                 // Time of the alarm
    val isRepeatEnabled: Boolean = true,        // Should the alarm repeat?
    // List of days of the week (1 = Sunday, ..., 7 = Saturday) for repeating alarms

    val repeatDays: List<Int> = listOf(2, 3, 4, 5, 6, 7, 1)

    ,var isSnoozeEnabled: Boolean = true,     // Is the snooze functionality enabled for this alarm?
    val totalSnoozeCounts: Int = 3,         // Total number of times the user can snooze this alarm
    val snoozeIntervalTime: Int = 5,          // Time to wait before repeating the alarm after each snooze
    var currentSnoozeCount: Int = 0,

    // Ringtone and Volume
    val ringtoneName: String = "Default Alarm Tone",  // Name of the selected ringtone
    val ringtoneUri: String = "android.resource://com.norsadex.sleep/raw/default_alarm", // URI of the ringtone
    val volume: Int = 80,                    // Volume level for the alarm

    // Vibration Pattern
    val vibrationPattern: RepeatMode = RepeatMode.NONE,  // Vibration settings

    // Mission Type and Parameters
    val missionType: AlarmType = AlarmType.NONE,  // Type of DismissMode to dismiss the alarm
    // Parameters for the selected DismissMode
    val missionParameters: DismissMode = DismissMode(mathParams = ActivityRecord()),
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
