/*
 * Holds an ItemBinding row for the WallpaperPrefs list. A click on the row goes to a
 * ReminderClickListener given the adapter, code 4 and this holder.
 */
package app.alarm.list;

import androidx.constraintlayout.widget.ConstraintLayout;

import reminder.list.ReminderClickListener;

import items.ItemBinding;


public final class ImageItemHolder extends BaseViewHolder {

    public final ItemBinding binding;
    public final WallpaperPrefs adapter;

    public ImageItemHolder(WallpaperPrefs adapter, ItemBinding binding) {
        super((ConstraintLayout) binding.root);
        this.adapter = adapter;
        this.binding = binding;

        ((ConstraintLayout) binding.root).setOnClickListener(new ReminderClickListener(adapter, 4, this));
    }

    /**
     * This body is empty, so the adapter's onBindViewHolder sets nothing on these rows.
     */
    @Override
    public final void bind(ListItem item) {
    }
}
