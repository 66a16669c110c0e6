/*
 * Looks up a tone row's title, right-hand icon and swipe button once, when the holder is created,
 * so binding code reads fields instead of searching the view each time. The second set of fields
 * refers to the very same view objects under the names the ringtone list uses.
 */
package app.alarm.list;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norsadex.sleep.R;

public final class ChildViewHolder extends RecyclerView.ViewHolder {

    public final TextView titleText;

    public final ImageView rightView;

    public final ImageView swipeButton;

    /**
     * The ringtone list's names for the same views: the tone name, its selection mark and its
     * play/pause button.
     */
    public final TextView titleView;

    public final ImageView iconView;

    public final ImageView toggleView;

    public ChildViewHolder(View view) {
        super(view);
        // If the layout lacks any of these ids, the field is left null, and the failure shows only
        // when that field is first used.
        View findViewById = view.findViewById(R.id.titleText);
        this.titleText = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.rightView);
        this.rightView = (ImageView) findViewById2;
        View findViewById3 = view.findViewById(R.id.swipeButton);
        this.swipeButton = (ImageView) findViewById3;
        this.titleView = this.titleText;
        this.iconView = this.rightView;
        this.toggleView = this.swipeButton;
    }
}
