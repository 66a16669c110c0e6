package reminder.list;

import I0.n0_2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ReminderViewHolder extends n0_2 {
  /**
   * Views are assigned by ReminderAdapter.i after construction and are null until then.
   */
  public ImageView iconView;
  public TextView titleView;
  public ImageView deleteButton;

  public TextView dateView;

  public TextView timeView;


  public ReminderViewHolder(View view) {
    super(view);
  }
}
