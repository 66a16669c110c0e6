/*
 * Keeps its adapter and the swatch, found once when the holder is created, so binding doesn't
 * search the layout again.
 */
package dialogs;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.norsadex.sleep.R;

/** One colour of a ReminderDialog; a tap chooses it (GenericActionClickListener kind 6). */
public final class ColorViewHolder extends RecyclerView.ViewHolder {
    public final ColorAdapter adapter;
    public final ImageView swatch;

    public ColorViewHolder(View view, ColorAdapter adapter) {
        super(view);
        this.adapter = adapter;
        this.swatch = view.findViewById(R.id.reminder_color_swatch);
    }

    /** The colour's position in the list, -1 while the holder is not bound. */
    public int getItemPosition() {
        // Read at the moment it is needed rather than saved at bind time, so the position stays
        // right after rows change.
        return getAdapterPosition();
    }
}
