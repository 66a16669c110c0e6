/*
 * Shows two ringtone groups, classic and loud, as one RecyclerView list of group headers with
 * their tone rows. Which groups show their tones is set by expandedGroups. buildItems turns that
 * set into the flat items list, and refresh must follow it before the screen changes. Header and
 * tone rows each get a click listener that carries this adapter and the row's item. selectedTone
 * and the alarm player's state pick each tone row's check and play or pause icons.
 */
package app.alarm.list

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import alarm.ringtone.AlarmRingtoneManager
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.alarm.listeners.GenericActionClickListener
import app.alarm.listeners.PendingAction
import com.norsadex.sleep.R
import app.model.GroupItem
import presenters.AlarmPresenter

class AlarmToneAdapter(
    val context: Context,
    @JvmField
    var selectedTone: GroupItem?,
    val classicTones: List<GroupItem>,
    val loudTones: List<GroupItem>,
    @JvmField
    val listener: AlarmPresenter?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Flat list behind every adapter position, holding HeaderItem and ChildItem entries;
     * buildItems clears and refills it, so positions change whenever a group opens or closes.
     */
    val items = mutableListOf<ListItem>()
    /**
     * Ids of the open groups, 0 for classic and 1 for loud; changing it has no visible effect
     * until buildItems and refresh run.
     */
    @JvmField
    val expandedGroups = mutableSetOf<Int>()

    init {
        // Group 0 must be added before buildItems reads the set, so the classic tones start open
        // and the loud tones start closed.
        expandedGroups.add(0)
        buildItems()
    }

    override fun getItemViewType(
        position: Int
    ): Int {
        // Headers are view type 0 and every other row is type 1; onCreateViewHolder picks the
        // layout and holder by these same two codes.
        return when (items[position]) {
            is HeaderItem -> 0
            else -> 1
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val view =
                LayoutInflater.from(parent.context)
                    .inflate(
                        R.layout.item_tone_header,
                        parent,
                        false,
                    )
            HeaderViewHolder(view)
        } else {
            val view =
                LayoutInflater.from(parent.context)
                    .inflate(
                        R.layout.item_header_child,
                        parent,
                        false,
                    )
            ChildViewHolder(view)
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        when (holder) {
            is HeaderViewHolder -> {
                val header = items[position] as HeaderItem
                // An open group turns its header icon by 180 degrees, and a closed group leaves it
                // unrotated.
                val expanded = expandedGroups.contains(header.groupId)
                // The header's PendingAction holds this adapter, action 1 and the header, and goes
                // to GenericActionClickListener with code 10; what a tap does is decided there,
                // not here.
                val pending = PendingAction(this, 1, header)
                holder.titleView.text = header.title
                holder.iconView.rotation = if (expanded) 180f else 0f
                holder.itemView.setOnClickListener(
                    GenericActionClickListener(10, pending)
                )
            }

            is ChildViewHolder -> {
                val item = items[position] as ChildItem
                val tone = item.tone
                // Tones are compared with ==, so GroupItem equality decides the selection; with
                // selectedTone null, no row is selected.
                val selected = tone == selectedTone
                val pending = PendingAction(this, 2, item)
                holder.titleView.text = tone.title
                holder.iconView.setImageResource(
                    if (selected) R.drawable.ic_check_selected else R.drawable.ic_check_unselected
                )
                holder.toggleView.setImageResource(
                    if (selected) {
                        // Only the selected row can show pause, and only while alarmPlayer exists
                        // and is playing; a null player counts as not playing. If the selected
                        // tone is playing, that row shows check_selected with pause, and every
                        // other row shows check_unselected with play.
                        if (AlarmRingtoneManager.alarmPlayer?.isPlaying ?: false)
                            R.drawable.ic_pause
                        else
                            R.drawable.ic_play
                    } else {
                        R.drawable.ic_play
                    }
                )
                holder.itemView.setOnClickListener(
                    GenericActionClickListener(9, pending)
                )
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The order is fixed: classic header, classic tones if group 0 is open, loud header, loud
     * tones if group 1 is open. With 3 classic and 4 loud tones and only group 0 open, there are 5
     * items, and the loud header sits at position 4.
     */
    fun buildItems() {
        items.clear()
        items.add(
            HeaderItem(
                ContextCompat.getString(
                    context,
                    R.string.dialog_alarm_ringtones_title,
                ),
                0,
            )
        )
        if (expandedGroups.contains(0)) {
            items.addAll(
                classicTones.map {
                    ChildItem(it)
                }
            )
        }
        items.add(
            HeaderItem(
                ContextCompat.getString(
                    context,
                    R.string.game_alarm_loud_edm,
                ),
                1,
            )
        )
        if (expandedGroups.contains(1)) {
            items.addAll(
                loudTones.map {
                    ChildItem(it)
                }
            )
        }
    }

    /**
     * Redraws every row after the items were rebuilt (a group opened or closed).
     */
    fun refresh() {
        notifyDataSetChanged()
    }
}
