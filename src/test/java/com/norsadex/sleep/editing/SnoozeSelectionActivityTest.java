/*
 * Opens the snooze screen with interval, count and enabled extras and checks what it preselects.
 * When a preset fits, the matching radio button is checked; otherwise Custom is checked and the
 * number pickers show the values. Leaving through the back arrow or system back must finish with
 * RESULT_OK. The result intent carries the same three extra keys with the chosen values. Both
 * tests read it through result(), which also asserts that the screen is finishing.
 */
package com.norsadex.sleep.editing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import com.norsadex.sleep.R;
import com.norsadex.sleep.activities.SnoozeSelectionActivity;
import com.shawnlin.numberpicker.NumberPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The snooze screen returns the chosen interval, count and on/off state. */
@RunWith(RobolectricTestRunner.class)
public class SnoozeSelectionActivityTest {

    /**
     * The input extras use the same keys as the result, so a value that is passed in and not
     * changed must come back as it was.
     */
    private static SnoozeSelectionActivity open(int interval, int count, boolean enabled) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SnoozeSelectionActivity.class)
                .putExtra("snoozeIntervalTime", interval).putExtra("totalSnoozeCounts", count)
                .putExtra("isSnoozeEnabled", enabled);
        return Robolectric.buildActivity(SnoozeSelectionActivity.class, intent).setup().get();
    }

    /**
     * The result code and intent are only final once the screen has finished itself, so finishing
     * is asserted first.
     */
    private static Intent result(SnoozeSelectionActivity activity) {
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return shadowOf(activity).getResultIntent();
    }

    @Test
    public void chosenIntervalAndCountAreReturned() {
        // 5 minutes and 3 times both have preset buttons, so the two groups open on those.
        SnoozeSelectionActivity activity = open(5, 3, true);
        assertEquals(R.id.rb5Min, ((RadioGroup) activity.findViewById(R.id.intervalRadioGroup)).getCheckedRadioButtonId());
        assertEquals(R.id.rb3Times, ((RadioGroup) activity.findViewById(R.id.countRadioGroup)).getCheckedRadioButtonId());

        activity.findViewById(R.id.rb10Min).performClick();
        activity.findViewById(R.id.rb5Times).performClick();
        // The back arrow, with no separate save step, is what returns the choices.
        activity.findViewById(R.id.ivBackTopNews).performClick();

        Intent result = result(activity);
        // -1 as the default, so a missing extra fails instead of matching by chance.
        assertEquals(10, result.getIntExtra("snoozeIntervalTime", -1));
        assertEquals(5, result.getIntExtra("totalSnoozeCounts", -1));
        // Snooze was enabled on opening and never switched, so true must come back.
        assertTrue(result.getBooleanExtra("isSnoozeEnabled", false));
    }

    /**
     * Values without a preset open on Custom with the pickers showing them; choosing Custom shows a
     * picker whose value is returned; turning snooze off disables the choices and is returned as
     * such; system back returns like the back button.
     */
    @Test
    public void customValuesAndSwitchOff() {
        // Neither 7 nor 4 has a preset, so both groups open on their Custom button with the
        // pickers set to the given values.
        SnoozeSelectionActivity activity = open(7, 4, true);
        assertEquals(R.id.rbCustom, ((RadioGroup) activity.findViewById(R.id.intervalRadioGroup)).getCheckedRadioButtonId());
        assertEquals(R.id.rbCustomCount, ((RadioGroup) activity.findViewById(R.id.countRadioGroup)).getCheckedRadioButtonId());
        NumberPicker minutes = activity.findViewById(R.id.minutesPicker);
        NumberPicker limit = activity.findViewById(R.id.limitPicker);
        assertEquals(View.VISIBLE, minutes.getVisibility());
        assertEquals(7, minutes.getValue());
        assertEquals(4, limit.getValue());

        activity.findViewById(R.id.rb1Min).performClick();
        // Idles so any work posted by the click has run before the visibility is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, minutes.getVisibility());
        activity.findViewById(R.id.rbCustom).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, minutes.getVisibility());
        // These values replace the opening 7 and 4; because they come back in the result, the
        // pickers must be read when the screen is left.
        minutes.setValue(12);
        limit.setValue(8);

        ((CompoundButton) activity.findViewById(R.id.snoozeSwitch)).performClick();
        // Switching off disables the preset buttons and both pickers, but their values are still
        // returned.
        assertFalse(activity.findViewById(R.id.rb3Min).isEnabled());
        assertFalse(minutes.isEnabled());
        assertFalse(limit.isEnabled());

        // This is the path system back takes, and it must finish the same way the back arrow does.
        activity.getOnBackPressedDispatcher().onBackPressed();
        Intent result = result(activity);
        assertEquals(12, result.getIntExtra("snoozeIntervalTime", -1));
        assertEquals(8, result.getIntExtra("totalSnoozeCounts", -1));
        // The default is true, so only a stored false passes.
        assertFalse(result.getBooleanExtra("isSnoozeEnabled", true));
    }
}
