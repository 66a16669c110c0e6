/*
 * Saves an alarm draft and then republishes the alarm list on the main thread. The stored alarm
 * with the draft's id is loaded first, a past time is rolled forward a day, and an AlarmData row
 * is built from the draft. The row is inserted or updated through the repository, and the next
 * alarm and full list are handed to SaveAlarmCoroutine on Dispatchers.Main. An exception at any
 * step ends the run before that hand-off.
 */
package app.alarm2

import app.alarm.db.AlarmData
import app.alarm.db.AlarmWriteCallable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Calendar

class AlarmScheduleCoroutine(
    private val viewModel: AlarmViewModel,
    private val params: AlarmDraft
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val rep = viewModel.repository
            val existing = rep.loadAlarm(params.alarmId)
            // The draft's own Calendar is compared with this instant and shifted in place, so the
            // draft keeps the new date afterwards.
            val now = Calendar.getInstance()
            // A time that has already passed today is moved to the next day
            if (params.time.before(now)) params.time.add(Calendar.DAY_OF_YEAR, 1)
            val cachedAlarm = existing
            // With no stored alarm the row gets id 0.
            val alarmId = cachedAlarm?.id ?: 0
            // A label of only spaces trims to empty and becomes "New Alarm".
            val name = params.label.trim().ifEmpty { "New Alarm" }
            // The repeat flag alone is not enough: null or empty days give false.
            val repeating = params.isRepeating && params.repeatDays?.isNotEmpty() == true
            val data = AlarmData(
                alarmId, name, params.active, params.time, repeating,
                params.repeatDays as List<Int>? ?: emptyList(), params.isSnoozeEnabled, params.totalSnoozeCounts, params.snoozeIntervalTime, 0,
                params.ringtoneName, params.ringtoneUri, params.volume, params.repeatMode, params.alarmType, params.dismissMode
            )
            // Only an alarm not found in storage takes the AlarmWriteCallable insert path.
            if (cachedAlarm == null) AlarmWriteCallable(rep.alarmDao, data, 0).call()
            else rep.runAlarmTransaction(data)
            val nextAlarm = rep.findNextAlarm()
            val list = rep.alarmDao.getAllAlarms()
            withContext(Dispatchers.Main) { SaveAlarmCoroutine(viewModel, list, nextAlarm, null).invokeSuspend(Unit) }
        } catch (e: Exception) {
            e.toString()
        }
    }
}
