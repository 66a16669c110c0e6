/*
 * Holds a reminder row's icon, title, time, date and delete views;
 * ReminderAdapter.onCreateViewHolder assigns them after inflating the row.
 */
package reminder.list;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ReminderViewHolder extends RecyclerView.ViewHolder {
  public ImageView iconView;
  public TextView titleView;
  public ImageView deleteButton;

  public TextView dateView;

  public TextView timeView;


  public ReminderViewHolder(View view) {
    super(view);
  }
}
