/*
 * Seeds the database as a suspendable task. It first writes AlarmDatabase.defaultList() through
 * sleepMusicDao, then inserts one enabled 08:00 alarm that repeats every day through alarmDao.
 * Both writes run inside Room transactions through CoroutinesRoom.execute. The label field records
 * which write is pending, so a resume continues at the right step. invoke builds a fresh instance
 * per call through create, so each run keeps its own label, and finishing is signalled by
 * returning Unit.
 */
package app.alarm.task

import app.alarm.db.AlarmData
import app.alarm.db.AlarmWriteCallable
import kotlin.coroutines.Continuation
import app.coroutine.Lambda
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import com.norsadex.sleep.database.AlarmDatabase
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import androidx.room.CoroutinesRoom
import java.util.Calendar

class ScheduleDefaultAlarmTask(val app: Context, completion: Continuation<Any?>?) : Lambda(2, completion),
    Function2<Any?, Continuation<Any?>, Any?> {
    override fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?> {
        return ScheduleDefaultAlarmTask(app, completion)
    }

    /**
     * The first argument must be a CoroutineScope or the cast throws, but it is not otherwise
     * used. The work runs on a new copy, so this instance's label is left untouched.
     */
    override fun invoke(p1: Any?, p2: Continuation<Any?>): Any? {
        val style = p1 as CoroutineScope
        return (create(p2, style) as ScheduleDefaultAlarmTask).invokeSuspend(Result.success(Unit))
    }

    /**
     * 0 means nothing has started, 1 means the first write is pending and 2 means the alarm insert
     * is pending; any other value on resume is rejected.
     */
    var label = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                val database = AlarmDatabase.getDatabase(app)
                val dao = database.sleepMusicDao()

                val addSound = QueryCallable(dao, 1, AlarmDatabase.defaultList())
                // The label is set before the call. If execute suspends, the resume enters state
                // 1; if it returns at once, control falls out of the when straight into the alarm
                // insert.
                label = 1
                if (suspend { CoroutinesRoom.execute(dao.database, true, addSound) }.startCoroutineUninterceptedOrReturn(this) == suspended) {
                    return suspended
                }
            }

            1 -> {
                // Rethrows a failure of the first write, so the alarm is never inserted after that
                // write fails; on success control falls through to the insert below.
                result.getOrThrow()
            }

            2 -> {
                result.getOrThrow()
                return Unit
            }

            else ->
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val database = AlarmDatabase.getDatabase(app)
        val dao = database.alarmDao()

        // Keeps today's date and sets the time to exactly 08:00:00.000 in the default time zone.
        val calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = 8
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0

        // The repeat days use the Calendar constants in the order 2 through 7 then 1, which
        // matches the default in AlarmData.
        val alarm = AlarmData(
            id = 0,
            name = "New Alarm",
            isEnabled = true,
            alarmTime = calendar,
            isRepeatEnabled = true,
            repeatDays = listOf(
                Calendar.MONDAY,
                Calendar.TUESDAY,
                Calendar.WEDNESDAY,
                Calendar.THURSDAY,
                Calendar.FRIDAY,
                Calendar.SATURDAY,
                Calendar.SUNDAY
            ),
            isSnoozeEnabled = true,
            totalSnoozeCounts = 3,
            snoozeIntervalTime = 5,
            currentSnoozeCount = 0,
            ringtoneName = "Default Alarm Tone",
            ringtoneUri = "android.resource://com.norsadex.sleep/raw/default_alarm",
            volume = 80,
            vibrationPattern = RepeatMode.NONE,
            missionType = AlarmType.NONE,
            missionParameters = DismissMode(null, null, EventRecord(), null, null)
        )

// Insert the default alarm into the database
        label = 2

        // With autoGenerate, Room treats an id of 0 as unset and assigns a new key on insert.
        val addDefaultAlarm = AlarmWriteCallable(dao, alarm, 0)

        if (suspend { CoroutinesRoom.execute(dao.database, true, addDefaultAlarm) }.startCoroutineUninterceptedOrReturn(this) == suspended) {
            return suspended
        }
        // Reached when the insert finishes without suspending; otherwise the resume in state 2
        // returns Unit.
        return Unit
    }

}
