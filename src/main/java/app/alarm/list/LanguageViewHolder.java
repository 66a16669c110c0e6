/*
 * Holds one language row, sends row taps to a SharedClickListener built with this holder and the
 * adapter, and draws the selected or unselected look on request.
 */
package app.alarm.list;

import androidx.recyclerview.widget.RecyclerView;

import viewbindings.ItemBinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norsadex.sleep.R;

import androidx.core.content.ContextCompat;

import listeners.SharedClickListener;

public final class LanguageViewHolder extends RecyclerView.ViewHolder {

    public final LanguageAdapter adapter;
    public final ItemBinding binding;

    public LanguageViewHolder(LanguageAdapter adapter, ItemBinding itemBinding) {
        super((ConstraintLayout) itemBinding.root);
        this.adapter = adapter;
        this.binding = itemBinding;
        ((ConstraintLayout) itemBinding.root).setOnClickListener(new SharedClickListener(this, 2, adapter));
    }

    /**
     * Called on full and payload binds alike. When selected, it shows the check mark and the
     * selected background; otherwise GONE takes the mark out of the layout and the plain
     * background is used.
     */
    public final void updateSelection(boolean selected) {
        ItemBinding binding = this.binding;
        ((ImageView) binding.fourthView).setVisibility(selected ? View.VISIBLE : View.GONE);
        Drawable drawable = ContextCompat.getDrawable(this.adapter.activity, selected ? R.drawable.shape_rect_gold : R.drawable.shape_rect_white);
        ((ConstraintLayout) binding.firstView).setBackground(drawable);
    }
}
