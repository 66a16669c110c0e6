/*
 * Shows ContactRecord reminders as rows with a title, 12-hour time, date, tinted icon and delete
 * button. onCreateViewHolder inflates a row and stores its child views on a ReminderViewHolder.
 * onBindViewHolder fills them from the record at that position and gives the delete button a
 * ReminderClickListener with action 0. That listener removes the item from reminders and reads
 * context, analytics and listener from this adapter.
 */
package reminder.list;

import androidx.recyclerview.widget.RecyclerView;

import actions.DialogAction;
import app.contact.ContactRecord;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public final class ReminderAdapter extends RecyclerView.Adapter {
  /**
   * reminders, context and analytics are read without null checks, so they must be assigned before
   * rows are bound or deleted; listener may stay null.
   */
  public ArrayList reminders;

  public DialogAction listener;
  public Context context;
  public FirebaseAnalytics analytics;

  @Override
  public final int getItemCount() {
    return reminders.size();
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ReminderViewHolder reminderViewHolder = (ReminderViewHolder) holder;
    ContactRecord callerInfo = (ContactRecord) reminders.get(position);
    // hh is the 12-hour clock and the pattern has no AM/PM marker, so 13:05 shows as 01:05.
    DateFormat formatter = new SimpleDateFormat("hh:mm");
    DateFormat formatter2 = new SimpleDateFormat("E,MMM dd");
    // Today's date is formatted with the same pattern as the reminder's date, so the two strings
    // match when the reminder falls on the current day.
    String currentDate = formatter2.format(Calendar.getInstance().getTime()).toString();
    Date resultdate = new Date(callerInfo.lastModified);
    // An empty label leaves the title view's existing text unchanged.
    if (callerInfo.label.length() != 0) {
      reminderViewHolder.titleView.setText(callerInfo.label);
    }
    reminderViewHolder.timeView.setText(formatter.format(resultdate).toString());
    String finalDate = formatter2.format(resultdate).toString();
    if (currentDate.equals(finalDate)) {
      finalDate = context.getResources().getString(2131952197);
    }
    reminderViewHolder.dateView.setText(finalDate);
    // The record's flags int is used directly as the color for the icon tint.
    ColorStateList tint = ColorStateList.valueOf(callerInfo.flags);
    reminderViewHolder.iconView.setImageTintList(tint);
    ReminderClickListener reminderClickListener =
        new ReminderClickListener(this, 0, reminderViewHolder);
    reminderViewHolder.deleteButton.setOnClickListener(reminderClickListener);
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // attachToRoot is false because the RecyclerView adds the row itself.
    View view = LayoutInflater.from(context).inflate(2131558521, parent, false);
    ReminderViewHolder holder = new ReminderViewHolder(view);
    holder.iconView = (ImageView) view.findViewById(2131362304);
    holder.titleView = (TextView) view.findViewById(2131362351);
    holder.timeView = (TextView) view.findViewById(2131362353);
    holder.dateView = (TextView) view.findViewById(2131362350);
    holder.deleteButton = (ImageView) view.findViewById(2131362320);
    return holder;
  }
}
