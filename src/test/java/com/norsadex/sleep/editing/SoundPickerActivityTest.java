/*
 * Opens the ringtone picker with the current tone's uri and name, then shows the tab that lists
 * the bundled tones. It checks that the current tone starts checked, that a tap moves the check,
 * and that the back arrow finishes with RESULT_OK and the tapped tone's uri and name. The tabs are
 * ViewPager2 pages whose lists fill asynchronously, so showTab polls until the requested page has
 * items and laid-out rows. The player statics are cleared after each test, since a tap previews
 * the tone.
 */
package com.norsadex.sleep.editing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import alarm.ringtone.AlarmRingtoneManager;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.norsadex.sleep.ManifestProvidersShadow;
import com.norsadex.sleep.R;
import com.norsadex.sleep.activities.SoundPickerActivity;
import com.norsadex.sleep.database.AlarmDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The ringtone picker returns the tone the user tapped as ringtoneUri and ringtoneName. */
@RunWith(RobolectricTestRunner.class)
public class SoundPickerActivityTest {
    /**
     * The bundled default tone; with the name passed beside it, it decides which row starts
     * checked.
     */
    private static final String DEFAULT_URI = "android.resource://com.norsadex.sleep/raw/default_alarm";

    @Before
    public void freshDatabase() {
        // A fresh database leaves the ringtone table empty, which is why the tones are on the
        // second tab.
        ManifestProvidersShadow.closeDatabase();
        // The tapped tone is previewed: let the host's player accept any source.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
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
     * The two extras give the selection the screen starts from and returns if nothing is tapped.
     */
    private static SoundPickerActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SoundPickerActivity.class)
                .putExtra("ringtoneUri", DEFAULT_URI).putExtra("ringtoneName", "Default Alarm Tone");
        return Robolectric.buildActivity(SoundPickerActivity.class, intent).setup().get();
    }

    /** Shows the tab, waits for its list to load and gives the list. */
    private static RecyclerView showTab(SoundPickerActivity activity, int position) throws InterruptedException {
        // Selecting the tab moves the pager; the page's views only appear after the looper is
        // idled.
        TabLayout tabs = activity.findViewById(R.id.newsTabs);
        tabs.getTabAt(position).select();
        ViewPager2 pager = activity.findViewById(R.id.soundPager);
        RecyclerView list = null;
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // ViewPager2 keeps its pages in an internal RecyclerView, its first child, so a page
            // is found there by adapter position.
            RecyclerView pages = (RecyclerView) pager.getChildAt(0);
            RecyclerView.ViewHolder page = pages.findViewHolderForAdapterPosition(position);
            // A page that is not yet bound gives null, and the loop keeps waiting.
            list = page == null ? null : page.itemView.findViewById(R.id.list);
            // Both tests are needed: the adapter can report items before any row is laid out, and
            // row() only scans laid-out children.
            if (list != null && list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0) {
                break;
            }
            Thread.sleep(20);
        }
        // After 250 rounds without a filled list, the last value is returned, possibly null, and
        // the caller's asserts then fail.
        return list;
    }

    /**
     * Rows are matched by the radio button's text, which is the tone's shown name.
     */
    private static RadioButton row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            RadioButton option = list.getChildAt(i).findViewById(R.id.soundOption);
            if (name.contentEquals(option.getText())) {
                return option;
            }
        }
        throw new AssertionError("no row " + name);
    }

    /**
     * The bundled tones are listed on the second tab (the first lists the empty ringtone table):
     * the current tone is checked, a tap checks another one, and leaving returns it.
     */
    @Test
    public void pickedToneIsReturnedAsUriAndName() throws Exception {
        SoundPickerActivity activity = open();
        RecyclerView tones = showTab(activity, 1);
        // The bundled tab lists six tones.
        assertEquals(6, tones.getAdapter().getItemCount());
        assertTrue(row(tones, "Default Alarm Tone").isChecked());

        // The tap also starts a preview in the shadowed player, which setup made accept any
        // source.
        row(tones, "Loud 2").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(row(tones, "Loud 2").isChecked());
        // Only one row is checked at a time, so the old tone loses its check.
        assertTrue(!row(tones, "Default Alarm Tone").isChecked());

        activity.findViewById(R.id.ivBack).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        // The uri is built from the raw resource name "loud2", while the name returned is the
        // shown "Loud 2".
        assertEquals("android.resource://com.norsadex.sleep/raw/loud2", result.getStringExtra("ringtoneUri"));
        assertEquals("Loud 2", result.getStringExtra("ringtoneName"));
    }
}
