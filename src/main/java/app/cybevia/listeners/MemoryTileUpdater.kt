/*
 * Updates the memory-tile status text for its activity. In modes 0 and 1, colorPosition fills the
 * round string. In any other mode, it shows the watch prompt with the count of selected tiles,
 * resets tile tints, then turns on selection and tile listeners.
 */
package app.cybevia.listeners

import android.widget.Button
import com.norsadex.sleep.R
import com.norsadex.sleep.activities.missions.MemoryTileActivity

class MemoryTileUpdater(val activity: MemoryTileActivity, val colorPosition: Int, val mode: Int) : Runnable {
    override fun run() {
        if (mode == 0) {
            activity.binding.statusText.text = activity.getString(R.string.auth_memory_tile_round, colorPosition)
            activity.binding.statusText.setTextColor(activity.getColor(R.color.text_high))
        } else if (mode == 1) {
            activity.binding.statusText.text = activity.getString(R.string.auth_memory_tile_round, colorPosition)
            activity.binding.statusText.setTextColor(activity.getColor(R.color.text_high))
        } else {
            activity.binding.statusText.text = activity.getString(R.string.auth_memory_tile_watch, activity.selectedTiles.size)
            activity.binding.statusText.setTextColor(activity.getColor(R.color.text_high))
            // Here colorPosition is the number of tiles to reset, from index 0 up, so a value of 9
            // resets the first nine Buttons.
            for (i in 0 until colorPosition) {
                (activity.binding.tileGrid.getChildAt(i) as Button).backgroundTintList =
                    activity.getColorStateList(R.color.button_primary_bg)
            }
            activity.canSelect = true
            activity.attachTileListeners()
        }
    }
}
