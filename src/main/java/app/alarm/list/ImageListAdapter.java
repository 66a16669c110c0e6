/*
 * Shows a fixed ArrayList of OptionItem images. Each row draws its image, marks the item equal to
 * selectedItem with an overlay and a check image, and shows a remove icon only on removable items.
 * Taps are not handled here: SelectableItemHolder attaches ItemClickListener, which calls onSelect
 * or onRemove with the tapped item.
 */
package app.alarm.list;

import app.alarm.listeners.ItemListener;

import androidx.recyclerview.widget.RecyclerView;

import items.ItemBinding;

import app.model.OptionItem;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;

public final class ImageListAdapter extends RecyclerView.Adapter {

    public final LayoutInflater inflater;
    public final ArrayList items;
    public final ItemListener onSelect;
    public final ItemListener onRemove;
    /**
     * Null means no row is marked. Assigning a new value does not rebind any row by itself.
     */
    public OptionItem selectedItem;

    public ImageListAdapter(Context context, ArrayList items, ItemListener onSelect, ItemListener onRemove) {
        this.items = items;
        this.onSelect = onSelect;
        this.onRemove = onRemove;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SelectableItemHolder viewHolder = (SelectableItemHolder) holder;
        OptionItem item = (OptionItem) items.get(position);

        // Selection is judged with equals against selectedItem, so when it is null every overlay
        // and check image is GONE.
        ItemBinding binding = viewHolder.binding;

        String path = item.imagePath;
        // A path string, parsed as a URI, takes priority over a drawable id. With neither set, the
        // image view is left untouched.
        if (path != null) {
            ((ShapeableImageView) binding.previewImage).setImageURI(Uri.parse(path));
        } else {
            Number resId = item.imageRes;
            if (resId != null) {
                int imageRes = resId.intValue();
                ((ShapeableImageView) binding.previewImage).setImageResource(imageRes);
            }
        }

        ((View) binding.overlay).setVisibility(
                item.equals(viewHolder.adapter.selectedItem) ? View.VISIBLE : View.GONE
        );
        ((ImageView) binding.imageView).setVisibility(
                item.equals(viewHolder.adapter.selectedItem) ? View.VISIBLE : View.GONE
        );
        ((ImageView) binding.actionIcon).setVisibility(
                item.removable ? View.VISIBLE : View.GONE
        );
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the image-item layout, whatever the viewType.
        ItemBinding binding = ItemBinding.inflateImageItem(inflater, parent);
        return new SelectableItemHolder(this, binding);
    }
}
