/*
 * Shows the selectable language list, where each row has a flag, a name and a check mark, and
 * keeps a single selection. Rows are inflated and their views are checked by hand in
 * onCreateViewHolder. A full bind sets all three views, while a bind with any payload only redraws
 * the selection state. setSelectedPosition rewrites every item's isSelected flag and then asks for
 * payload binds of the old and new rows, which keeps only the chosen row marked.
 */
package app.alarm.list;


import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import viewbindings.ItemBinding;

import items.ChipItem;

import app.alarm.listeners.UiActionCallback;

import kotlin.collections.CollectionsKt;


import com.norsadex.sleep.R;
import com.norsadex.sleep.activities.LanguageActivity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Collection;
import java.util.List;

public final class LanguageAdapter extends ListAdapter {
    public final LanguageActivity activity;
    public final UiActionCallback listener;
    /**
     * Stays -1 until the first selection, and while it is -1 no previous row is refreshed.
     */
    public int selectedPosition;

    public LanguageAdapter(LanguageActivity context, UiActionCallback listener) {
        super(new DiffCallbacks(3));
        this.activity = context;
        this.listener = listener;
        this.selectedPosition = -1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        LanguageViewHolder viewHolder = (LanguageViewHolder) holder;
        Object item = getItem(i);
        ChipItem chipItem = (ChipItem) item;
        ItemBinding binding = viewHolder.binding;
        ((TextView) binding.thirdView).setText(chipItem.name);
        ((ImageView) binding.secondView).setImageResource(chipItem.flagRes);
        viewHolder.updateSelection(chipItem.isSelected);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i, List list) {
        LanguageViewHolder viewHolder = (LanguageViewHolder) holder;
        // Any non-empty payload, not only Boolean.TRUE, leads to the selection-only update.
        if (list.isEmpty()) {
            onBindViewHolder(viewHolder, i);
        } else {
            viewHolder.updateSelection(((ChipItem) getItem(i)).isSelected);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_language, viewGroup, false);
        // i2 tracks the id currently being looked up, so the exception names the first missing
        // view.
        int i2 = R.id.imgFlag;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imgFlag);
        if (imageView != null) {
            i2 = R.id.txtLanguage;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.txtLanguage);
            if (textView != null) {
                i2 = R.id.txtVie;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.txtVie);
                if (imageView2 != null) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                    ItemBinding itemBinding = new ItemBinding(constraintLayout, constraintLayout, imageView, textView, imageView2, 2);
                    return new LanguageViewHolder(this, itemBinding);
                }
            }
        }
        // Reached only if one of the three views is absent from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }

    public final void setSelectedPosition(int position) {
        int i = this.selectedPosition;
        this.selectedPosition = position;

        List list = getCurrentList();

        int k = 0;
        // The copy is a new list but holds the same ChipItem objects, so setting isSelected
        // changes the items the adapter shows.
        for (Object item : CollectionsKt.toMutableList((Collection) list)) {
            int next = k + 1;
            // Guards the running index against int overflow.
            if (k < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            ((ChipItem) item).isSelected = k == position;
            k = next;
        }

        // For example, moving from 2 to 5 rebinds rows 2 and 5 with the TRUE payload, so only
        // their check marks and backgrounds change.
        if (i != -1) {
            notifyItemChanged(i, Boolean.TRUE);
        }
        notifyItemChanged(position, Boolean.TRUE);
    }

    /**
     * The language at a position, for the row listener.
     */
    @Override
    public final Object getItem(int position) {
        return super.getItem(position);
    }
}
