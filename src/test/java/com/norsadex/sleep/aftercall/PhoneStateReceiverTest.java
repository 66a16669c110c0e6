/*
 * Sends phone-state broadcasts through the application to the app's receiver and checks what
 * follows. This covers the floating call overlay added to the window manager and its timer. It
 * also covers the CallerInfoActivity intent started when the call goes idle, with its call type,
 * number, duration and times, and what that screen and its reminder page show. The receiver keeps
 * a call's progress in static fields and PrefsHolder keeps the shared preferences; both outlive a
 * test method, so setup resets them and each test writes the settings it needs. A test contacts
 * provider registered under the contacts authority answers phone lookups for two numbers. Overlay
 * drawing permission stays off unless a test turns it on.
 */
package com.norsadex.sleep.aftercall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.norsadex.sleep.R;
import com.norsadex.sleep.activities.MainActivity;
import com.norsadex.sleep.aftercall.workScheduler.PhoneStateReceiver;
import com.norsadex.sleep.utils.MyApplication;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;

import app.pages.ReminderFragment;
import prefs.PrefsHolder;

/** Phone-state broadcasts put up the call overlay and open the after-call caller screen. */
@RunWith(RobolectricTestRunner.class)
public class PhoneStateReceiverTest {
    private Application app;

    @Before
    public void resetCallState() {
        app = RuntimeEnvironment.getApplication();
        // The holder keeps the last test's store: open this process's one, as the application does.
        // The receiver keeps the call between broadcasts in statics, which outlive a test method.
        PhoneStateReceiver.lastState = TelephonyManager.EXTRA_STATE_IDLE;
        PhoneStateReceiver.isRinging = false;
        PhoneStateReceiver.isIncoming = false;
        PhoneStateReceiver.isOutgoing = false;
        PhoneStateReceiver.isCallEnded = false;
        PhoneStateReceiver.windowManager = null;
        PhoneStateReceiver.popupRoot = null;
        PhoneStateReceiver.durationText = null;
        PhoneStateReceiver.handler = null;
        MyApplication.isOverlayShowing = false;
        ReminderFragment.instance = null;
        // Overlay permission starts off; the tests that expect the overlay turn it on themselves.
        ShadowSettings.setCanDrawOverlays(false);
    }

    private void afterCallOn(boolean showAfterCall) {
        // This turns the setting on and stores the remote flags as JSON. `afterCallOn(false)`
        // writes `{"shouldShowAfterCall":false,"adsStatus":false}`, which MainActivity reads to
        // turn the setting off. `commit` writes at once, so the next broadcast sees the values.
        PrefsHolder.sharedPreferences.edit().putBoolean("isAfterCallActive", true)
                .putString("adsDataV1", "{\"shouldShowAfterCall\":" + showAfterCall + ",\"adsStatus\":false}").commit();
    }

    private void phoneState(String state, String number) {
        Intent intent = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        intent.putExtra(TelephonyManager.EXTRA_STATE, state);
        // A null number leaves the extra out, as an IDLE broadcast in the outgoing-call test does.
        if (number != null) {
            intent.putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number);
        }
        app.sendBroadcast(intent);
        // The idle delivers the broadcast and runs what the receiver posts to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<View> overlayWindows() {
        // These are the views added to the window manager, which is where the overlay goes.
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        return windows.getViews();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void answeredCallShowsOverlayThenCallerScreenWithContact() {
        // The provider is registered under the contacts authority so the app's lookup of 5551234
        // finds a named contact.
        Robolectric.buildContentProvider(Contacts.class).create(ContactsContract.AUTHORITY);
        ShadowSettings.setCanDrawOverlays(true);
        afterCallOn(true);

        phoneState(TelephonyManager.EXTRA_STATE_RINGING, "5551234");
        assertTrue(MyApplication.isOverlayShowing);
        // The receiver's overlay root is the view added to the window manager.
        assertTrue(overlayWindows().contains(PhoneStateReceiver.popupRoot));
        // The overlay's call timer counts the minute (a tick may slip a few ms on the paused looper).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(65));
        assertTrue(PhoneStateReceiver.durationText.getText().toString().startsWith("01:0"));
        phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK, "5551234");
        // OFFHOOK after RINGING marks an answered incoming call, and IDLE ends it. The short idle
        // lets the overlay's removal run.
        phoneState(TelephonyManager.EXTRA_STATE_IDLE, "5551234");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        assertFalse(MyApplication.isOverlayShowing);
        assertTrue(overlayWindows().isEmpty());

