/*
 * Drives a reminder through the caller screen end to end. The first test opens CallerInfoActivity
 * for a number, turns its pager to the reminder page, taps add, picks a colour and saves. It then
 * checks the row in the app's ReminderDB database, the alarm set in AlarmManager, and the
 * notification the receiver posts when that alarm's PendingIntent is sent. The second test moves
 * the dialog's day wheel, opens the screen again to see the stored reminder listed, and deletes
 * it, which must undo row, alarm and notification. The helpers reach the page through the static
 * `ReminderFragment.instance` and its public fields. The main looper is idled after every step
 * whose effects are posted.
 */
package com.norsadex.sleep.aftercall;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.callerid.aftercall.receivers.CallerReminderReceiver;
import com.norsadex.sleep.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import app.pages.ReminderFragment;
import dialogs.ReminderDialog;

/** A caller reminder set from the caller screen's reminder page is stored, scheduled and notified. */
@RunWith(RobolectricTestRunner.class)
public class CallerReminderTest {
    private Application app;

    @Before
    public void freshState() {
        app = RuntimeEnvironment.getApplication();
        // The static page reference would otherwise keep a page from an earlier test.
        // `reminderPage` could then return a stale page.
        ReminderFragment.instance = null;
    }

    /** Opens the caller screen for the number and turns to its reminder page. */
    private ReminderFragment reminderPage(String number) {
        // "mobile_number" and "CallType" are the extras the phone-state receiver puts on the
        // intent it starts, so the screen opens as it would after a call.
        Intent intent = new Intent(app, CallerInfoActivity.class)
                .putExtra("mobile_number", number).putExtra("CallType", "Incoming");
        CallerInfoActivity screen = Robolectric.buildActivity(CallerInfoActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((ViewPager2) screen.findViewById(R.id.find_contactPager)).setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        // This is null if the page was never created.
        return ReminderFragment.instance;
    }

    /**
     * A RecyclerView creates its row views only during layout. Measuring and laying it out at an
     * exact 1080 by 1920 makes `getChildAt` return rows the test can click.
     */
    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** The rows of the app's Reminder table: id, title, time, colour, number. */
    private List<Object[]> reminders() {
        List<Object[]> rows = new ArrayList<>();
        // The database is opened by the same name the app uses, so the test reads the app's stored
        // rows directly. The cursor closes before the database.
        try (SQLiteDatabase db = app.openOrCreateDatabase("ReminderDB", Context.MODE_PRIVATE, null);
             Cursor cursor = db.rawQuery("SELECT _id, _title, _time, _color, _mobileNumber FROM Reminder", null)) {
            while (cursor.moveToNext()) {
                rows.add(new Object[]{cursor.getInt(0), cursor.getString(1), cursor.getLong(2), cursor.getInt(3), cursor.getString(4)});
            }
        }
        return rows;
    }

    /** Taps the page's add button and picks the fourth colour in the dialog that opens. */
    private ReminderDialog openDialog(ReminderFragment page) {
        page.addButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ReminderDialog dialog = (ReminderDialog) ShadowDialog.getLatestDialog();
        RecyclerView colors = dialog.findViewById(R.id.reminder_dialog_colors);
        layOut(colors);
        // Child 3 is the fourth colour row. The first test expects its colour 0xFF43A047 in the
        // stored row.
        colors.getChildAt(3).performClick();
        return dialog;
    }

    private static ReminderDialog save(ReminderDialog dialog) {
        dialog.findViewById(R.id.reminder_dialog_save).performClick();
        // The idle lets the work posted by the save click finish before the caller inspects the
        // dialog.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void savedReminderIsStoredScheduledAndNotifies() throws Exception {
        ReminderFragment page = reminderPage("5551234");
        // With no reminder stored for the number yet, the page shows its empty view.
        assertEquals(View.VISIBLE, page.emptyView.getVisibility());
        ReminderDialog dialog = save(openDialog(page));
        String title = ((EditText) dialog.findViewById(R.id.reminder_dialog_title)).getText().toString();
        // The dialog fills its title with the call_reminder string, a colon, a space and the
        // number.
        assertEquals(app.getString(R.string.call_reminder) + ": 5551234", title);
        // Saving also dismisses the dialog.
        assertFalse(dialog.isShowing());

        // The row in the Reminder table.
        List<Object[]> rows = reminders();
        assertEquals(1, rows.size());
        int id = (Integer) rows.get(0)[0];
        // The stored time must equal the dialog's `selectedDate` exactly. The id read above is
        // reused, so only the other four columns are really checked.
        assertArrayEquals(new Object[]{id, title, dialog.selectedDate, 0xFF43A047, "5551234"}, rows.get(0));
        // The page lists it.
        assertEquals(View.GONE, page.emptyView.getVisibility());
        // The page reloads at once: the empty view goes and the adapter holds the new row.
        assertEquals(1, page.adapter.getItemCount());

        // The alarm for the receiver at the picked time.
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // The alarm must fire at the saved time and target the receiver with the row's id as its
        // extra. That id links the row, the alarm and the notification.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertEquals(dialog.selectedDate, alarm.getTriggerAtMs());
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(CallerReminderReceiver.class.getName(), fired.getComponent().getClassName());
        assertEquals(id, fired.getIntExtra(CallerReminderReceiver.EXTRA_ID, -1));

        // When the alarm goes off, the receiver posts the reminder, which dials the number when tapped.
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is posted under the row's id. The second test relies on this when
        // deletion cancels it by the same id.
        Notification notification = shadowOf(notifications).getNotification(id);
        assertNotNull(notification);
        assertEquals(CallerReminderReceiver.CHANNEL_ID, notification.getChannelId());
        assertEquals(title, shadowOf(notification).getContentTitle().toString());
        assertEquals("5551234", shadowOf(notification).getContentText().toString());
        // Tapping the notification opens the dialer with a tel: URI for the number.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_DIAL, tap.getAction());
        assertEquals("tel:5551234", tap.getData().toString());
    }

    /** The day wheel moves the reminder; a later page lists the stored one; deleting it undoes all. */
    @Test
    public void pickedDayIsKeptAndDeleteUndoesReminder() throws Exception {
        ReminderFragment page = reminderPage("5557777");
        ReminderDialog dialog = openDialog(page);
        // The first offered time is kept to build the expected value below.
        long firstOffer = dialog.selectedDate;
        // The day wheel one notch on (what a scroll ends with): the next day at the same time.
        NumberPicker days = (NumberPicker) ((ViewGroup) dialog.findViewById(R.id.reminder_dialog_picker)).getChildAt(0);
        // NumberPicker's `setValueInternal(value, true)` notifies its value-change listener, as
        // the end of a scroll does. The public `setValue` does not notify.
        ReflectionHelpers.callInstanceMethod(days, "setValueInternal",
                ReflectionHelpers.ClassParameter.from(int.class, days.getValue() + 1),
                ReflectionHelpers.ClassParameter.from(boolean.class, true));
        Calendar expected = Calendar.getInstance();
        expected.setTimeInMillis(firstOffer);
        // Adding one calendar day keeps the same local time. An offer at 09:00 becomes 09:00 the
        // next day even across a daylight-saving change, where adding 86,400,000 ms would not.
        expected.add(Calendar.DAY_OF_YEAR, 1);
        assertEquals(expected.getTimeInMillis(), dialog.selectedDate);
        save(dialog);
        int id = (Integer) reminders().get(0)[0];
        // Column 2 holds the time.
        assertEquals(expected.getTimeInMillis(), reminders().get(0)[2]);
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertEquals(expected.getTimeInMillis(), alarm.getTriggerAtMs());
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The moved alarm still reaches the receiver, which posts under the row's id.
        assertNotNull(shadowOf(notifications).getNotification(id));

        // The caller screen opened again lists the stored reminder.
        page = reminderPage("5557777");
        assertEquals(1, page.adapter.getItemCount());
        assertEquals(View.GONE, page.emptyView.getVisibility());
        layOut(page.recyclerView);
        View row = page.recyclerView.getChildAt(0);
        // The listed row shows the title that was saved from the dialog.
        assertEquals(dialog.<EditText>findViewById(R.id.reminder_dialog_title).getText().toString(),
                ((TextView) row.findViewById(R.id.reminder_title)).getText().toString());

        // Its delete button drops the row, the alarm and the notification.
        row.findViewById(R.id.reminder_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(reminders().isEmpty());
        assertEquals(0, page.adapter.getItemCount());
        assertEquals(View.VISIBLE, page.emptyView.getVisibility());
        // Only one alarm was ever scheduled, so none must remain.
        assertNull(shadowOf(alarms).getNextScheduledAlarm());
        assertNull(shadowOf(notifications).getNotification(id));
    }
}
