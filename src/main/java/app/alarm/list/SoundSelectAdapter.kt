/*
 * Runs one list adapter in two modes, fixed by the constructor used. Mode 0 shows sleep sounds
 * with a selected mark and playing indicators. Mode 1 shows news links with Glide-loaded images.
 * The fields source and selectedSound hold different types in each mode. Every bind path casts
 * items, holders and these fields by mode, so the list contents must match the mode. In mode 0,
 * selectItem sends a "selection" payload, and the three-argument bind then redraws only the
 * selection views instead of the whole row.
 */
package app.alarm.list

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import alarm.ringtone.AlarmRingtoneManager
import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.alarm.listeners.NewsItemListener
import app.sleepdata.SleepSoundEntity
import items.ItemBinding
import com.airbnb.lottie.LottieAnimationView
import com.norsadex.sleep.R
import com.norsadex.sleep.activities.TopNewsActivity
import com.bumptech.glide.Glide
import androidx.viewbinding.ViewBindings
import com.google.android.material.imageview.ShapeableImageView
import app.alarm.model.LinkItem
import widgets.RowBinding
import prefs.PrefsHolder

// mode 0 lists bedtime sounds, mode 1 lists top news items
class SoundSelectAdapter : ListAdapter<Any, RecyclerView.ViewHolder> {
    /**
     * Set once in each constructor; it chooses the layout, the holder type, the binding code and
     * the diff callback.
     */
    val mode: Int
    /**
     * The ItemActionCallbacks in mode 0 and the TopNewsActivity in mode 1; mode 1 binding casts it
     * back to the activity for Glide.
     */
    @JvmField
    val source: Any
    /**
     * In mode 0 this is the selected sound's URI string, compared against each
     * SleepSoundEntity.soundUri. In mode 1 it holds the NewsItemListener, and only mode 0 paths
     * read it as a String.
     */
    var selectedSound: Any
    val inflater: LayoutInflater

    /**
     * Mode 0 reads the saved BedtimeSound preference and falls back to the bundled deep_sleep raw
     * resource URI when nothing is stored.
     */
    constructor(context: Context, source: ItemActionCallbacks) : super(SOUND_DIFF) {
        mode = 0
        this.source = source
        selectedSound = PrefsHolder.sharedPreferences.getString(
            "BedtimeSound",
            "android.resource://com.norsadex.sleep/raw/deep_sleep"
        )!!
        inflater = LayoutInflater.from(context)
    }

