/*
 * Stores and reads alarm rows through Room and picks the alarm that will fire soonest.
 * runAlarmTransaction hands a write callable to Room's coroutine executor. loadAlarm runs a by-id
 * query either inline, when a transaction is already open, or on the database's query executor.
 * findNextAlarm reads every alarm, works out a next trigger time for each enabled one, returns the
 * earliest, and switches off the other alarms tied with it by writing them back through
 * runAlarmTransaction. The repository keeps no mutable state of its own; the data lives behind the
 * DAOs.
 */
package app.alarm2

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.alarm.db.AlarmData
import app.alarm.db.AlarmDao
import app.alarm.db.AlarmQueryCallable
import app.alarm.db.AlarmWriteCallable
import app.alarm.task.RingtoneDao
import com.norsadex.sleep.utils.MyApplication
import java.util.Calendar
import java.util.Objects
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class AlarmRepository(
    @JvmField val context: MyApplication,
    @JvmField val alarmDao: AlarmDao,
    @JvmField val ringtoneDao: RingtoneDao
) {

    suspend fun runAlarmTransaction(toStore: AlarmData) {
        val dao = alarmDao
        // Passing true makes Room run the callable inside a transaction; the call suspends until
        // Room has finished it.
        CoroutinesRoom.execute(dao.database, true, AlarmWriteCallable(dao, toStore, 1))
    }

    // The body is Room's CoroutinesRoom.execute; its TransactionElement is internal to Room.
    @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
    suspend fun loadAlarm(alarmId: Int): AlarmData? {
        val dao = alarmDao
        // The statement has one bind slot, filled with the id on the next line.
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM alarms WHERE id = ?", 1)
        statement.bindLong(1, alarmId.toLong())

        val cancellationSignal = CancellationSignal()
        val callable = AlarmQueryCallable(dao, statement, 0)
        val database = dao.database
        val isValid = database.isOpenInternal

        // With a transaction already open on the writable database, the query runs right here on
        // the calling thread, inside that transaction, and no dispatcher is involved.
        if (isValid && database.openHelper.writableDatabase.inTransaction()) {
            return callable.call() as AlarmData?
        }
        // Rejected when the caller's context already carries this element
        if (coroutineContext[androidx.room.TransactionElement] != null) {
            throw ClassCastException()
        }
        // One query dispatcher per database, cached under this key
        val backingFields = database.backingFieldMap
        // getOrPut builds the dispatcher only the first time; later calls reuse the one stored in
        // the database's map.
        val dispatcher = backingFields.getOrPut("QueryDispatcher") {
            database.queryExecutor.asCoroutineDispatcher()
        } as CoroutineDispatcher
        // The coroutine resumes with the query result or its exception; if the caller is cancelled
        // first, both the signal and the launched job are cancelled.
        return suspendCancellableCoroutine { continuation ->
            val job = GlobalScope.launch(dispatcher) {
                try {
                    continuation.resume(callable.call() as AlarmData?)
                } catch (e: Throwable) {
                    continuation.resumeWithException(e)
                }
            }
            continuation.invokeOnCancellation {
                cancellationSignal.cancel()
                job.cancel()
            }
        }
    }

    suspend fun findNextAlarm(): AlarmData? {
        val alarms: List<AlarmData> = alarmDao.getAllAlarms() as List<AlarmData>
        val now = Calendar.getInstance()
        Objects.toString(alarms)
        val activeAlarms: MutableList<AlarmData> = ArrayList()
        for (tempAlarm in alarms) {
            if (tempAlarm.isEnabled) activeAlarms.add(tempAlarm)
        }

        data class Candidate(val alarm: AlarmData, val nextTriggerTime: Calendar)

        val candidates: MutableList<Candidate> = ArrayList()

        for (tempAlarm in activeAlarms) {
            var nextTrigger: Calendar? = null
            /**
             * The snooze time applies only while the count is between 1 and totalSnoozeCounts - 1.
             * Example: alarmTime 07:00, interval 5 and count 2 give 07:10, which is used only if
             * it is still in the future.
             */
            if (tempAlarm.isSnoozeEnabled && tempAlarm.currentSnoozeCount > 0 && tempAlarm.currentSnoozeCount < tempAlarm.totalSnoozeCounts) {
                val intervalTrigger = tempAlarm.alarmTime.clone() as Calendar
                intervalTrigger.add(Calendar.MINUTE, tempAlarm.snoozeIntervalTime * tempAlarm.currentSnoozeCount)
                if (intervalTrigger.after(now)) nextTrigger = intervalTrigger
            }
            /**
             * This branch is skipped once a snooze time was found. Otherwise each repeat day
             * yields today's date at the alarm's clock time, moved forward to that weekday.
             */
            if (nextTrigger == null && tempAlarm.isRepeatEnabled && tempAlarm.repeatDays.isNotEmpty()) {
                val hour: Int = tempAlarm.alarmTime.get(Calendar.HOUR_OF_DAY)
                val minute: Int = tempAlarm.alarmTime.get(Calendar.MINUTE)
                val second: Int = tempAlarm.alarmTime.get(Calendar.SECOND)
                val ms: Int = tempAlarm.alarmTime.get(Calendar.MILLISECOND)

                val potentialTriggers: MutableList<Calendar> = ArrayList()
                for (dayOfWeek in tempAlarm.repeatDays) {
                    val checkCal: Calendar = Calendar.getInstance()
                    checkCal.setTimeInMillis(now.getTimeInMillis())
                    checkCal.set(Calendar.HOUR_OF_DAY, hour)
                    checkCal.set(Calendar.MINUTE, minute)
                    checkCal.set(Calendar.SECOND, second)
                    checkCal.set(Calendar.MILLISECOND, ms)
                    // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). If today is Wednesday (4)
                    // and the repeat day is Monday (2), diff is -2, which becomes 5, so the
                    // trigger is next Monday. If the day is today but the time has passed, diff is
                    // 7.
                    var diff: Int = dayOfWeek - checkCal.get(Calendar.DAY_OF_WEEK)
                    if (diff < 0) diff += 7
                    if (diff == 0 && checkCal.before(now)) diff = 7
                    checkCal.add(Calendar.DAY_OF_YEAR, diff)
                    potentialTriggers.add(checkCal)
                }
                // The earliest of the computed weekday triggers is the alarm's next time.
                nextTrigger = potentialTriggers.minByOrNull { it.getTimeInMillis() }
            }
            if (nextTrigger == null) {
                // This fallback also covers a snooze time already in the past on a non-repeating
                // alarm: the stored alarmTime counts only if it is still in the future.
                if (tempAlarm.alarmTime.after(now)) nextTrigger = tempAlarm.alarmTime
            }
            if (nextTrigger != null) candidates.add(
                Candidate(
                    tempAlarm, nextTrigger
                )
            )
        }

        if (candidates.isEmpty()) return null

        // candidates is non-empty here, so earliestTime always has a value.
        val earliestTime: Long? = candidates.minByOrNull { it.nextTriggerTime.getTimeInMillis() }
            ?.nextTriggerTime?.getTimeInMillis()
        val tiedAlarms: MutableList<Candidate> = ArrayList()
        for (tempCandidate in candidates) {
            if (tempCandidate.nextTriggerTime.getTimeInMillis() == earliestTime) tiedAlarms.add(
                tempCandidate
            )
        }

        // Repeating alarms win ties over one-time alarms
        val sortedTied: MutableList<Candidate> = ArrayList()
        val enabledTied: List<Candidate> = tiedAlarms.filter { it.alarm.isRepeatEnabled }
        sortedTied.addAll(enabledTied)
        sortedTied.addAll(tiedAlarms.filterNot { it.alarm.isRepeatEnabled })

        val winner = sortedTied.firstOrNull() ?: return null

        // Every other alarm tied with the winner is switched off
        val winnerFound = booleanArrayOf(false)
        // Only the first tied entry equal (==) to the winner is dropped; every other tied alarm
        // goes into the update list.
        val idsToUpdate: List<AlarmData> = tiedAlarms.map { it.alarm }.filter {
            if (!winnerFound[0] && it == winner.alarm) {
                winnerFound[0] = true
                return@filter false
            }
            return@filter true
        }

        for (alarmToUpdate in idsToUpdate) {
            // The flag is changed on the shared object before the write is launched, and the write
            // is not awaited, so this method returns before the rows are saved.
            alarmToUpdate.isEnabled = false
            CoroutineScope(Dispatchers.IO).launch {
                runAlarmTransaction(alarmToUpdate)
                withContext(Dispatchers.Main) {
                }
            }
        }
        return winner.alarm
    }
}
