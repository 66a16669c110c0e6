/*
 * Holds one ItemBinding row of the sound selection list. A click on the whole row goes to a
 * ReminderClickListener built with the adapter, code 6 and this holder.
 */
package app.alarm.list;

import androidx.recyclerview.widget.RecyclerView;

import items.ItemBinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import reminder.list.ReminderClickListener;

public final class ClickableItemHolder extends RecyclerView.ViewHolder {

    public final ItemBinding binding;
    public final SoundSelectAdapter adapter;

    public ClickableItemHolder(SoundSelectAdapter adapter, ItemBinding binding) {
        // The binding's root becomes the holder's itemView.
        super((ConstraintLayout) binding.root);
        this.adapter = adapter;
        this.binding = binding;

        ReminderClickListener listener = new ReminderClickListener(adapter, 6, this);
        ((ConstraintLayout) binding.root).setOnClickListener(listener);
    }
}
