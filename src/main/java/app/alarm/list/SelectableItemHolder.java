/*
 * Holds one image-list row and attaches its two tap listeners once, when the holder is created. A
 * tap on the whole row selects the item (kind 0), and a tap on the action icon removes it (kind
 * 1).
 */
package app.alarm.list;

import androidx.recyclerview.widget.RecyclerView;

import items.ItemBinding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class SelectableItemHolder extends RecyclerView.ViewHolder {

    public final ItemBinding binding;
    public final ImageListAdapter adapter;

    public SelectableItemHolder(ImageListAdapter adapter, ItemBinding binding) {
        super((ConstraintLayout) binding.root);
        this.adapter = adapter;
        this.binding = binding;

        ((ConstraintLayout) binding.root).setOnClickListener(new ItemClickListener(this, adapter, 0));

        // Binding each row changes only images and visibility. Because the listeners read the
        // position at tap time, they stay correct for whatever item the holder shows later.
        ItemClickListener listener = new ItemClickListener(this, adapter, 1);
        ((ImageView) binding.actionIcon).setOnClickListener(listener);
    }
}
