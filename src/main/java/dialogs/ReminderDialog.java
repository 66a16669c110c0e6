/*
 * A dialog whose fields are set by its creator before it is shown. onCreate fills the title from
 * those fields, keeps selectedDate in step with the picker, and wires up the colour list and
 * buttons. Both buttons log a SetReminderDialog analytics event that names the button. Save builds
 * the reminder from the current title, selectedDate and selectedColor, and gets a new row id from
 * the store. It uses that id for the alarm's PendingIntent and for the entry added to an open
 * reminder page.
 */
package dialogs;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callerid.aftercall.others.DateTimePicker;
import com.callerid.aftercall.receivers.CallerReminderReceiver;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.norsadex.sleep.R;

import app.alarm.listeners.DateChangeRelay;
import app.contact.ContactRecord;
import app.pages.ReminderFragment;
import app.reminders.ReminderStore;

/**
 * Sets a caller reminder (ReminderFragment's add button): a title, a day and time
 * (DateTimePicker) and a colour. Saving stores it in the Reminder table, sets an alarm for
 * CallerReminderReceiver with the row id as request code, and adds it to the reminder page.
 */
public final class ReminderDialog extends Dialog {
    /** Position of the chosen colour in ColorAdapter.COLORS. */
    public int selectedColor;
    public Activity activity;
    /** The caller's name and number. */
    public String query;
    /**
     * Used as the reminder's number: it is stored with the row and sent as the receiver's number
     * extra. The title uses it only when query is empty, and a null label becomes an empty string.
     */
    public String label;
    /** The picked day and time, in milliseconds (set by the picker's change callback). */
    public long selectedDate;
    public FirebaseAnalytics analytics;
    public ColorAdapter colorAdapter;

    public ReminderDialog(Context context) {
        super(context);
        // The analytics instance is taken once here, so logClick can log without looking up a
        // context.
        this.analytics = FirebaseAnalytics.getInstance(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because the platform refuses window features once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_caller_reminder);
        Window window = getWindow();
        if (window != null) {
            // Set after setContentView so the dialog spans the screen width but is only as tall as
            // its content.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        EditText titleInput = findViewById(R.id.reminder_dialog_title);
        // query wins over label; when both are empty the field keeps the layout's own text.
        if (!TextUtils.isEmpty(query)) {
            titleInput.setText(getContext().getString(R.string.call_reminder) + ": " + query);
        } else if (!TextUtils.isEmpty(label)) {
            titleInput.setText(getContext().getString(R.string.call_reminder) + ": " + label);
        }
        DateTimePicker picker = findViewById(R.id.reminder_dialog_picker);
        // The listener is attached before the date is read, so later picker changes reach
        // selectedDate through the relay. The read below covers a save made without touching the
        // picker.
        picker.onDateChangedListener = new DateChangeRelay(this);
        selectedDate = picker.getDate();

        RecyclerView colors = findViewById(R.id.reminder_dialog_colors);
        colors.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        colorAdapter = new ColorAdapter(this);
        colors.setAdapter(colorAdapter);

        findViewById(R.id.reminder_dialog_cancel).setOnClickListener(v -> {
            logClick("Cancel");
            dismiss();
        });
        findViewById(R.id.reminder_dialog_save).setOnClickListener(v -> save(titleInput));
    }

    private void logClick(String button) {
        Bundle bundle = new Bundle();
        bundle.putString("Button", button);
        analytics.logEvent("SetReminderDialog", bundle);
    }

    private void save(EditText titleInput) {
        logClick("Save");
        Context context = getContext();
        // Trimmed, so a title of only spaces falls back to the plain reminder string.
        String title = titleInput.getText().toString().trim();
        if (title.isEmpty()) {
            title = context.getString(R.string.call_reminder);
        }
        // selectedColor starts at 0, so with no pick the first entry of COLORS is used.
        int color = ColorAdapter.COLORS[selectedColor];
        String number = label == null ? "" : label;
        ReminderStore store = new ReminderStore(context, 2);
        // The returned row id ties the alarm, its extras and the page entry to this one reminder.
        int id = store.insert(title, selectedDate, color, number);

        Intent intent = new Intent(context, CallerReminderReceiver.class);
        intent.putExtra(CallerReminderReceiver.EXTRA_ID, id);
        intent.putExtra(CallerReminderReceiver.EXTRA_TITLE, title);
        intent.putExtra(CallerReminderReceiver.EXTRA_NUMBER, number);
        // Using the row id as request code gives each reminder its own PendingIntent.
        // FLAG_UPDATE_CURRENT replaces the extras if an intent with that code already exists, and
        // FLAG_IMMUTABLE is required when targeting Android 12 and up.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Below Android 12 the short-circuit skips canScheduleExactAlarms, which exists only from
        // that level. Without exact-alarm permission the inexact call is used and may fire later
        // than selectedDate. Both calls wake the device at the wall-clock time, also in idle mode.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || alarmManager.canScheduleExactAlarms()) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, selectedDate, pendingIntent);
        } else {
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, selectedDate, pendingIntent);
        }

        // The page is updated only when its static instance and adapter exist; otherwise the new
        // reminder lives only in the store and the alarm.
        ReminderFragment fragment = ReminderFragment.instance;
        if (fragment != null && fragment.adapter != null) {
            fragment.adapter.reminders.add(new ContactRecord(id, title, selectedDate, color, number));
            fragment.adapter.notifyDataSetChanged();
            fragment.emptyView.setVisibility(View.GONE);
        }
        dismiss();
    }
}
