/*
 * Shows one swatch per entry of COLORS, tints each with its colour and marks the one whose
 * position equals the dialog's selectedColor. A tap goes through a GenericActionClickListener
 * built from the holder. After the choice changes, refresh rebinds every row, so the old mark
 * clears and the new one appears.
 */
package dialogs;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norsadex.sleep.R;

import app.alarm.listeners.GenericActionClickListener;

/** The colours a caller reminder can take; the dialog's selectedColor is the chosen position. */
public final class ColorAdapter extends RecyclerView.Adapter<ColorViewHolder> {
    /**
     * ARGB values with full alpha. A colour's index is what selectedColor holds, so reordering the
     * array changes which colour a given selectedColor picks.
     */
    public static final int[] COLORS = {0xFFE53935, 0xFFFB8C00, 0xFFFDD835, 0xFF43A047, 0xFF1E88E5, 0xFF8E24AA};

    public final ReminderDialog dialog;

    public ColorAdapter(ReminderDialog dialog) {
        this.dialog = dialog;
    }

    /** Shows the choice again after selectedColor changed. */
    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return COLORS.length;
    }

    @Override
    public ColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reminder_color, parent, false);
        return new ColorViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(ColorViewHolder holder, int position) {
        // Tints the image, not the background, so the selection marker set next stays untinted.
        holder.swatch.setImageTintList(ColorStateList.valueOf(COLORS[position]));
        // Background 0 removes the marker, which matters because a recycled holder keeps the
        // background from its last binding.
        holder.swatch.setBackgroundResource(position == dialog.selectedColor ? R.drawable.reminder_color_selected : 0);
        holder.itemView.setOnClickListener(new GenericActionClickListener(6, holder));
    }
}
