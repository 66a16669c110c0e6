/*
 * Drives MainActivity under Robolectric with the start-up screens already marked as seen, faking
 * the network country, permissions and exact-alarm ability before each start. Each test builds
 * fresh activities through startMain, which sets the telephony country before setup because the
 * bottom menu is built during creation. Dialogs are found through ShadowDialog.getLatestDialog and
 * identified by a view only their layout holds; taps go through performClick and the main looper
 * is idled afterwards. Static flags in SdkUtils and AdHelper, the shared preferences and the feed
 * URL system property outlive a test method, so setUp, tearDown and the tests reset what they
 * change.
 */
package com.norsadex.sleep.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.norsadex.sleep.ManifestProvidersShadow;
import com.norsadex.sleep.R;
import com.norsadex.sleep.activities.MainActivity;
import com.norsadex.sleep.database.AlarmDatabase;
import com.norsadex.sleep.fragments.MyAlarmFragment;
import com.norsadex.sleep.fragments.MyNewsFragment;
import com.norsadex.sleep.fragments.MySleepFragment;
import com.norsadex.sleep.fragments.SettingsFragment;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import alarmclock.di.RssParser;
import app.ads.AdHelper;
import app.ads2.AdConfig;
import app.events.SdkUtils;
import prefs.PrefsHolder;
import ui.RatingDialog;

