/*
 * Base for list view holders; each subclass fills its view from a ListItem in bind.
 */
package app.alarm.list;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public abstract void bind(ListItem listItem);

    public BaseViewHolder(View view) {
        super(view);
    }
}
