/*
 * Carries out one step of the memory-tile mission on its activity, chosen by mode when the
 * Runnable is posted. Mode 0 starts the player's turn. Modes 1 and 3 show the "correct" status.
 * Modes 2 and 4 clear the grid and start a new round with a timer. Any other mode ends the
 * mission. Every step reads and writes the activity's shared game state, such as gridSize, the
 * tile sets, tapCount, canSelect and the timer, so the grid must hold gridSize squared Button
 * children.
 */
package app.cybevia.listeners

import android.app.Activity
import android.content.Intent
import android.widget.Button
import com.norsadex.sleep.R
import com.norsadex.sleep.activities.missions.MemoryTileActivity
import utils.ToastUtils

class MemoryTileRunnable(val activity: MemoryTileActivity, val mode: Int) : Runnable {
    override fun run() {
        with(activity) {
            when (mode) {
                0 -> {
                    binding.statusText.text = getString(R.string.auth_memory_tile_your_turn)
                    binding.statusText.setTextColor(getColor(R.color.text_high))
                    // With gridSize 3 this walks child indexes 0 to 8, and each child must be a
                    // Button or the cast fails.
                    val totalTiles = gridSize * gridSize
                    for (i in 0 until totalTiles) {
                        val button = binding.tileGrid.getChildAt(i) as Button
                        // Tiles the user already picked turn text_low; tiles in the shown sequence
                        // and all other tiles get the same primary tint, so the pattern is hidden
                        // for recall.
                        when {
                            userSelectedTiles.contains(i) -> {
                                button.backgroundTintList =
                                    getColorStateList(R.color.text_low)
                            }
                            selectedTiles.contains(i) -> {
                                button.backgroundTintList =
                                    getColorStateList(R.color.button_primary_bg)
                            }
                            else -> {
                                button.backgroundTintList =
                                    getColorStateList(R.color.button_primary_bg)
                            }
                        }
                    }
                    // The tap counter and canSelect are reset before the tile listeners are
                    // attached, so the first tap of the turn counts from zero.
                    tapCount = 0
                    canSelect = true
                    attachTileListeners()
                }
                1 -> {
                    binding.statusText.text = getString(R.string.auth_memory_tile_correct)
                    binding.statusText.setTextColor(getColor(R.color.text_high))
                }
                2 -> {
                    val totalTiles = gridSize * gridSize
                    for (i in 0 until totalTiles) {
                        val button = binding.tileGrid.getChildAt(i) as Button
                        button.backgroundTintList =
                            getColorStateList(R.color.button_primary_bg)
                        // Clearing each tile's listener means taps do nothing while the next
                        // round's sequence is being shown.
                        button.setOnClickListener(null)
                    }
                    startRound()
                    binding.timerProgress.progress = 0
                    // The old countdown is cancelled before startTimer, so only one timer drives
                    // timerProgress.
                    countDownTimer?.cancel()
                    startTimer()
                }
                3 -> {
                    binding.statusText.text = getString(R.string.auth_memory_tile_correct)
                    binding.statusText.setTextColor(getColor(R.color.text_high))
                }
                4 -> {
                    val totalTiles = gridSize * gridSize
                    for (i in 0 until totalTiles) {
                        val button = binding.tileGrid.getChildAt(i) as Button
                        button.backgroundTintList =
                            getColorStateList(R.color.button_primary_bg)
                        button.setOnClickListener(null)
                    }
                    startRound()
                    // Shows progress as current over total, for example "2/5".
                    binding.roundText.text = "$currentRound/$totalRounds"
                    startTimer()
                }
                else -> {
                    // A mission started from the service announces completion by broadcast and
                    // removes its task. A preview shows a toast and returns RESULT_OK to its
                    // caller.
                    if (fromService) {
                        val completeIntent =
                            Intent().apply {
                                action = "clock.alarmclock.sleep.ACTION_MISSION_COMPLETED"
                                // setPackage limits the completion broadcast to receivers in this
                                // app's own package.
                                setPackage(packageName)
                            }
                        sendBroadcast(completeIntent)
                        finishAndRemoveTask()
                    } else {
                        ToastUtils.showToast(
                            this,
                            "Preview Alarm Finished",
                        )
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
            }
        }
    }
}
