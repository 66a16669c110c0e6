/*
 * Holds one row of a sound list. Tapping the row sends the sound to its source's onEdit through
 * RowClickListener kind 0. The remove button sends it to onDelete through kind 1.
 */
package app.alarm.list;

import androidx.recyclerview.widget.RecyclerView;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import widgets.RowBinding;

public final class MarqueeItemHolder extends RecyclerView.ViewHolder {

    public final SoundSelectAdapter adapter;
    public final RowBinding binding;

    public MarqueeItemHolder(SoundSelectAdapter adapter, RowBinding binding) {
        // The row binding's root serves as the holder's itemView.
        super((ConstraintLayout) binding.root);
        this.adapter = adapter;
        this.binding = binding;

        ((ConstraintLayout) binding.root).setOnClickListener(new RowClickListener(adapter, this, 0));

        RowClickListener listener = new RowClickListener(adapter, this, 1);
        ((ImageView) binding.removeButton).setOnClickListener(listener);

        // selected so that a long title scrolls as a marquee
        ((TextView) binding.titleView).setSelected(true);
    }
}
