/*
 * Drives the sleep sound screen through adding a sound from the device and choosing it. A click on
 * the select button must start a GET_CONTENT request for audio. The test answers it with a
 * document uri, and the screen copies that file's bytes, adds a row, and on a tap writes the
 * sound's uri, name and photo into the shared preferences. Setup registers a document provider and
 * an input stream for that uri, so the copy has a name and bytes to read. Every check first polls
 * with awaitRows, because the list is filled from a background thread.
 */
package com.norsadex.sleep.editing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import alarm.ringtone.AlarmRingtoneManager;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norsadex.sleep.ManifestProvidersShadow;
import com.norsadex.sleep.R;
import com.norsadex.sleep.activities.sleepfunction.SleepSoundSelectionActivity;
import com.norsadex.sleep.database.AlarmDatabase;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import prefs.PrefsHolder;

/** A sound added from the device and then tapped becomes the bedtime sound. */
@RunWith(RobolectricTestRunner.class)
public class SleepSoundSelectionActivityTest {
    /**
     * The authority of this uri is where setup registers the Documents provider, so name and type
     * queries for it reach that provider.
     */
    private static final Uri PICKED = Uri.parse("content://com.android.providers.media.documents/document/audio%3A7");
    /**
     * The bytes the screen must copy unchanged; the saved file is compared against this array byte
     * for byte.
     */
    private static final byte[] AUDIO = "ID3 rain sound".getBytes(StandardCharsets.US_ASCII);

    /** The device's document provider: it names the picked file and serves its bytes. */
    public static class Documents extends ContentProvider {
        /**
         * Returning true reports the provider as started; a false result would mark its creation
         * as failed.
         */
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // "_display_name" is the column a resolver caller reads for a file's display name.
            // Every uri gets this one row, whatever projection, selection or sort order it asks
            // for.
            MatrixCursor cursor = new MatrixCursor(new String[] {"_display_name"});
            cursor.addRow(new Object[] {"Rain.mp3"});
            return cursor;
        }
        @Override public String getType(Uri uri) { return "audio/mpeg"; }
        /**
         * The writes return null or zero, so any insert, delete or update leaves the provider
         * unchanged.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * Each test must start with no sleep_music rows, no preferences and a readable picked file.
     */
    @Before
    public void freshStores() {
        // Closes the database an earlier test left open, so this test's activity opens a fresh
        // one.
        ManifestProvidersShadow.closeDatabase();
        // commit rather than apply, so the clear has finished before the activity reads the store.
        PrefsHolder.sharedPreferences.edit().clear().commit();
        // Every media source reports a 1000 ms duration, so playing a tapped sound in the shadowed
        // MediaPlayer does not fail for an unknown source.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // create attaches the provider under PICKED's authority, so the resolver sends queries for
        // that uri to it.
        Robolectric.buildContentProvider(Documents.class).create(PICKED.getAuthority());
        // The supplier is called on each open, so every read of PICKED gets a fresh stream over
        // AUDIO.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(PICKED, () -> new ByteArrayInputStream(AUDIO));
    }

    /** The player's context, players and vibrator are kept in statics: let the next process start without them. */
    @After
    public void forgetPlayer() {
        AlarmRingtoneManager.appContext = null;
        AlarmRingtoneManager.alarmPlayer = null;
        AlarmRingtoneManager.ringtonePlayer = null;
        AlarmRingtoneManager.vibrator = null;
    }

    /**
     * setup runs create, start and resume. The wait for one row covers the list before anything is
     * added, which is the bundled Deep Sleep sound, as the second test's reset shows.
     */
    private static SleepSoundSelectionActivity open() throws InterruptedException {
        SleepSoundSelectionActivity activity = Robolectric.buildActivity(SleepSoundSelectionActivity.class).setup().get();
        awaitRows(activity, 1);
        return activity;
    }

