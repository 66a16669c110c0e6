/*
 * Binds a news row with a title, subtitle, description and a remote image loaded with Glide. The
 * holder is created with a WallpaperPrefs, whose context drives the image request. Row taps go to
 * a SharedClickListener built with that WallpaperPrefs and this holder. bind accepts any ListItem
 * but only fills the row for a NewsItem.
 */
package app.alarm.list;

import items.ItemBinding;

import items.NewsInfo;
import app.alarm.model.NewsItem;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.material.imageview.ShapeableImageView;

import listeners.SharedClickListener;

public final class ThemeViewHolder extends BaseViewHolder {

    public final ItemBinding binding;
    public final WallpaperPrefs adapter;

    public ThemeViewHolder(WallpaperPrefs themeAdapter, ItemBinding itemBinding) {
        super((ConstraintLayout) itemBinding.root);
        this.adapter = themeAdapter;
        this.binding = itemBinding;
        ConstraintLayout constraintLayout = (ConstraintLayout) itemBinding.root;

        // Set click listener
        constraintLayout.setOnClickListener(new SharedClickListener(themeAdapter, 3, this));
    }

    @Override
    public final void bind(ListItem listItem) {
        // Any other item type is skipped, so the row keeps whatever it showed before.
        NewsItem themeItem = listItem instanceof NewsItem ? (NewsItem) listItem : null;

        if (themeItem != null) {
            ItemBinding binding2 = this.binding;
            NewsInfo info = themeItem.info;
            ((TextView) binding2.fourthView).setText(info.title);
            ((TextView) binding2.thirdView).setText(info.subtitle);
            ((TextView) binding2.secondView).setText(info.description);

            // Load image
            RequestManager requestManager = Glide.with(this.adapter.context);
            // Glide loads the image asynchronously and center-crops it to the view, and a new
            // request on a recycled view replaces the earlier one.
            String imageUrl = info.imageUrl;
            ((RequestBuilder) requestManager.load(imageUrl).centerCrop())
                    .into((ShapeableImageView) binding2.firstView);
        }
    }
}