    /**
     * Finds the old row before changing selectedSound and the new row after, so both rows can be
     * redrawn. For example, moving the selection from position 2 to position 5 notifies 2 and 5
     * with the "selection" payload. Any URI not in currentList gives -1 and is skipped, and
     * picking the current sound notifies the same row twice.
     */
    fun selectItem(item: SleepSoundEntity) {
        val previousId = currentList.indexOfFirst {
            (it as SleepSoundEntity).soundUri == selectedSound as String
        }
        selectedSound = item.soundUri
        val newId = currentList.indexOfFirst {
            (it as SleepSoundEntity).soundUri == selectedSound as String
        }
        if (previousId != -1) {
            notifyItemChanged(
                previousId,
                setOf("selection"),
            )
        }
        if (newId != -1) {
            notifyItemChanged(
                newId,
                setOf("selection"),
            )
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Mode 0 checks each required child in layout order, and id always holds the view being
        // checked. The exception below therefore names the first child that is missing.
        when (mode) {
            0 -> {
                val view = inflater.inflate(R.layout.item_sleep_sound, parent, false)
                var id = R.id.iconOption
                val iconOption = ViewBindings.findChildViewById(view, R.id.iconOption) as ImageView?
                if (iconOption != null) {
                    id = R.id.iconSelected
                    val iconSelected = ViewBindings.findChildViewById(view, R.id.iconSelected) as ImageView?
                    if (iconSelected != null) {
                        id = R.id.imagePlaying
                        val imagePlaying = ViewBindings.findChildViewById(view, R.id.imagePlaying) as ShapeableImageView?
                        if (imagePlaying != null) {
                            id = R.id.playingAnimation
                            val playingAnimation = ViewBindings.findChildViewById(view, R.id.playingAnimation) as LottieAnimationView?
                            if (playingAnimation != null) {
                                id = R.id.soundImage
                                val soundImage = ViewBindings.findChildViewById(view, R.id.soundImage) as ShapeableImageView?
                                if (soundImage != null) {
                                    id = R.id.soundTitle
                                    val soundTitle = ViewBindings.findChildViewById(view, R.id.soundTitle) as TextView?
                                    if (soundTitle != null) {
                                        val root = view as ConstraintLayout
                                        val binding = RowBinding(
                                            root,
                                            iconOption,
                                            iconSelected,
                                            imagePlaying,
                                            playingAnimation,
                                            soundImage,
                                            soundTitle,
                                        )
                                        return MarqueeItemHolder(this, binding)
                                    }
                                }
                            }
                        }
                    }
                }
                // This is reached only when one of the six lookups above returned null.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }

            else -> {
                // Every mode other than 0 gets the news row holder, and viewType is not used in
                // either mode.
                return ClickableItemHolder(this, ItemBinding.inflate(inflater, parent))
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        when (mode) {
            0 -> {
                (holder as MarqueeItemHolder).binding.run {
                    // The selected mark shows only when this sound's URI equals selectedSound. The
                    // playing image and animation also need ringtonePlayer to exist and be
                    // playing, and a null player hides them. The option icon is hidden for default
                    // sounds.
                    val item = getItem(position) as SleepSoundEntity
                    (iconSelected as ImageView).visibility =
                        if (item.soundUri == holder.adapter.selectedSound as String) View.VISIBLE else View.GONE
                    (imagePlaying as ShapeableImageView).visibility =
                        if (item.soundUri == holder.adapter.selectedSound as String && AlarmRingtoneManager.ringtonePlayer?.isPlaying ?: false) View.VISIBLE else View.GONE
                    (playingAnimation as LottieAnimationView).visibility =
                        if (item.soundUri == holder.adapter.selectedSound as String && AlarmRingtoneManager.ringtonePlayer?.isPlaying ?: false) View.VISIBLE else View.GONE
                    (iconOption as ImageView).visibility =
                        if (item.isDefault) View.GONE else View.VISIBLE
                    (soundTitle as TextView).text = item.title
                    (soundImage as ShapeableImageView).setImageURI(
                        Uri.parse(item.coverUri) ?: Uri.parse(item.coverUri),
                    )
                }
            }

            else -> {
                holder as ClickableItemHolder
                val item = getItem(position) as LinkItem
                val binding = holder.binding
                (binding.titleText as TextView).text = item.title
                (binding.descriptionText as TextView).text = item.description
                (binding.sourceText as TextView).text = item.source
                // An empty image URL is treated as no image, so the row shows news_placeholder
                // instead of starting a Glide load.
                val imageUrl = item.imageUrl.takeIf { it.isNotEmpty() }
                val imageView = binding.imageView as ShapeableImageView
                if (imageUrl != null) {
                    // Glide is scoped to the activity held in source, so loads follow that
                    // activity's lifecycle.
                    val requestManager = Glide.with(holder.adapter.source as TopNewsActivity)
                    requestManager.load(imageUrl)
                        .centerCrop()
                        .into(imageView)
                } else {
                    imageView.setImageResource(R.drawable.news_placeholder)
                }
            }
        }
    }

    /**
     * In mode 0, an empty payload list means a full rebind. Otherwise only payloads[0] is read, as
     * a set of change keys: "isDefault" redraws the option icon, and "selection" redraws the
     * selected mark and playing indicators. Any later payloads and any other keys are ignored.
     * Mode 1 leaves payloads to the superclass.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        when (mode) {
            0 -> {
                holder as MarqueeItemHolder
                if (payloads.isEmpty()) {
                    onBindViewHolder(holder, position)
                    return
                }
                val changes = payloads[0] as Set<*>
                val item = getItem(position) as SleepSoundEntity
                holder.binding.run {
                    if (changes.contains("isDefault")) {
                        (iconOption as ImageView).visibility =
                            if (item.isDefault) View.GONE else View.VISIBLE
                    }
                    if (changes.contains("selection")) {
                        (iconSelected as ImageView).visibility =
                            if (item.soundUri == holder.adapter.selectedSound as String) View.VISIBLE else View.GONE
                        (imagePlaying as ShapeableImageView).visibility =
                            if (item.soundUri == holder.adapter.selectedSound as String && AlarmRingtoneManager.ringtonePlayer?.isPlaying ?: false) View.VISIBLE else View.GONE
                        (playingAnimation as LottieAnimationView).visibility =
                            if (item.soundUri == holder.adapter.selectedSound as String && AlarmRingtoneManager.ringtonePlayer?.isPlaying ?: false) View.VISIBLE else View.GONE
                    }
                }
            }

            else -> super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * Mode 1 keeps the activity both as source and as the inflater's context, and stores the
     * listener in selectedSound.
     */
    constructor(activity: TopNewsActivity, listener: NewsItemListener) : super(NEWS_DIFF) {
        mode = 1
        source = activity
        selectedSound = listener
        inflater = LayoutInflater.from(activity)
    }

    /**
     * One shared diff callback per mode, passed to the ListAdapter constructor that matches that
     * mode.
     */
    companion object {
        @JvmField
        val SOUND_DIFF = DiffCallbacks(6)

        @JvmField
        val NEWS_DIFF = DiffCallbacks(7)
    }

    /**
     * The sound (mode 0) or story (mode 1) at a position, for the row listeners.
     */
    public override fun getItem(position: Int): Any = super.getItem(position)
}