        // The caller screen is started from the application, so its intent is recorded on the
        // application's shadow.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(CallerInfoActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("5551234", started.getStringExtra("mobile_number"));
        assertEquals("Incoming", started.getStringExtra("CallType"));
        String duration = started.getStringExtra("duration");
        // The duration extra carries the timer's reading at the end of the call.
        assertTrue(duration, duration.startsWith("01:0"));
        // A missing end time reads as 0 and a missing start time as Long.MAX_VALUE, so the check
        // fails unless both extras are present. It passes only when the end is not earlier than
        // the start.
        assertTrue(started.getLongExtra("EndTime", 0) >= started.getLongExtra("StartTime", Long.MAX_VALUE));

        CallerInfoActivity screen = Robolectric.buildActivity(CallerInfoActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.incoming_call), text(screen, R.id.call_type_text));
        assertEquals(duration, text(screen, R.id.timer_text_view));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.initials_text).getVisibility());
        // The looked-up two-word name gives two initials, and the initials take the default
        // avatar's place.
        assertEquals("JS", text(screen, R.id.initials_text));
        assertEquals(View.GONE, screen.findViewById(R.id.default_avatar_image).getVisibility());

        ViewPager2 pager = screen.findViewById(R.id.find_contactPager);
        // The pager holds four pages. Index 2 is the reminder page, which takes the number as its
        // label and the contact's name as its query.
        assertEquals(4, pager.getAdapter().getItemCount());
        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(ReminderFragment.instance);
        assertEquals("5551234", ReminderFragment.instance.label);
        assertEquals("John Smith", ReminderFragment.instance.query);
    }

    /** Tapping the avatar expands the overlay with its footer, each time; a footer button opens its part of the caller screen. */
    @Test
    public void expandedOverlayShowsItsFooterAndItsButtonsAct() {
        ShadowSettings.setCanDrawOverlays(true);
        afterCallOn(true);
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, "5551234");
        View overlay = PhoneStateReceiver.popupRoot;
        // The first avatar tap expands the overlay, and end call then hides its footer. The second
        // avatar tap must show the whole footer again, all four buttons.
        overlay.findViewById(R.id.popup_avatar).performClick();
        overlay.findViewById(R.id.popup_end_call).performClick();
        assertFalse(overlay.findViewById(R.id.popup_mute).isShown());
        overlay.findViewById(R.id.popup_avatar).performClick();
        for (int id : new int[]{R.id.popup_call, R.id.popup_message, R.id.popup_speaker, R.id.popup_mute}) {
            assertTrue(overlay.findViewById(id).isShown());
        }
        // The message button opens the caller screen at pager position 1.
        overlay.findViewById(R.id.popup_message).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(CallerInfoActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("pos", -1));
        // After that button the overlay stays up with its avatar visible.
        assertEquals(View.VISIBLE, overlay.findViewById(R.id.popup_avatar).getVisibility());
    }

    /** The setting and the remote ShowAfterCall flag (applied by MainActivity) both keep calls alone. */
    @Test
    public void afterCallOffOrDisabledRemotelyIgnoresCalls() {
        PrefsHolder.sharedPreferences.edit().putBoolean("isAfterCallActive", false).commit();
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, "5550000");
        phoneState(TelephonyManager.EXTRA_STATE_IDLE, "5550000");
        // With the setting off, a whole call starts nothing and stores no number.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(PrefsHolder.sharedPreferences.getString("number", null));

        // The remote flag off: opening the main screen turns the setting off, even with every permission.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_PHONE_STATE);
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        ShadowSettings.setCanDrawOverlays(true);
        afterCallOn(false);
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(PrefsHolder.sharedPreferences.getBoolean("isAfterCallActive", true));
        // This drains every intent MainActivity started, so the check after the next call sees
        // only what that call would start.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // what the main screen itself started
        }
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, "5550000");
        phoneState(TelephonyManager.EXTRA_STATE_IDLE, "5550000");
        assertNull(shadowOf(app).getNextStartedActivity());
        // With the setting turned off, the overlay must not show either.
        assertFalse(MyApplication.isOverlayShowing);

        // The flag on with the permissions: the main screen turns the setting on.
        afterCallOn(true);
        // The setting starts off so the check below passes only if MainActivity turns it on.
        PrefsHolder.sharedPreferences.edit().putBoolean("isAfterCallActive", false)
                .putBoolean("isAfterDialogDisplayed", true).commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PrefsHolder.sharedPreferences.getBoolean("isAfterCallActive", false));
    }

    /** Dialling out (OFFHOOK straight from IDLE) is an outgoing call; without the overlay permission no window is added. */
    @Test
    public void outgoingCallWithoutOverlayPermissionStillOpensCallerScreen() {
        afterCallOn(true);
        // OFFHOOK straight from the reset IDLE state marks a call dialled out. Without overlay
        // permission no overlay is added.
        phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK, "5559876");
        assertFalse(MyApplication.isOverlayShowing);
        assertTrue(overlayWindows().isEmpty());
        phoneState(TelephonyManager.EXTRA_STATE_IDLE, null);

        // The IDLE broadcast carried no number: the screen takes the one stored during the call.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("Outgoing", started.getStringExtra("CallType"));
        assertNull(started.getStringExtra("mobile_number"));
        // The receiver stored the number under "number" during the call, and the screen reads it
        // from there.
        assertEquals("5559876", PrefsHolder.sharedPreferences.getString("number", null));

        CallerInfoActivity screen = Robolectric.buildActivity(CallerInfoActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.outgoing_call), text(screen, R.id.call_type_text));
        // An unknown number shows the default avatar.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.default_avatar_image).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.initials_text).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ViewPager2 pager = screen.findViewById(R.id.find_contactPager);
        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        // The reminder page's label comes from the stored number.
        assertEquals("5559876", ReminderFragment.instance.label);
    }

    /** A call that rings and stops unanswered is a missed one, timed from its ring; a contact with no name shows no initials. */
    @Test
    public void unansweredCallIsMissedAndTimedFromItsRing() throws InterruptedException {
        Robolectric.buildContentProvider(Contacts.class).create(ContactsContract.AUTHORITY);
        afterCallOn(true);
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, "5550101");
        // A real 50 ms pause is needed because the start and end times come from the wall clock,
        // not the looper's clock. Their difference must be at least 50.
        Thread.sleep(50);
        phoneState(TelephonyManager.EXTRA_STATE_IDLE, "5550101");

        Intent started = shadowOf(app).getNextStartedActivity();
        // RINGING then IDLE with no OFFHOOK between them is reported as "Missed Call".
        assertEquals("Missed Call", started.getStringExtra("CallType"));
        assertTrue(started.getLongExtra("EndTime", 0) - started.getLongExtra("StartTime", 0) >= 50);
        CallerInfoActivity screen = Robolectric.buildActivity(CallerInfoActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // A contact found without a name gets empty initials.
        assertEquals("", text(screen, R.id.initials_text));
    }

    /** The contacts provider with John Smith on 5551234 and a contact with no name on 5550101. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Only PhoneLookup filter queries get rows, keyed by the URI's last path segment. A
            // lookup ending in 5551234 gives one named row with id 7, one ending in 5550101 gives
            // a row with a null name, and any other number gives none.
            if (uri.toString().startsWith(ContactsContract.PhoneLookup.CONTENT_FILTER_URI.toString())) {
                MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "display_name", "photo_uri", "has_phone_number", "starred"});
                if ("5551234".equals(uri.getLastPathSegment())) {
                    cursor.addRow(new Object[]{7, "John Smith", null, 0, 0});
                }
                if ("5550101".equals(uri.getLastPathSegment())) {
                    cursor.addRow(new Object[]{8, null, null, 0, 0});
                }
                return cursor;
            }
            // Every other contacts query gets an empty cursor with data columns, so detail queries
            // find nothing.
            return new MatrixCursor(new String[]{"_id", "data1", "data2", "data3", "data5"});
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes change nothing: insert returns null, and delete and update report 0 rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
