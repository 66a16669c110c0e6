package app.alarm.listeners

import android.app.Activity
import com.norsadex.sleep.activities.AlarmCreationActivity
import com.norsadex.sleep.database.DismissMode
import com.norsadex.sleep.database.MissionType

/**
 * The role picks the result this handles: 0 for snooze settings, 1 for the ringtone and any other
 * value for the mission.
 */
internal class ActivityResultHandler(private val activity: AlarmCreationActivity, private val role: Int) : g.b_2, app.ads.AdLoader {
    override fun g(result: Any?) {
        // Throws a ClassCastException if the result is of any other type.
        result as g.a
        when (role) {
            0 -> {
                // Results are ignored while the edited alarm is not set up yet
                val alarm = try { activity.observableAlarm } catch (e: UninitializedPropertyAccessException) { return }
                if (result.y == Activity.RESULT_OK) {
                    result.z?.let { data ->
                        with(alarm) {
                            val interval = data.getIntExtra("snoozeIntervalTime", 0)
                            // Each field is written and its change id notified only when the value
                            // differs, so unchanged fields send no notifications.
                            interval.takeIf { v -> snoozeCount != v }?.let { snoozeCount = it; notifyChanged(12) }
                            val total = data.getIntExtra("totalSnoozeCounts", 0)
                            total.takeIf { v -> snoozeMinutes != v }?.let { snoozeMinutes = it; notifyChanged(13) }
                            val enabled = data.getBooleanExtra("isSnoozeEnabled", false)
                            enabled.takeIf { v -> vibrate != v }?.let { vibrate = it; notifyChanged(11) }
                        }
                    }
                }
            }

            1 -> {
                val alarmData = try { activity.observableAlarm } catch (e: UninitializedPropertyAccessException) { return }
                if (result.y == Activity.RESULT_OK) {
                    result.z?.let {
                        with(alarmData) {
                            // The extras must be present. A missing one throws here.
                            it.getStringExtra("ringtoneUri")!!.let { newUri -> if (ringtoneUri != newUri) { ringtoneUri = newUri; notifyChanged(10) } }
                            it.getStringExtra("ringtoneName")!!.let { newName -> if (ringtoneName != newName) { ringtoneName = newName; notifyChanged(9) } }
                        }
                    }
                }
            }

            else -> {
                val data = try { activity.observableAlarm } catch (e: UninitializedPropertyAccessException) { return }
                if (result.y == Activity.RESULT_OK) {
                    result.z?.let {
                        with(data) {
                            // A missing extra is null, so the cast throws.
                            val type = it.getSerializableExtra("missionType") as MissionType
                            if (alarmType != type) {
                                alarmType = type; notifyChanged(5)
                            }
                            // Throws if the extra is absent.
                            val mode = it.getParcelableExtra<DismissMode>("missionParameters")!!
                            if (dismissMode != mode) {
                                dismissMode = mode; notifyChanged(4)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Finishes the creation screen.
     */
    override fun b() = activity.finish()
}
