/*
 * Finds a group header's title text and arrow once per holder and exposes each under two names.
 * titleView and iconView are the same objects as badgeText and arrow, so a change through either
 * name affects the same view.
 */
package app.alarm.list;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norsadex.sleep.R;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {

    public final TextView badgeText;

    public final ImageView arrow;

    /**
     * The ringtone list's names for the same views: the group title and its arrow.
     */
    public final TextView titleView;

    public final ImageView iconView;

    public HeaderViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.badgeText);
        this.badgeText = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.arrow);
        this.arrow = (ImageView) findViewById2;
        this.titleView = this.badgeText;
        this.iconView = this.arrow;
    }
}
