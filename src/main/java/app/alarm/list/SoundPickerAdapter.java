/*
 * Lists ringtone choices as radio buttons and stops the shared preview player. Rows are GroupItem
 * entries compared by a shared DiffCallbacks. Each row shows its name and is checked when that
 * name equals the static SoundPickerActivity.ringtoneName, so the selection is kept in that field
 * and not in the adapter. Taps reach ReminderClickListener through SoundOptionHolder.
 */
package app.alarm.list;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.ListAdapter;

import app.model.GroupItem;

import alarm.ringtone.AlarmRingtoneManager;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norsadex.sleep.activities.SoundPickerActivity;
import androidx.viewbinding.ViewBindings;
import layouts.ResponseCallback;

public final class SoundPickerAdapter extends ListAdapter {

    public final LayoutInflater inflater;
    /**
     * This is static, so every instance of this adapter shares one diff callback.
     */
    public static final DiffCallbacks DIFF_CALLBACK = new DiffCallbacks(5);

    public SoundPickerAdapter(Context context) {
        super(DIFF_CALLBACK);
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SoundOptionHolder viewHolder = (SoundOptionHolder) holder;
        Object item = getItem(position);

        GroupItem currentItem = (GroupItem) item;
        ResponseCallback binding = viewHolder.binding;
        String name = currentItem.name;
        ((RadioButton) binding.radioButton).setText(name);
        // The comparison runs on each bind, so after ringtoneName changes the checks update only
        // when rows are rebound.
        boolean isSelected = name.equals(SoundPickerActivity.ringtoneName);
        ((RadioButton) binding.radioButton).setChecked(isSelected);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated with attachToRoot false because RecyclerView adds item views
        // itself.
        View itemView = inflater.inflate(2131558615, parent, false);

        int index = 2131362559;
        RadioButton soundOption = (RadioButton) ViewBindings.findChildViewById(itemView, index);
        // A layout without the radio child fails at once with a NullPointerException naming the
        // missing id, so no holder is built from an incomplete binding.
        if (soundOption != null) {
            ResponseCallback binding = new ResponseCallback((ConstraintLayout) itemView, 6, soundOption);
            return new SoundOptionHolder(this, binding);
        }

        String resName = itemView.getResources().getResourceName(index);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    /**
     * The ringtone at a position, for the row listener.
     */
    @Override
    public final Object getItem(int position) {
        // ListAdapter's getItem is protected, and widening it to public lets listener classes that
        // hold this adapter read rows.
        return super.getItem(position);
    }

    /**
     * Stops the tone preview when the list goes away (the picker's tab views call this when they
     * are destroyed).
     */
    public final void release() {
        MediaPlayer player = AlarmRingtoneManager.alarmPlayer;
        if (player != null) {
            if (player.isPlaying()) {
                player.stop();
            }
            // The player is released whether or not it was playing, and the static field is
            // cleared. Later code then finds no player rather than a released one.
            player.release();
            AlarmRingtoneManager.alarmPlayer = null;
        }
    }
}
