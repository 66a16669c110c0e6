/*
 * Routes the intro's button clicks to the next screen: each click reads the current destination id
 * from the activity's backPressedDispatcher and navigates to a fixed target id. The constructor's
 * action chooses between two routing tables. Under action 0, destinations that are not listed do
 * nothing; under any other action, every destination that is not listed, including a null one,
 * ends the intro. Some destinations do other work before navigating: releasing the preview player
 * and resuming the shared ringtone player held in AlarmRingtoneManager, cancelling vibration, or
 * saving the theme and wallpaper choices through PrefsHolder. Theme and wallpaper are saved only
 * under action 0.
 */
package app.alarm.listeners

import alarm.ringtone.AlarmRingtoneManager
import android.view.View
import com.norsadex.sleep.activities.IntroActivity
import com.norsadex.sleep.intro.IntroThemeFragment
import com.norsadex.sleep.intro.IntroWallpaperSetFragment
import prefs.PrefsHolder
import androidx.appcompat.app.AppCompatDelegate

// Moves through the intro screens depending on the current navigation destination
class IntroClickListener(val activity: IntroActivity, val action: Int) : View.OnClickListener {
    /**
     * The view argument is never read, so the outcome depends only on action and the current
     * destination id.
     */
    override fun onClick(view: View) {
        when (action) {
            // Under action 0, 2131362208 is the only destination that completes the intro; a
            // destination missing from this when, or a null destination, makes the click do
            // nothing.
            0 -> {
                when (activity.backPressedDispatcher.currentDestination?.id) {
                    2131362213 -> {
                        activity.backPressedDispatcher.navigate(2131361889, null)
                    }
                    2131362206 -> {
                        activity.backPressedDispatcher.navigate(2131361879, null)
                    }
                    2131362209 -> {
                        activity.backPressedDispatcher.navigate(2131361883, null)
                    }
                    2131362207 -> {
                        activity.backPressedDispatcher.navigate(2131361881, null)
                    }
                    2131362210 -> {
                        // Stop the preview sound and resume the background music
                        val previewPlayer = AlarmRingtoneManager.alarmPlayer
                        // The preview player is stopped only if it is playing, then released and
                        // cleared, so the next reader of alarmPlayer sees null and not a released
                        // player.
                        if (previewPlayer != null) {
                            if (previewPlayer.isPlaying) {
                                previewPlayer.stop()
                            }
                            previewPlayer.release()
                            AlarmRingtoneManager.alarmPlayer = null
                        }
                        val backgroundPlayer = AlarmRingtoneManager.ringtonePlayer
                        // Background playback restarts only when a player exists, currentUri is
                        // set and the player is not already playing, so start is never called on a
                        // player that is running.
                        if (backgroundPlayer != null && AlarmRingtoneManager.currentUri != null && !backgroundPlayer.isPlaying) {
                            backgroundPlayer.start()
                        }
                        activity.backPressedDispatcher.navigate(2131361885, null)
                    }
                    2131362214 -> {
                        // Stop any running vibration
                        AlarmRingtoneManager.vibrator?.cancel()
                        // Vibration is cancelled before navigating, and a null vibrator is
                        // skipped.
                        activity.backPressedDispatcher.navigate(2131361891, null)
                    }
                    2131362211 -> {
                        activity.backPressedDispatcher.navigate(2131361886, null)
                    }
                    2131362204 -> {
                        activity.backPressedDispatcher.navigate(2131361875, null)
                    }
                    2131362202 -> {
                        activity.backPressedDispatcher.navigate(2131361873, null)
                    }
                    2131362203 -> {
                        activity.backPressedDispatcher.navigate(2131361874, null)
                    }
                    2131362205 -> {
                        activity.backPressedDispatcher.navigate(2131361877, null)
                    }
                    2131362212 -> {
                        // The cast assumes the current fragment is an IntroThemeFragment; any
                        // other fragment, or null, makes it throw before anything is saved or
                        // navigated.
                        val fragment = IntroActivity.getCurrentFragment(activity) as IntroThemeFragment
                        val selectedTheme = fragment.themeType
                        val editor = PrefsHolder.sharedPreferences.edit()
                        // themeType is stored under ThemeType and then passed unchanged to
                        // setDefaultNightMode, so its values must be AppCompatDelegate night-mode
                        // constants.
                        editor.putInt("ThemeType", selectedTheme)
                        // apply writes to disk asynchronously, but the in-memory preferences
                        // already hold the new value for later reads.
                        editor.apply()
                        AppCompatDelegate.setDefaultNightMode(fragment.themeType)
                        activity.backPressedDispatcher.navigate(2131361887, null)
                    }
                    2131362215 -> {
                        val fragment = IntroActivity.getCurrentFragment(activity) as IntroWallpaperSetFragment
                        // The whole wallpaper list is saved first, whether or not one is selected.
                        PrefsHolder.saveWallpaperSelection(fragment.wallpapers)
                        val wallpaperItem = fragment.selectedWallpaper
                        if (wallpaperItem != null) {
                            // A custom image path takes precedence over the bundled resource
                            val imagePath = wallpaperItem.imagePath
                            // At most one of path and resource ends up non-null. An item with an
                            // imagePath saves that path and clears the resource. Otherwise resId
                            // is saved and the path is cleared. With no selection, both are
                            // cleared.
                            if (imagePath != null) {
                                PrefsHolder.saveWallpaperPath(imagePath)
                                PrefsHolder.saveWallpaperResource(null)
                            } else {
                                PrefsHolder.saveWallpaperResource(wallpaperItem.resId)
                                PrefsHolder.saveWallpaperPath(null)
                            }
                        } else {
                            PrefsHolder.saveWallpaperPath(null)
                            PrefsHolder.saveWallpaperResource(null)
                        }
                        activity.backPressedDispatcher.navigate(2131361892, null)
                    }
                    2131362208 -> {
                        activity.completeIntro()
                    }
                }
            }
            else -> {
                // This table uses mostly the same source ids as action 0 but sends them to
                // different targets, except 2131362211, 2131362202 and 2131362203, which go to the
                // same targets as under action 0.
                when (activity.backPressedDispatcher.currentDestination?.id) {
                    2131362213 -> {
                        activity.backPressedDispatcher.navigate(2131361888, null)
                    }
                    2131362206 -> {
                        activity.backPressedDispatcher.navigate(2131361878, null)
                    }
                    2131362209 -> {
                        activity.backPressedDispatcher.navigate(2131361882, null)
                    }
                    2131362207 -> {
                        activity.backPressedDispatcher.navigate(2131361880, null)
                    }
                    2131362210 -> {
                        // Stop the preview sound and resume the background music
                        val previewPlayer = AlarmRingtoneManager.alarmPlayer
                        if (previewPlayer != null) {
                            if (previewPlayer.isPlaying) {
                                previewPlayer.stop()
                            }
                            previewPlayer.release()
                            AlarmRingtoneManager.alarmPlayer = null
                        }
                        val backgroundPlayer = AlarmRingtoneManager.ringtonePlayer
                        if (backgroundPlayer != null && AlarmRingtoneManager.currentUri != null && !backgroundPlayer.isPlaying) {
                            backgroundPlayer.start()
                        }
                        activity.backPressedDispatcher.navigate(2131361884, null)
                    }
                    2131362214 -> {
                        // Stop any running vibration
                        AlarmRingtoneManager.vibrator?.cancel()
                        activity.backPressedDispatcher.navigate(2131361890, null)
                    }
                    2131362211 -> {
                        activity.backPressedDispatcher.navigate(2131361886, null)
                    }
                    2131362204 -> {
                        activity.backPressedDispatcher.navigate(2131361876, null)
                    }
                    2131362202 -> {
                        activity.backPressedDispatcher.navigate(2131361873, null)
                    }
                    2131362203 -> {
                        activity.backPressedDispatcher.navigate(2131361874, null)
                    }
                    else -> {
                        // Any destination not listed here completes the intro, including
                        // 2131362212, 2131362215, 2131362208 or a null destination, and nothing is
                        // saved.
                        activity.completeIntro()
                    }
                }
            }
        }
    }
}
