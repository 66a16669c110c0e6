/*
 * Holds one tone row and attaches two ToneClickListeners when the holder is created. The whole row
 * reports through action 0 and the user-added icon through action 1, so taps on the icon reach the
 * adapter's second callback rather than the first.
 */
package app.alarm.list;

import androidx.recyclerview.widget.RecyclerView;

import app.alarm.binding.ItemBinding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ToneViewHolder extends RecyclerView.ViewHolder {

    public final WallpaperAdapter adapter;
    public final ItemBinding binding;

    public ToneViewHolder(WallpaperAdapter toneAdapter, ItemBinding itemBinding) {
        super((ConstraintLayout) itemBinding.root);
        this.adapter = toneAdapter;
        this.binding = itemBinding;
        ((ConstraintLayout) itemBinding.root).setOnClickListener(new ToneClickListener(this, toneAdapter, 0));
        ImageView imageView = (ImageView) itemBinding.userAddedIcon;
        ToneClickListener toneClickListener = new ToneClickListener(this, toneAdapter, 1);
        imageView.setOnClickListener(toneClickListener);
    }
}
