/*
 * Cancels a scheduled alarm and refreshes the view model's alarm list and next-alarm field. All
 * the work runs in one IO coroutine: the pending broadcast is cancelled through AlarmManager, the
 * alarm's notification is removed by its id, the alarm is written through the DAO, and then the
 * full list and the repository's next alarm are read and assigned on the main thread.
 */
package app.alarm2

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import app.alarmdata.Alarm
import app.alarmdata.AlarmWriteCall
import app.utils.AlarmUtils
import com.norsadex.sleep.services.AlarmReceiver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class AlarmViewModel(
    @JvmField val context: Context,
    @JvmField val repository: AlarmRepository
) {
    var alarms: List<Alarm> = emptyList()
    var nextAlarm: Alarm? = null

    fun cancelAlarm(alarm: Alarm) {
        CoroutineScope(Dispatchers.IO).launch {
            // Cancel actual alarms
            val alarmManager: AlarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // AlarmManager cancels a PendingIntent only if it matches the scheduled one by action,
            // component and request code; extras are not part of that match.
            val alarmIntent: Intent =
                Intent(context, AlarmReceiver::class.java).apply {
                    action = "clock.alarmclock.sleep.TRIGGER_MAIN_ALARM"
                    putExtra("alarm_id", alarm.id)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            val pendingIntent: PendingIntent = PendingIntent.getBroadcast(
                context,
                8032024,
                alarmIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            alarmManager.cancel(pendingIntent)
            // This also cancels the PendingIntent itself, so it cannot be sent afterwards.
            pendingIntent.cancel()
            val notificationManager: NotificationManager = context.getSystemService(
                Context.NOTIFICATION_SERVICE
            ) as NotificationManager
            notificationManager.cancel(alarm.id)
            AlarmUtils.handleAlarmDismissNotification(context, alarm.id)
            val dao = repository.alarmDao
            J0.d_2.b(dao.database, AlarmWriteCall(dao, alarm, 1))
            val list = repository.alarmDao.getAll()
            // findNextAlarm may switch off and save other alarms tied for the earliest time.
            val next = repository.findNextAlarm()
            // Both fields are assigned together on the main thread, after all IO reads have
            // finished.
            withContext(Dispatchers.Main) {
                alarms = list
                nextAlarm = next
            }
        }
    }
}
