/*
 * Drives the wallpaper chooser and checks that the choice reaches the ring screen. A built-in
 * wallpaper is stored as a resource id, and PreviewAlarmActivity then shows the same drawable. A
 * gallery pick is answered with a content uri backed by a small PNG. The screen must list and
 * select that image, store it as "alarmWallPaperUri" in place of the id, and keep it in
 * "userWallpapers" for the next visit. It must also remove the image after a confirming dialog.
 * The adapter diffs on a background thread, so awaitCount polls before rows are touched; the
 * helpers read the activity's wallpapers, wallpaperAdapter and selectedItem fields directly.
 */
package com.norsadex.sleep.editing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.norsadex.sleep.R;
import com.norsadex.sleep.activities.PreviewAlarmActivity;
import com.norsadex.sleep.activities.WallpaperSettingActivity;

import org.junit.Before;
import java.io.ByteArrayInputStream;
import java.util.Base64;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import prefs.PrefsHolder;

/** The wallpaper chooser stores the ring screen's wallpaper where the ring screen reads it. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperSettingActivityTest {
    /**
     * A photo picker uri; it is readable only through the input stream registered for it in setup.
     */
    private static final String PICKED = "content://com.android.providers.media.photopicker/media/42";

    /** PrefsHolder keeps the store of an earlier test's process in a static: start from an empty one. */
    @Before
    public void emptyPreferences() {
        // commit, so the clear has finished before any activity reads the store.
        PrefsHolder.sharedPreferences.edit().clear().commit();
    }

    /** The gallery's side: the picked image can be read (a 1x1 PNG). */
    @Before
    public void galleryServesThePickedImage() {
        // A complete encoded image, so the screen can decode what it reads from the picked uri.
        byte[] png = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");
        // The supplier runs on each open, so every read gets a fresh stream over the same bytes.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(Uri.parse(PICKED), () -> new ByteArrayInputStream(png));
    }

    private static WallpaperSettingActivity open() {
        WallpaperSettingActivity activity = Robolectric.buildActivity(WallpaperSettingActivity.class).setup().get();
        // Idles so work posted during setup has run before the test looks at the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The list row at the position, scrolled into view. */
    private static View row(WallpaperSettingActivity activity, int position) throws InterruptedException {
        // Waits until the adapter holds every wallpaper the activity has. Then it scrolls, because
        // findViewHolderForAdapterPosition returns null for a row that is not laid out.
        awaitCount(activity, activity.wallpapers.size());
        RecyclerView list = activity.findViewById(R.id.wallpaperList);
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The list is diffed on a background thread: waits until it holds the count. */
    private static void awaitCount(WallpaperSettingActivity activity, int count) throws InterruptedException {
        // Polls in 20 ms steps for up to 250 rounds, idling each time so the diff result posted to
        // the main looper is applied.
        for (int i = 0; i < 250 && activity.wallpaperAdapter.getItemCount() != count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // A final idle lets layout catch up even when the count matched on the first check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(count, activity.wallpaperAdapter.getItemCount());
    }

    private static int shownResource(ImageView view) {
        // The shadow records which resource id a drawable was created from, so a shown image can
        // be compared with R.drawable ids.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void chosenWallpaperIsStoredAndShownOnTheRingScreen() throws Exception {
        WallpaperSettingActivity activity = open();
        // Position 2 holds wallpaper_5, as the preview assert below requires.
        row(activity, 2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.wallpaper_5, shownResource(activity.findViewById(R.id.wallpaperPreview)));
        activity.findViewById(R.id.btnSave).performClick();
        assertTrue(activity.isFinishing());

        SharedPreferences prefs = PrefsHolder.sharedPreferences;
        assertEquals(R.drawable.wallpaper_5, prefs.getInt("alarmWallPaperRes", -1));
        // A built-in choice is stored only as a resource id, with no uri.
        assertNull(prefs.getString("alarmWallPaperUri", null));

        // The ring screen reads the same preference keys. It is only created, with the name and
        // ringtone extras it needs to start.
        Intent preview = new Intent(RuntimeEnvironment.getApplication(), PreviewAlarmActivity.class)
                .putExtra("alarmName", "Gym").putExtra("alarmRingtone", "android.resource://com.norsadex.sleep/raw/loud1");
        PreviewAlarmActivity ring = Robolectric.buildActivity(PreviewAlarmActivity.class, preview).create().get();
        assertEquals(R.drawable.wallpaper_5, shownResource(ring.findViewById(R.id.imgClockFace)));
    }

    /**
     * An image picked from the gallery becomes the selection and is stored as a uri in place of a
     * built-in wallpaper; it is listed again next time, and removing it (after confirming) moves the
     * selection back to a built-in one. Back closes without storing.
     */
    @Test
    public void pickedImageIsStoredListedAndRemovable() throws Exception {
        WallpaperSettingActivity activity = open();
        ShadowActivity screen = shadowOf(activity);
        activity.findViewById(R.id.wallpaperButton).performClick();
        // The wallpaper button starts a pick for result; the shadow captures its intent for the
        // answer.
        Intent pick = screen.getNextStartedActivityForResult().intent;
        screen.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse(PICKED)));
        // Seven built-in wallpapers plus the picked image make eight items.
        awaitCount(activity, 8);
        assertEquals(PICKED, activity.selectedItem.uri);
        activity.findViewById(R.id.btnSave).performClick();

        SharedPreferences prefs = PrefsHolder.sharedPreferences;
        assertEquals(PICKED, prefs.getString("alarmWallPaperUri", null));
        // -1 is the default, so this shows storing a uri removed the resource id.
        assertEquals(-1, prefs.getInt("alarmWallPaperRes", -1));

        WallpaperSettingActivity again = open();
        // A new instance lists the picked image again from "userWallpapers" and starts with it
        // selected.
        awaitCount(again, 8);
        assertEquals(PICKED, again.selectedItem.uri);
        View added = row(again, 7);
        // Only user-added rows show the remove control: position 7 is the added image, position 0
        // a built-in one.
        assertEquals(View.VISIBLE, added.findViewById(R.id.wallpaperRemove).getVisibility());
        assertEquals(View.GONE, row(again, 0).findViewById(R.id.wallpaperRemove).getVisibility());
        row(again, 7).findViewById(R.id.wallpaperRemove).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The remove click only opens a confirmation; the image goes only after the positive
        // button is pressed.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitCount(again, 7);
        // Removing the selected image moves the selection to wallpaper_7; resId is an Integer, so
        // it is compared as one.
        assertEquals(Integer.valueOf(R.drawable.wallpaper_7), again.selectedItem.resId);
        again.findViewById(R.id.btnSave).performClick();
        assertNull(prefs.getString("alarmWallPaperUri", null));
        assertEquals(R.drawable.wallpaper_7, prefs.getInt("alarmWallPaperRes", -1));
        // The user wallpapers are stored as JSON text, now an empty array.
        assertEquals("[]", prefs.getString("userWallpapers", null));

        WallpaperSettingActivity third = open();
        // Tapping row 4 and then the back arrow finishes without saving, so the stored id stays
        // wallpaper_7 and no uri key appears.
        row(third, 4).performClick();
        third.findViewById(R.id.imgBack).performClick();
        assertTrue(third.isFinishing());
        assertEquals(R.drawable.wallpaper_7, prefs.getInt("alarmWallPaperRes", -1));
        assertFalse(prefs.contains("alarmWallPaperUri"));
    }
}
