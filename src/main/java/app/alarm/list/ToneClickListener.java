/*
 * Sends a tap on a tone row to one of the adapter's two callbacks, passing the row's OptionItem:
 * action 0 goes to itemListener and any other value goes to actionListener. The item is found from
 * the holder's position at the moment of the tap.
 */
package app.alarm.list;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import app.model.OptionItem;

import android.view.View;

public final class ToneClickListener implements View.OnClickListener {

    public final int action;
    public final ToneViewHolder holder;
    public final WallpaperAdapter adapter;

    public ToneClickListener(ToneViewHolder toneViewHolder, WallpaperAdapter toneAdapter, int i) {
        this.action = i;
        this.holder = toneViewHolder;
        this.adapter = toneAdapter;
    }

    @Override
    public final void onClick(View view) {
        int position;
        switch (this.action) {
            case 0:
                RecyclerView.ViewHolder viewHolderBase = this.holder;
                WallpaperAdapter toneAdapter = this.adapter;

                position = viewHolderBase.getAdapterPosition();
                // Taps during removal or a list update see -1 and are dropped.
                if (position != -1) {
                    OptionItem optionItem2 = (OptionItem) toneAdapter.getItem(position);
                    // A null item at a valid position throws a NullPointerException instead of
                    // reaching the callback.
                    Intrinsics.checkNotNull(optionItem2);
                    toneAdapter.itemListener.invoke(optionItem2);
                    return;
                }
                return;
            default:
                RecyclerView.ViewHolder viewHolderBase2 = this.holder;
                WallpaperAdapter toneAdapter2 = this.adapter;

                position = viewHolderBase2.getAdapterPosition();
                if (position != -1) {
                    OptionItem optionItem3 = (OptionItem) toneAdapter2.getItem(position);
                    Intrinsics.checkNotNull(optionItem3);
                    toneAdapter2.actionListener.invoke(optionItem3);
                    return;
                }
                return;
        }
    }
}
