/*
 * Turns a tap on an image-list row into a callback. Kind 0 (the row) calls the adapter's onSelect,
 * and any other kind (the action icon) calls onRemove. Each call passes the OptionItem at the
 * holder's current position.
 */
package app.alarm.list;

import app.model.OptionItem;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {

    public final int kind;
    public final SelectableItemHolder holder;
    public final ImageListAdapter adapter;

    public ItemClickListener(SelectableItemHolder holder, ImageListAdapter adapter, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0 -> {
                SelectableItemHolder sHolder = this.holder;
                ImageListAdapter sAdapter = this.adapter;

                // The position is looked up at tap time; -1 marks a holder with no row, and the
                // tap is dropped so no stale index is read.
                int pos = sHolder.getAdapterPosition();
                if (pos != -1) {
                    OptionItem item = (OptionItem) sAdapter.items.get(pos);
                    sAdapter.onSelect.invoke(item);
                }
            }

            default -> {
                SelectableItemHolder sHolder = this.holder;
                ImageListAdapter sAdapter = this.adapter;

                int pos = sHolder.getAdapterPosition();
                if (pos != -1) {
                    OptionItem item = (OptionItem) sAdapter.items.get(pos);
                    sAdapter.onRemove.invoke(item);
                }
            }
        }
    }
}
