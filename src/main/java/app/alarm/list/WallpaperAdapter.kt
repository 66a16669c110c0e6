/*
 * Shows wallpaper options in a RecyclerView, where each row has an image plus selection, check and
 * user-added markers. ListAdapter diffs the items with the companion's callback. When a change
 * comes with a payload set, the three-argument bind refreshes only the markers named in that set.
 * Otherwise it falls back to the full bind, which also loads the image. Rows compare each item
 * with the mutable selectedItem, and the holder reaches it through the adapter passed in at
 * creation.
 */
package app.alarm.list

import app.alarm.binding.ItemBinding
import app.model.OptionItem
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.alarm.listeners.ItemListener
import com.norsadex.sleep.activities.WallpaperSettingActivity

class WallpaperAdapter(
    activity: WallpaperSettingActivity,
    private val onClick: ItemListener,
    private val onLongClick: ItemListener,
) : ListAdapter<OptionItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Each row compares its item with this value using ==, so a new value shows only on rows that
     * are rebound afterwards.
     */
    var selectedItem: OptionItem? = null

    /**
     * The row listeners' names for the two callbacks: a tap selects, the remove icon removes.
     */
    @JvmField
    val itemListener = onClick

    @JvmField
    val actionListener = onLongClick

    private val inflater = LayoutInflater.from(activity)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The holder keeps this adapter so that binds can read selectedItem through it.
        return ToneViewHolder(this, ItemBinding.inflate(inflater, parent))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ToneViewHolder
        val item = getItem(position)
        holder.apply {
            try {
                // A uri wins over resourceId, and if both are null the image view is not set here.
                if (item.uri != null) {
                    binding.image.setImageURI(Uri.parse(item.uri))
                } else if(item.resourceId != null) {
                    binding.image.setImageResource(item.resourceId)
                }
            } catch (e: Exception) {
                e.toString()
                e.printStackTrace()
            }
            binding.selectionView.isVisible =
                item == adapter.selectedItem
            binding.checkIcon.isVisible =
                item == adapter.selectedItem
            binding.userAddedIcon.isVisible =
                item.isUserAdded
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        holder as ToneViewHolder
        if (payloads.isNotEmpty()) {
            // Partial rebind: only refresh the parts named in the payload set
            val set = payloads.first() as Set<*>
            val item = getItem(position)
            holder.apply {
                if ("selection" in set) {
                    binding.selectionView.isVisible =
                        item == adapter.selectedItem
                    binding.checkIcon.isVisible =
                        item == adapter.selectedItem
                }
                if ("isUserAdded" in set) {
                    binding.userAddedIcon.isVisible =
                        item.isUserAdded
                }
            }
        } else {
            // With no payloads, the full bind runs, which reloads the image as well as all three
            // markers.
            this.onBindViewHolder(holder, position)
        }
    }

    companion object {
        /**
         * The cast gives the shared callback the OptionItem item type that ListAdapter requires.
         */
        val DIFF_CALLBACK = DiffCallbacks(4) as DiffUtil.ItemCallback<OptionItem>
    }

    /**
     * The wallpaper at a position, for the row listener.
     */
    public override fun getItem(position: Int): OptionItem = super.getItem(position)
}
