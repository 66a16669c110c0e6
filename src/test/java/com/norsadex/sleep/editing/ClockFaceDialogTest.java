/*
 * Opens the main screen, goes to Settings through the bottom bar, picks the analog face in the
 * clock-face dialog and saves. It then checks the stored "clockType" preference, the Settings row
 * text, that reopening the dialog shows analog checked, and that the preview ring screen shows its
 * analog clock and hides the text time. Preferences are cleared before each test, so the dialog
 * starts with no stored choice, and the player's statics are cleared after each test.
 */
package com.norsadex.sleep.editing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import alarm.ringtone.AlarmRingtoneManager;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;
import android.widget.TextView;

import com.norsadex.sleep.R;
import com.norsadex.sleep.activities.MainActivity;
import com.norsadex.sleep.activities.PreviewAlarmActivity;
import android.view.View;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import prefs.PrefsHolder;

/** The clock-face chooser opened from Settings stores clockType. */
@RunWith(RobolectricTestRunner.class)
public class ClockFaceDialogTest {

    /** PrefsHolder keeps the store of an earlier test's process in a static: start from an empty one. */
    @Before
    public void emptyPreferences() {
        // commit() writes synchronously, so the clear is finished before the activity reads the
        // store.
        PrefsHolder.sharedPreferences.edit().clear().commit();
    }

    /** The player's context, players and vibrator are kept in statics: let the next process start without them. */
    @After
    public void forgetPlayer() {
        AlarmRingtoneManager.appContext = null;
        AlarmRingtoneManager.alarmPlayer = null;
        AlarmRingtoneManager.ringtonePlayer = null;
        AlarmRingtoneManager.vibrator = null;
    }

    /** Opens Settings from the main screen's bottom bar and taps the clock-face row. */
    private static Dialog openChooser(MainActivity main) {
        main.findViewById(R.id.navigation_settings).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.clockTypeOption).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /**
     * Analog chosen in the dialog is stored, shown in Settings and used by the ring screen (its
     * preview); the dialog opens on the stored choice next time.
     */
    @Test
    public void analogChoiceIsStoredAndUsedByTheRingScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling runs whatever the main screen posts after setup, before the first tap.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = openChooser(main);
        RadioButton analog = dialog.findViewById(R.id.radioAnalog);
        RadioButton digital = dialog.findViewById(R.id.radioDigital);
        // With the store empty, digital is the checked default.
        assertTrue(digital.isChecked());

        // Tapping the analog label, not the radio button itself, must check analog and uncheck
        // digital.
        dialog.findViewById(R.id.tvAnalogClock).performClick();
        assertTrue(analog.isChecked());
        assertTrue(!digital.isChecked());
        dialog.findViewById(R.id.btnSave).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(!dialog.isShowing());
        // Save is expected to store the value "analog" and dismiss the dialog.
        assertEquals("analog", PrefsHolder.sharedPreferences.getString("clockType", null));
        assertEquals(main.getString(R.string.analog), ((TextView) main.findViewById(R.id.tvClockType)).getText().toString());
        // A second chooser opened from the same screen must show the stored choice.
        assertTrue(((RadioButton) openChooser(main).findViewById(R.id.radioAnalog)).isChecked());

        // Only the name and ringtone are passed, so the clock face the ring screen shows can only
        // come from the stored preference.
        Intent preview = new Intent(RuntimeEnvironment.getApplication(), PreviewAlarmActivity.class)
                .putExtra("alarmName", "Gym").putExtra("alarmRingtone", "android.resource://com.norsadex.sleep/raw/loud1");
        PreviewAlarmActivity ring = Robolectric.buildActivity(PreviewAlarmActivity.class, preview).setup().get();
        // idleFor advances the looper's clock by 200 ms, so delayed posts on the ring screen run
        // before the visibility is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(View.VISIBLE, ring.getBinding().clock.getVisibility());
        assertEquals(View.GONE, ring.getBinding().tvTime.getVisibility());
    }
}
