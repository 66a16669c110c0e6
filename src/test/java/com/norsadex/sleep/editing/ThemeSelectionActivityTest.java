/*
 * Checks that the theme screen stores the chosen AppCompat night mode under "ThemeType" and
 * applies it when saved. It also checks that reopening preselects the stored choice, and that the
 * back arrow leaves both the store and the mode unchanged. Preferences are cleared before each
 * test and the night mode is reset after, since both are process-wide state these tests change.
 */
package com.norsadex.sleep.editing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatDelegate;

import com.norsadex.sleep.R;
import com.norsadex.sleep.activities.ThemeSelectionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import prefs.PrefsHolder;

/** The theme screen stores ThemeType and switches AppCompat's night mode. */
@RunWith(RobolectricTestRunner.class)
public class ThemeSelectionActivityTest {

    /** PrefsHolder keeps the store of an earlier test's process in a static: start from an empty one. */
    @Before
    public void emptyPreferences() {
        // commit, so the store is empty before the activity reads it.
        PrefsHolder.sharedPreferences.edit().clear().commit();
    }

    /** The night mode is a static of AppCompat: put it back for the next test. */
    @After
    public void resetNightMode() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    private static ThemeSelectionActivity open() {
        return Robolectric.buildActivity(ThemeSelectionActivity.class).setup().get();
    }

    @Test
    public void darkChoiceIsStoredAndApplied() {
        ThemeSelectionActivity activity = open();
        // With no stored ThemeType, the default option is checked.
        assertTrue(((RadioButton) activity.findViewById(R.id.radioDefault)).isChecked());

        // The radioGoogle id carries the dark label; the text assert ties that id to the dark
        // theme.
        RadioButton dark = activity.findViewById(R.id.radioGoogle);
        assertEquals(activity.getString(R.string.theme_dark), dark.getText().toString());
        dark.performClick();
        activity.findViewById(R.id.btnSave).performClick();

        // The stored value is the AppCompat mode constant itself, not a list index; 0 stands in
        // for a missing key.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, PrefsHolder.sharedPreferences.getInt("ThemeType", 0));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // Saving finishes with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    /** The stored choice is checked when the screen opens again; back leaves it as it was. */
    @Test
    public void storedChoiceIsShownAndBackKeepsIt() {
        ThemeSelectionActivity first = open();
        first.findViewById(R.id.radioSilver).performClick();
        first.findViewById(R.id.btnSave).performClick();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, PrefsHolder.sharedPreferences.getInt("ThemeType", 0));
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());

        // A second instance shows the checked button comes from the stored preference, not from
        // the first activity's state.
        ThemeSelectionActivity again = open();
        RadioButton light = again.findViewById(R.id.radioSilver);
        assertEquals(again.getString(R.string.theme_light), light.getText().toString());
        assertTrue(light.isChecked());
        assertFalse(((RadioButton) again.findViewById(R.id.radioDefault)).isChecked());

        // Dark is tapped but the screen is left with back, so neither the store nor the mode
        // changes: choices apply only on save.
        again.findViewById(R.id.radioGoogle).performClick();
        again.findViewById(R.id.ivBack).performClick();
        assertTrue(again.isFinishing());
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, PrefsHolder.sharedPreferences.getInt("ThemeType", 0));
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }
}
