/*
 * Serves several activity-result registrations with one callback and picks what to do by the role
 * number. Role 10 stores the audio picked on the sleep sound screen. Role 0 copies snooze settings
 * into the alarm being edited on AlarmCreationActivity, role 1 copies the ringtone, and any other
 * role copies the mission type and dismiss mode. An alarm field is written only when the returned
 * value differs, and each write is followed by notifyPropertyChanged with that field's id so bound
 * views refresh. As an ad-dismiss listener it finishes the creation screen.
 */
package app.alarm.listeners

import android.app.Activity
import com.norsadex.sleep.activities.AlarmCreationActivity
import app.alarm.task.DismissMode
import app.alarm.task.AlarmType
import android.net.Uri
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.ads.OnAdDismissListener
import app.alarm2.SleepMusicViewModel
import app.sleepdata.SleepSoundEntity
import com.norsadex.sleep.activities.sleepfunction.SleepSoundSelectionActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.IOException

internal class ActivityResultHandler(private val host: Any, private val role: Int) : ActivityResultCallback<Any?>, OnAdDismissListener {
    /** Role 10: the audio file picked on the sleep sound screen. */
    constructor(role: Int, host: SleepSoundSelectionActivity) : this(host as Any, role)

    /**
     * The cast runs on every read, so it throws ClassCastException unless host is an
     * AlarmCreationActivity; onActivityResult reads it only for roles other than 10.
     */
    private val activity: AlarmCreationActivity
        get() = host as AlarmCreationActivity

    override fun onActivityResult(result: Any?) {
        // Role 10 is handled before the cast to ActivityResult because that registration delivers
        // a bare Uri, not an ActivityResult.
        if (role == 10) {
            onSoundPicked(host as SleepSoundSelectionActivity, result as Uri?)
            return
        }
        result as ActivityResult
        when (role) {
            0 -> {
                // Results are ignored while the edited alarm is not set up yet
                val alarm = try { activity.observableAlarm } catch (e: UninitializedPropertyAccessException) { return }
                if (result.resultCode == Activity.RESULT_OK) {
                    result.data?.let { data ->
                        with(alarm) {
                            val interval = data.getIntExtra("snoozeIntervalTime", 0)
                            // Example: with snoozeIntervalTime at 5 and an extra of 10, the field
                            // becomes 10 and id 12 is notified, while an extra of 5 skips both. A
                            // missing extra reads as 0 and still replaces a nonzero value.
                            interval.takeIf { v -> snoozeIntervalTime != v }?.let { snoozeIntervalTime = it; notifyPropertyChanged(12) }
                            val total = data.getIntExtra("totalSnoozeCounts", 0)
                            total.takeIf { v -> totalSnoozeCounts != v }?.let { totalSnoozeCounts = it; notifyPropertyChanged(13) }
                            val enabled = data.getBooleanExtra("isSnoozeEnabled", false)
                            // A missing extra reads as false, so snooze is switched off if it was
                            // on.
                            enabled.takeIf { v -> isSnoozeEnabled != v }?.let { isSnoozeEnabled = it; notifyPropertyChanged(11) }
                        }
                    }
                }
            }

            1 -> {
                val alarmData = try { activity.observableAlarm } catch (e: UninitializedPropertyAccessException) { return }
                if (result.resultCode == Activity.RESULT_OK) {
                    result.data?.let {
                        with(alarmData) {
                            // A RESULT_OK intent must carry both ringtoneUri and ringtoneName, or
                            // the !! throws.
                            it.getStringExtra("ringtoneUri")!!.let { newUri -> if (ringtoneUri != newUri) { ringtoneUri = newUri; notifyPropertyChanged(10) } }
                            it.getStringExtra("ringtoneName")!!.let { newName -> if (ringtoneName != newName) { ringtoneName = newName; notifyPropertyChanged(9) } }
                        }
                    }
                }
            }

            else -> {
                val data = try { activity.observableAlarm } catch (e: UninitializedPropertyAccessException) { return }
                if (result.resultCode == Activity.RESULT_OK) {
                    result.data?.let {
                        with(data) {
                            // The intent must carry a serialized AlarmType under missionType and a
                            // DismissMode under missionParameters, or the cast or the !! throws.
                            // Both are compared with equals before being written.
                            val type = it.getSerializableExtra("missionType") as AlarmType
                            if (alarmType != type) {
                                alarmType = type; notifyPropertyChanged(5)
                            }
                            val mode = it.getParcelableExtra<DismissMode>("missionParameters")!!
                            if (dismissMode != mode) {
                                dismissMode = mode; notifyPropertyChanged(4)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs when an ad closes and finishes the host screen, which must be an AlarmCreationActivity.
     */
    override fun onDismiss() = activity.finish()

    /**
     * The picked audio is copied into the app's files, named after its display name (or "Unknown
     * Sound") with its album art as cover (or the bundled sleep thumbnail), and stored as a new
     * sleep sound; the screen's list follows the table. A null Uri (the picker was closed) does
     * nothing; a failure is shown as a toast and stores nothing.
     */
    private fun onSoundPicked(screen: SleepSoundSelectionActivity, uri: Uri?) {
        if (uri == null) return
        try {
            // The file is copied before anything is built, so a failure in the copy stores
            // nothing. The copied file's URI string becomes the sound's playback path.
            val soundUri = Uri.fromFile(screen.saveSoundFile(uri)).toString()
            val title = screen.getFileName(uri) ?: "Unknown Sound"
            val coverUri = screen.extractAlbumArt(uri)?.toString()
                ?: "android.resource://com.norsadex.sleep/drawable/sleep_thumb"
            val entity = SleepSoundEntity(0L, title, coverUri, soundUri, false, false)
            val dao = (screen.viewModel.value as SleepMusicViewModel).repository.database
            // The insert runs on an IO coroutine that is not tied to the screen. The method
            // returns before the row exists, and an error thrown inside the coroutine is not
            // caught by the handlers below.
            CoroutineScope(Dispatchers.IO).launch {
                dao.database.runInTransaction { dao.sleepSoundDao.insert(entity) }
            }
        } catch (e: SecurityException) {
            Toast.makeText(screen, "Permission error: " + e.message, Toast.LENGTH_LONG).show()
        } catch (e: IOException) {
            Toast.makeText(screen, "File handling error: " + e.message, Toast.LENGTH_LONG).show()
        } catch (e: Exception) {
            Toast.makeText(screen, "Unexpected error: " + e.message, Toast.LENGTH_LONG).show()
        }
    }
}