/**
 * MainActivity's bottom navigation, the news tab's network-country rule, the start tab and the permission
 * Dialogs at start; the rating dialog on back press.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Runs first in every test, ahead of anything the activity opens.
        ManifestProvidersShadow.closeDatabase();
        // What the splash, language and intro screens leave behind.
        PrefsHolder.sharedPreferences.edit()
                .putBoolean("isLanguageShown", true)
                .putBoolean("isIntroShown", true)
                .putBoolean("isAfterDialogDisplayed", true) // a returning user, past the after-call question
                .commit();
        // With these two granted, a start shows none of the permission dialogs unless a test
        // withdraws them.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        // Static fields keep their values across test methods in one JVM, so they are reset on
        // both sides of each test.
        SdkUtils.isUnusedFlag = false;
        SdkUtils.isLoggingEnabled = false;
        // The news tab loads its feeds: point them at a closed local port, never at an outside host.
        System.setProperty(RssParser.FEED_BASE_URL_PROPERTY, "http://127.0.0.1:9");
    }

    @After
    public void tearDown() {
        // Restores the default feed address for tests run after this one.
        System.clearProperty(RssParser.FEED_BASE_URL_PROPERTY);
        SdkUtils.isUnusedFlag = false;
        SdkUtils.isLoggingEnabled = false;
    }

    private MainActivity startMain(String networkCountry) {
        return startMain(networkCountry, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    private MainActivity startMain(String networkCountry, Intent intent) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent);
        // The country must be set before setup, because creating the activity is what builds the
        // bottom menu from it.
        TelephonyManager telephony = (TelephonyManager) controller.get().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setNetworkCountryIso(networkCountry);
        MainActivity activity = controller.setup().get();
        // Runs work the start posted, such as showing dialogs and loading the first tab.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void tapAllow() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Every start dialog used here has an allow button; the assertion checks the tap also
        // closes it.
        dialog.findViewById(R.id.btnAllow).performClick();
        assertFalse(dialog.isShowing());
    }

    private static Fragment shownFragment(MainActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main);
        // The nav host's primary fragment is the tab now on screen.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static void tapTab(MainActivity activity, int itemId) {
        BottomNavigationView bar = activity.findViewById(R.id.bottomNav);
        bar.findViewById(itemId).performClick();
        // idleFor moves the looper clock half a second ahead, so delayed navigation work runs too,
        // not only tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static void pressBack(MainActivity activity) {
        // Goes through the dispatcher, so callbacks the activity registered handle the press as a
        // real back press would.
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertDialog(int viewOnlyInIt) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // A dialog is told apart by a view id present only in its own layout.
        assertNotNull(dialog.findViewById(viewOnlyInIt));
    }

    @Test
    public void bottomNavigationShowsSleepAndSettingsTabs() {
        MainActivity activity = startMain("us");
        tapTab(activity, R.id.navigation_sleep);
        assertTrue(shownFragment(activity) instanceof MySleepFragment);
        tapTab(activity, R.id.navigation_settings);
        assertTrue(shownFragment(activity) instanceof SettingsFragment);
        BottomNavigationView bar = activity.findViewById(R.id.bottomNav);
        // Tapping also leaves the settings item selected in the bar.
        assertEquals(R.id.navigation_settings, bar.getSelectedItemId());
    }

    /** A running main screen brought up again by the bedtime sound's notification or the settings link opens their tab. */
    @Test
    public void aNewIntentsExtrasSelectTheSleepOrTheSettingsTab() {
        MainActivity activity = startMain("us");
        // Delivered to the activity already running, not by starting a new one.
        activity.onNewIntent(new Intent(app, MainActivity.class).putExtra("isBedtimeSoundServicePlaying", true));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shownFragment(activity) instanceof MySleepFragment);

        activity.onNewIntent(new Intent(app, MainActivity.class).putExtra("openSettings", true));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shownFragment(activity) instanceof SettingsFragment);
    }

    @Test
    public void newsTabOnlyForListedNetworkCountries() {
        // India is a listed country, so its menu carries the news tab as the fourth item.
        BottomNavigationView listed = startMain("in").findViewById(R.id.bottomNav);
        assertNotNull(listed.getMenu().findItem(R.id.navigation_news));
        assertEquals(4, listed.getMenu().size());

        BottomNavigationView other = startMain("br").findViewById(R.id.bottomNav);
        assertNull(other.getMenu().findItem(R.id.navigation_news));
        assertEquals(3, other.getMenu().size());

        // An empty country is treated like an unlisted one.
        BottomNavigationView unknown = startMain("").findViewById(R.id.bottomNav);
        assertNull(unknown.getMenu().findItem(R.id.navigation_news));
    }

    @Test
    public void startAsksForExactAlarmsThenNotificationsThenOnceForTheAfterCallPermissions() {
        // Clearing the after-call flag, exact alarms and notifications makes each start show one
        // dialog, in order.
        PrefsHolder.sharedPreferences.edit().putBoolean("isAfterDialogDisplayed", false).commit();
        ShadowAlarmManager.setCanScheduleExactAlarms(false);
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        MainActivity activity = startMain("us");
        // With exact alarms off, the first dialog is the one asking for them.
        assertDialog(R.id.ivIntroIcon);
        tapAllow();
        Intent exactAlarms = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, exactAlarms.getAction());
        // The request opens the system exact-alarm settings for this package.
        assertEquals("package:com.norsadex.sleep", exactAlarms.getDataString());

        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        // Each startMain creates a new activity, so the next missing permission decides which
        // dialog comes first.
        activity = startMain("us");
        assertDialog(R.id.ivDialogIcon);
        tapAllow();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        activity = startMain("us");
        assertDialog(R.id.ivPhoneCheck);
        // The flag is already stored while the dialog shows, before any tap, which keeps it from
        // being asked again.
        assertTrue(PrefsHolder.sharedPreferences.getBoolean("isAfterDialogDisplayed", false));
        tapAllow();
        assertEquals(Manifest.permission.READ_PHONE_STATE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        // Asked once only: the next start shows no dialog and leaves after-call off.
        ShadowDialog.reset();
        startMain("us");
        assertNull(ShadowDialog.getLatestDialog());
        // The default of true passed here means only a stored false makes the assertion pass.
        assertFalse(PrefsHolder.sharedPreferences.getBoolean("isAfterCallActive", true));
    }

    @Test
    public void backPressWhileAppNotRatedShowsRatingDialog() {
        MainActivity activity = startMain("us");
        pressBack(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RatingDialog);
        assertTrue(dialog.isShowing());
        // The first back press shows the dialog instead of leaving.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void ratingDialogThanksForLowerRatingsAndSendsThemNowhere() {
        MainActivity activity = startMain("us");
        pressBack(activity);
        RatingDialog dialog = (RatingDialog) ShadowDialog.getLatestDialog();
        // Two stars is a lower rating, so submit takes the thank-you path.
        dialog.binding.star2.performClick();
        dialog.binding.submitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals("Thanks for your feedback!", ShadowToast.getTextOfLatestToast());
        // No activity was started, so no store page or other screen opened.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void fiveStarsRunTheReviewFlowAndTheDialogDoesNotComeBack() {
        MainActivity activity = startMain("us");
        pressBack(activity);
        RatingDialog dialog = (RatingDialog) ShadowDialog.getLatestDialog();
        dialog.binding.star5.performClick();
        dialog.binding.submitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // Five stars stores isAppRated, which keeps the dialog from returning on later starts.
        assertTrue(PrefsHolder.sharedPreferences.getBoolean("isAppRated", false));

        ShadowDialog.reset();
        // A new activity reads the stored flag, so back goes straight to the exit toast.
        pressBack(startMain("us"));
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("Tap again to exit!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backPressExitsOnlyOnASecondTap_onceRatedOrOnceTheDialogWasClosed() {
        MainActivity activity = startMain("us");
        pressBack(activity);
        RatingDialog dialog = (RatingDialog) ShadowDialog.getLatestDialog();
        dialog.binding.closeButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        pressBack(activity);
        // The closed dialog is still the latest one, so this press showed no new dialog.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertEquals("Tap again to exit!!", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        pressBack(activity);
        // The second press after the toast finishes the activity.
        assertTrue(activity.isFinishing());

        // Setting the flag directly checks the rated path without the dialog.
        PrefsHolder.sharedPreferences.edit().putBoolean("isAppRated", true).commit();
        ShadowDialog.reset();
        ShadowToast.reset();
        activity = startMain("us");
        pressBack(activity);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("Tap again to exit!!", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        pressBack(activity);
        assertTrue(activity.isFinishing());
    }

    /** After a dismissed alarm the main screen shows the preloaded interstitial once; the next alarm loads a fresh one. */
    @Test
    public void afterAlarmInterstitialIsShownOnceAndTheNextAlarmLoadsAFreshOne() {
        // Ad settings as JSON, with ads on and a unit id for the after-alarm interstitial.
        PrefsHolder.sharedPreferences.edit()
                .putString("adsDataV1", "{\"adsStatus\":true,\"googleInterstitialAfterAlarm\":\"after-alarm-unit\"}").commit();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        // A validated network makes the device look online, so loading the ad is attempted.
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
        AdHelper.preloadedInterstitialAd = null; // the ad statics outlive a test method
        AdHelper.interstitialShowing = false;
        // What a ringing alarm does (MyAlarmService, ShowAlarmSideEffect).
        SdkUtils.isEnabledDefault = true;
        // Loads the ad a ringing alarm would preload; idling lets the load callback store it.
        AdConfig.loadInterstitialAd(app);
        shadowOf(Looper.getMainLooper()).idle();
        InterstitialAd shown = AdHelper.preloadedInterstitialAd;
        assertNotNull(shown);

        startMain("us");
        // Three seconds of looper time let the delayed show run; showing the ad clears the
        // preloaded field.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(AdHelper.preloadedInterstitialAd);

        AdConfig.loadInterstitialAd(app);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(AdHelper.preloadedInterstitialAd);
        // A different instance proves the second load fetched a new ad instead of reusing the
        // shown one.
        assertNotSame(shown, AdHelper.preloadedInterstitialAd);
    }
}
