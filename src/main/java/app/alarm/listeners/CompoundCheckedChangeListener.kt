/*
 * One listener serves three screens, picked by role, with host cast to that screen's class on
 * every change, so a wrong host throws ClassCastException. Role 0 mirrors the switch into the
 * snooze controls, role 1 stores the bedtime reminder flag and then schedules or cancels its
 * broadcast, and role 3 rebuilds the draft alarm's repeat days from the day boxes.
 */
package app.alarm.listeners

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.widget.CompoundButton
import androidx.core.content.edit
import com.norsadex.sleep.activities.SnoozeSelectionActivity
import com.norsadex.sleep.fragments.MySleepFragment
import com.norsadex.sleep.intro.IntroRepeatSetFragment
import app.alarm.db.AlarmData
import com.norsadex.sleep.services.BedtimeReceiver
import com.google.android.material.chip.Chip
import app.scheduling.AlarmScheduler
import helpers.PermissionUtils
import prefs.PrefsHolder

internal class CompoundCheckedChangeListener(private val role: Int, private val host: Any) : android.widget.CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: android.widget.CompoundButton?, isChecked: Boolean) {
        when (role) {
            // Checked enables the snooze controls and unchecked disables them.
            0 -> (host as SnoozeSelectionActivity).setControlsEnabled(isChecked)

            1 -> {
                // The fragment must be attached, since requireContext throws IllegalStateException
                // otherwise.
                val f = host as MySleepFragment
                // Without the permission, the preference, the schedule and the cancel are all
                // skipped, although the switch itself still toggles.
                if (PermissionUtils.canScheduleExactAlarms(f.requireContext())) {
                    // The flag is stored before the schedule or cancel, so the preference follows
                    // the switch first.
                    PrefsHolder.sharedPreferences.edit { putBoolean("BedtimeReminderEnabled", isChecked) }
                    if (isChecked) {
                        AlarmScheduler.scheduleReminder(f.requireContext())

                    } else {
                        // Cancel the pending bedtime reminder broadcast
                        val context = f.requireContext()
                        val manager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                        // The intent action and request code must match the ones used when
                        // scheduling, or the lookup finds no match and nothing is cancelled.
                        // Intent flags play no part in that match.
                        val intent = Intent(context, BedtimeReceiver::class.java)
                        intent.action = "SLEEP_REMINDER_ACTION"
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        // FLAG_UPDATE_CURRENT makes getBroadcast create the PendingIntent when
                        // none exists, so cancel always gets a non-null argument.
                        manager.cancel(
                            PendingIntent.getBroadcast(
                                context,
                                21092002,
                                intent,
                                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                            )
                        )
                    }
                }
            }

            // Role 3: a day box of the intro's repeat step; the ticked boxes (Monday first, as the
            // step's Flow lists them) become a copy of the draft with those repeat days.
            3 -> {
                val f = host as IntroRepeatSetFragment
                val ids = f.getBinding().customDaysLayout.referencedIds
                // Index i becomes (i + 1) % 7 + 1: Monday at 0 gives 2 and Sunday at 6 gives 1,
                // the numbering of Calendar.SUNDAY = 1 to SATURDAY = 7; a box missing from the
                // root throws on !!.
                val days = ids.indices.filter { f.getBinding().root.findViewById<CompoundButton>(ids[it])!!.isChecked }.map { (it + 1) % 7 + 1 }
                // A null draft makes this cast throw, so role 3 needs the view model to hold an
                // alarm already.
                val alarm = f.getViewModel().alarmLiveData.value as AlarmData
                // Setting a new copy notifies the LiveData observers; changing the old object in
                // place would not.
                f.getViewModel().alarmLiveData.value = alarm.copy(repeatDays = days)
            }

            // Role 2 was Chip's own forwarding to its private listener (merged library code);
            // the real Chip does that itself and the app never builds this role.
            else -> Unit

        }
    }
}