    /** The list follows the sleep_music table, read on a background thread. */
    private static RecyclerView awaitRows(SleepSoundSelectionActivity activity, int count) throws InterruptedException {
        // Looks the view up on every call, so the same helper works on the list after each change.
        RecyclerView list = activity.findViewById(R.id.soundList);
        // Each round idles the main looper so posted results reach the adapter, then sleeps 20 ms
        // for the background read. The loop ends when the count matches or after 250 rounds,
        // roughly five seconds.
        for (int i = 0; i < 250 && list.getChildCount() != count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // If the count never matched, this assert fails and shows the count that was actually laid
        // out.
        assertEquals(count, list.getChildCount());
        return list;
    }

    /**
     * Only attached child views are scanned, so the row must already be laid out.
     */
    private static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // contentEquals is used because getText returns a CharSequence that need not be a
            // String.
            if (title.contentEquals(((TextView) row.findViewById(R.id.soundTitle)).getText())) {
                return row;
            }
        }
        // Failing with the missing title gives a clearer message than a null view later on.
        throw new AssertionError("no row " + title);
    }

    @Test
    public void addedSoundTappedBecomesTheBedtimeSound() throws Exception {
        SleepSoundSelectionActivity activity = open();
        activity.findViewById(R.id.selectSoundButton).performClick();
        // The shadow records the started activity instead of launching it; its intent is what gets
        // answered below.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("audio/*", pick.getType());
        // Delivering RESULT_OK with PICKED as data runs the screen's result handling as if the
        // user had picked that file.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(PICKED));

        // Two rows shows that the copy was stored in the table and read back into the list.
        RecyclerView list = awaitRows(activity, 2);
        row(list, "Rain").performClick();
        // Idles so the work of the row click has finished before the preferences are read.
        shadowOf(Looper.getMainLooper()).idle();

        String sound = PrefsHolder.sharedPreferences.getString("BedtimeSound", null);
        // The stored value is a uri whose path must name a file directly inside the app's files
        // directory.
        File copy = new File(Uri.parse(sound).getPath());
        assertEquals(activity.getFilesDir(), copy.getParentFile());
        assertTrue(copy.getName().endsWith(".mpeg"));
        assertArrayEquals(AUDIO, Files.readAllBytes(copy.toPath()));
        assertEquals("Rain", PrefsHolder.sharedPreferences.getString("BedtimeSoundName", null));
        // A sound added from the device is given the generic sleep thumbnail as its photo.
        assertEquals("android.resource://com.norsadex.sleep/drawable/sleep_thumb",
                PrefsHolder.sharedPreferences.getString("BedtimeSoundPhoto", null));
        // Exactly one row shows the selected icon: the chosen one.
        assertEquals(View.VISIBLE, row(list, "Rain").findViewById(R.id.iconSelected).getVisibility());
        assertEquals(View.GONE, row(list, "Deep Sleep").findViewById(R.id.iconSelected).getVisibility());
    }

    /**
     * A file that cannot be read adds nothing and says so; reset makes the bundled Deep Sleep the
     * bedtime sound again.
     */
    @Test
    public void unreadableFileAddsNothingAndResetRestoresDeepSleep() throws Exception {
        SleepSoundSelectionActivity activity = open();
        activity.findViewById(R.id.selectSoundButton).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(new File(activity.getCacheDir(), "gone.mp3"))));
        shadowOf(Looper.getMainLooper()).idle();
        // The toast is shown from the main looper, so the test idles first and then checks only
        // the message prefix.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("File handling error"));
        // The pause leaves time for any background work started by the failed pick, so a late
        // insert would show up as a second row before the count is taken.
        Thread.sleep(300);
        RecyclerView list = awaitRows(activity, 1);

        activity.findViewById(R.id.selectSoundButton).performClick();
        pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The second pick uses the readable document, so the same screen still adds a sound after
        // the failure.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(PICKED));
        list = awaitRows(activity, 2);
        row(list, "Rain").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Rain", PrefsHolder.sharedPreferences.getString("BedtimeSoundName", null));

        // Reset must restore all three preferences and move the selected icon back to the Deep
        // Sleep row.
        activity.findViewById(R.id.ivResetSound).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("android.resource://com.norsadex.sleep/raw/deep_sleep", PrefsHolder.sharedPreferences.getString("BedtimeSound", null));
        assertEquals("Deep Sleep", PrefsHolder.sharedPreferences.getString("BedtimeSoundName", null));
        assertEquals("android.resource://com.norsadex.sleep/drawable/deep_sleep", PrefsHolder.sharedPreferences.getString("BedtimeSoundPhoto", null));
        assertEquals(View.VISIBLE, row(list, "Deep Sleep").findViewById(R.id.iconSelected).getVisibility());
        assertEquals(View.GONE, row(list, "Rain").findViewById(R.id.iconSelected).getVisibility());
    }
}
