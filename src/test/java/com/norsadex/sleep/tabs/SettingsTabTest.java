/*
 * Robolectric tests that drive MainActivity's settings tab through the fragment's bound views.
 * They check the outcome in PrefsHolder's shared preferences and in the activities and permission
 * requests the activity records. Each test reaches the tab through openSettingsTab, which builds
 * the activity after setUp has stored its flags and grants. The after-call test walks an ordered
 * chain: the phone-state permission request, then the overlay settings screen, and only after both
 * does the preference turn on. The test then turns it off again.
 */
package com.norsadex.sleep.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.norsadex.sleep.ManifestProvidersShadow;
import com.norsadex.sleep.R;
import com.norsadex.sleep.activities.LanguageActivity;
import com.norsadex.sleep.activities.MainActivity;
import com.norsadex.sleep.database.AlarmDatabase;
import com.norsadex.sleep.fragments.SettingsFragment;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowSettings;

import prefs.PrefsHolder;

/** The settings tab's language option, open-news-after-dismiss toggle and after-call toggle. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTabTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ManifestProvidersShadow.closeDatabase();
        // commit writes synchronously, so these values are in place before openSettingsTab builds
        // MainActivity; apply could still be pending at that point.
        PrefsHolder.sharedPreferences.edit()
                .putBoolean("isLanguageShown", true)
                .putBoolean("isIntroShown", true)
                .putBoolean("isAfterDialogDisplayed", true)
                .commit();
        // Fixes the starting grants. Overlays start denied so the after-call test can see the
        // overlay screen requested, then switch the grant to true itself.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        ShadowSettings.setCanDrawOverlays(false);
    }

    /**
     * Set by openSettingsTab so a test can read, through the activity's shadow, what it started or
     * asked for; it stays null until that helper runs.
     */
    private MainActivity activity;

    private SettingsFragment openSettingsTab() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work queued on the paused main looper so the activity's setup has finished
        // before the navigation click.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.bottomNav).findViewById(R.id.navigation_settings).performClick();
        // Advances the main looper clock by 500 ms so tasks posted with delays up to that time run
        // before the fragment is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main);
        // The primary navigation fragment of the nav host's child manager is the destination on
        // screen. If the click did not reach the settings destination, the cast throws
        // ClassCastException.
        return (SettingsFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void languageOptionOpensLanguageScreenAndNewsToggleStoresOpenNewsAfterDismiss() {
        SettingsFragment settings = openSettingsTab();
        settings.getBinding().fifthOption.performClick();
        // getNextStartedActivity removes and returns the oldest recorded start, so this is the
        // first activity the option click launched.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(new ComponentName(app, LanguageActivity.class), next.getComponent());

        // Two clicks check the toggle both ways. Each getBoolean default is the opposite of the
        // expected value, so a missing key also fails.
        settings.getBinding().eighthOption.performClick();
        assertTrue(PrefsHolder.sharedPreferences.getBoolean("openNewsAfterDismiss", false));
        settings.getBinding().eighthOption.performClick();
        assertFalse(PrefsHolder.sharedPreferences.getBoolean("openNewsAfterDismiss", true));
    }

    @Test
    public void afterCallToggleAsksPhoneStateThenOverlayBeforeTurningOn_andTurnsOff() {
        SettingsFragment settings = openSettingsTab();
        View afterCall = settings.getBinding().afterCallOption;
        assertEquals(View.VISIBLE, afterCall.getVisibility());

        afterCall.performClick();
        // The first click must only request READ_PHONE_STATE, and the preference must stay off
        // while that request is unanswered.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_PHONE_STATE, asked.requestedPermissions[0]);
        assertFalse(PrefsHolder.sharedPreferences.getBoolean("isAfterCallActive", false));

        // Robolectric does not answer permission requests by itself. The grant is recorded on the
        // application, and the result is fed to the activity with the request's own code and
        // permissions.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        // With phone state granted but overlays still denied, the activity must next start the
        // overlay settings screen for a result, addressed to this package.
        Intent overlay = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.getAction());
        assertEquals("package:com.norsadex.sleep", overlay.getDataString());
        assertFalse(PrefsHolder.sharedPreferences.getBoolean("isAfterCallActive", false));

        // Overlays are allowed before the result arrives, and the result is RESULT_CANCELED. The
        // test therefore expects the switch to turn on from the overlay check alone, not from the
        // result code.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(activity).receiveResult(overlay, Activity.RESULT_CANCELED, null);
        // Runs whatever the result handler posted, so the stored flag and the label are final
        // before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PrefsHolder.sharedPreferences.getBoolean("isAfterCallActive", false));
        assertEquals(app.getString(R.string.on), settings.getBinding().afterCallText.getText().toString());

        // Turning off asks for nothing. One click clears the preference and sets the label to the
        // off string.
        afterCall.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(PrefsHolder.sharedPreferences.getBoolean("isAfterCallActive", true));
        assertEquals(app.getString(R.string.off), settings.getBinding().afterCallText.getText().toString());
    }
}
